/*
 * Serializable function base storing its arity; its string form comes from
 * Reflections.factory.renderLambdaToString.
 */
package app.store

import java.io.Serializable

abstract class LambdaBase<out R>(override val arity: Int) : FunctionBase<R>, Serializable {
    override fun toString(): String = Reflections.factory.renderLambdaToString(this)
}
