package app.inject

import mu.KLogger
import mu.KotlinLogging

/** The push-message service's logger. */
object AppInjector {
    val logger: KLogger = KotlinLogging.logger {}
}
