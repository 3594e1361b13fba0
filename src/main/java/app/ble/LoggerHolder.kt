@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ble

import mu.KLogger
import mu.internal.LocationAwareKLogger
import mu.internal.LocationIgnorantKLogger
import org.slf4j.LoggerFactory
import org.slf4j.spi.LocationAwareLogger

/**
 * Only the runtime class name of this lambda is used, to name the logger below.
 */
private val LoggerNameSupplier = {}

// The logger is named after this file's class, without the "Kt" suffix or inner class part
@JvmField
val logger: KLogger = run {

    // For a name like app.ble.LoggerHolderKt$x the first branch gives app.ble.LoggerHolder, and
    // for Outer$Inner the second gives Outer.
    var name = LoggerNameSupplier::class.java.name
    if (name.contains("Kt$")) {
        name = name.substringBefore("Kt\$")
    } else if (name.contains("$")) {
        name = name.substringBefore("$")
    }

    val baseLogger = LoggerFactory.getLogger(name)
    val appLogger = if (baseLogger is LocationAwareLogger) LocationAwareKLogger(baseLogger) else LocationIgnorantKLogger(baseLogger)
    appLogger
}
