/*
 * Builds one shared logger named after the enclosing class. The suppression lets it construct
 * kotlin-logging's internal wrapper classes directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.base

import mu.KLogger
import mu.internal.LocationAwareKLogger
import mu.internal.LocationIgnorantKLogger
import org.slf4j.LoggerFactory
import org.slf4j.spi.LocationAwareLogger

object LoggerHolder {
    @JvmField
    val logger: KLogger

    init {
        val func: () -> Unit = {}
        // Logger name is the enclosing class name, without the lambda suffix
        var name = func.javaClass.name
        // A lambda class name such as a.b.LoggerHolder$1 becomes a.b.LoggerHolder.
        if (name.contains("Kt$")) {
            name = name.substringBefore("Kt$", name)
        } else if (name.contains("$")) {
            name = name.substringBefore("$", name)
        }
        val underlyingLogger = LoggerFactory.getLogger(name)
        // Uses the location-aware wrapper only when the SLF4J logger supports it.
        logger = if (underlyingLogger is LocationAwareLogger) LocationAwareKLogger(underlyingLogger) else LocationIgnorantKLogger(underlyingLogger)
    }
}
