/*
 * Holds one KotlinLogging logger, created on first use and exposed as a static field.
 */
package app.mobileaccess

import mu.KLogger
import mu.KotlinLogging

internal object ActivationLoggerHolder {

    @JvmField
    val logger: KLogger = KotlinLogging.logger {}
}
