package app.analytics

class ValueHolder<T> private constructor() {

    /** the value contained in this holder */
    var value: T? = null

    constructor(value: T): this(){
        this.value = value
    }

    companion object {

        /** Returns a new empty holder, so a value set on it reaches no other holder. */
        @JvmStatic
        fun<T> emptyHolder():ValueHolder<T> {
            return ValueHolder<T>()
        }
    }
}
