/*
 * Holds one KotlinLogging logger that the device manager uses for debug messages.
 */
package drareza.device

import mu.KotlinLogging

internal object DrarezaLog {
    val logger = KotlinLogging.logger {}
}
