package app.viewmodel

/**
 * A concrete [CreationExtras] implementation that starts with a copy of the given extras.
 */
class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {
    /**
     * Entries are copied once, so later changes to initialExtras are not seen.
     */
    init {
        extras.putAll(initialExtras.extras)
    }

    /**
     * An absent key gives null.
     */
    override fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return extras[key] as T?
    }
}
