@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import mu.KLogger
import mu.internal.LocationAwareKLogger
import mu.internal.LocationIgnorantKLogger
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.slf4j.spi.LocationAwareLogger

/**
 * Holds the logger named after the class that declares [LoggerNameSource].
 */
object Logs {

    /** The underlying logger adapter. */
    val logger: KLogger

    init {
        // Derive the logger name from the name source's class.
        val source = LoggerNameSource
        // Example: "app.ui.Logs$LoggerNameSource" becomes "app.ui.Logs" through the "$" branch.
        var name = source::class.java.name
        name = when {
            // If the class comes from a Kotlin file-level function, prefer the containing file class
            name.contains("Kt$") -> name.substringBefore("Kt$", name)
            // Fall back to stripping inner/lambda suffixes if present
            name.contains("$") -> name.substringBefore("$", name)
            else -> name
        }

        // The internal mu adapters are reachable only because the file suppresses visibility
        // errors. Location-aware backends keep caller location.
        val backend: KLogger = when (val base: Logger = LoggerFactory.getLogger(name)) {
            is LocationAwareLogger -> LocationAwareKLogger(base)
            else -> LocationIgnorantKLogger(base)
        }
        logger = backend
    }

    /** Synthetic source to derive the fully-qualified class name used by the logger factory. */
    private object LoggerNameSource : () -> Unit {
        override fun invoke() {}
    }
}
