package util

import mu.KotlinLogging

/**
 * The app's error log for code that has no logger of its own; the message is built only when the
 * error level is on.
 */
object AppLogs {
    private val logger = KotlinLogging.logger("AppLogs")

    fun e(msg: () -> Any?) = logger.error(msg)
}
