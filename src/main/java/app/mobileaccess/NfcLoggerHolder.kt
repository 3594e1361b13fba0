/*
 * Holds one KotlinLogging logger as a static field, built on first access.
 */
package app.mobileaccess

import mu.KLogger
import mu.KotlinLogging

internal object NfcLoggerHolder {

    @JvmField
    val logger: KLogger = KotlinLogging.logger {}
}
