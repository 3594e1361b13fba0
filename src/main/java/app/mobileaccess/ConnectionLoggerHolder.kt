/*
 * Holds a single static KotlinLogging logger, created when the object is first used.
 */
package app.mobileaccess

import mu.KLogger
import mu.KotlinLogging

internal object ConnectionLoggerHolder {

    @JvmField
    val logger: KLogger = KotlinLogging.logger {}
}
