/*
 * Extends Kotlin's Function type with the number of parameters the function takes.
 */
package app.store

interface FunctionBase<out R> : Function<R> {
    val arity: Int
}
