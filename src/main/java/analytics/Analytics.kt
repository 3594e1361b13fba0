package analytics

import mu.KotlinLogging

/**
 * Records a control tap (what was switched, on which screen, to which state) in the app's log, the
 * one place the screens hand such taps to.
 */
object Analytics {
    private val logger = KotlinLogging.logger { }

    fun track(category: String, screen: String, value: String) {
        logger.info { "analytics: $category / $screen / $value" }
    }
}
