package app.analytics

class ValueHolder<T> private constructor() {

    /** the value contained in this holder */
    var value: T? = null

    constructor(value: T): this(){
        this.value = value
    }

    companion object {

        private val EMPTY: ValueHolder<Any> = ValueHolder<Any>()

        /** Returns the shared empty holder. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun<T> emptyHolder():ValueHolder<T> {
            return EMPTY as ValueHolder<T>
        }
    }
}
