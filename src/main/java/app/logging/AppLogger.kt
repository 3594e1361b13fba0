package app.logging

import ei.b_2

/**
 * Messages arrive as lambdas, so building the text is left to the implementation.
 */
interface AppLogger : b_2 {
    fun debug(msg: () -> Any?)
    fun info(msg: () -> Any?)
    fun warn(msg: () -> Any?)
    fun trace(msg: () -> Any?)
    fun error(t: Throwable, msg: () -> Any?)
}
