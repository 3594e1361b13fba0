/*
 * Extends the slf4j Logger with levels that take lambda messages, plus an error form taking a
 * Throwable.
 */
package app.logging

import org.slf4j.Logger

interface AppLogger : Logger {
    fun debug(msg: () -> Any?)
    fun info(msg: () -> Any?)
    fun warn(msg: () -> Any?)
    fun trace(msg: () -> Any?)
    fun error(t: Throwable, msg: () -> Any?)
}
