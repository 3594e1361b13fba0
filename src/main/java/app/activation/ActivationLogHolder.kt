/*
 * One KotlinLogging logger that the activation callback imports as LOGGER.
 */
package app.activation

import mu.KotlinLogging

object ActivationLogHolder {
    val LOGGER = KotlinLogging.logger {}
}
