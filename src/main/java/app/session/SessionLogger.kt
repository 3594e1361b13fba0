/*
 * Creates the kotlin-logging logger used by the session interceptors, and names it in the same way
 * as the connectivity logger.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.session

import mu.KLogger
import mu.internal.LocationAwareKLogger
import mu.internal.LocationIgnorantKLogger
import org.slf4j.LoggerFactory
import org.slf4j.spi.LocationAwareLogger

// Logger named after the file that declares it.
internal val sessionLog: KLogger =
    run {
        val func: () -> Unit = {}
        var loggerName = func.javaClass.name

        // Cutting at "Kt$" first drops both the file-class suffix and the nested lambda names. The
        // plain "$" cut handles names that have no such suffix.
        if (loggerName.contains("Kt$")) {
            loggerName = loggerName.substringBefore("Kt$")
        } else if (loggerName.contains("$")) {
            loggerName = loggerName.substringBefore("$")
        }

        when (val logger = LoggerFactory.getLogger(loggerName)) {
            is LocationAwareLogger -> LocationAwareKLogger(logger)
            else -> LocationIgnorantKLogger(logger)
        }
    }
