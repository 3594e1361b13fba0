/*
 * Builds one shared KLogger named after AppLoggerInit's class; the file-level suppression lets it
 * construct kotlin-logging's internal logger wrappers directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.permissions

import mu.KLogger
import mu.internal.LocationAwareKLogger
import mu.internal.LocationIgnorantKLogger
import org.slf4j.LoggerFactory
import org.slf4j.spi.LocationAwareLogger

object AppLogger {
    val LOGGER: KLogger

    init {
        val initFunc: () -> Any? = AppLoggerInit
        var name: String = initFunc::class.java.name
        val delimiter: String
        // Cuts nested-class suffixes: a name like a.bKt$c becomes a.b, a.B$c becomes a.B, and a
        // name without $ is kept whole.
        if (name.contains("Kt$", false)) {
            delimiter = "Kt$"
            name = name.substringBefore(delimiter, name)
        } else {
            if (name.contains("$", false)) {
                delimiter = "$"
                name = name.substringBefore(delimiter, name)
            }
        }

        val logger = LoggerFactory.getLogger(name)
        LOGGER =
            if (logger is LocationAwareLogger) LocationAwareKLogger(logger) else LocationIgnorantKLogger(logger)
    }
}
