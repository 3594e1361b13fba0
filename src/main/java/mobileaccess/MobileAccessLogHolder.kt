package mobileaccess

import mu.KLogger
import mu.KotlinLogging

/** Logger of the mobile-access engine (the manager, its controller and screens). */
object MobileAccessLogHolder {
    val logger: KLogger = KotlinLogging.logger {}
}

const val LOG_MOBILE_KEYS_INIT = ">>>>>HID initializing mobile keys"
