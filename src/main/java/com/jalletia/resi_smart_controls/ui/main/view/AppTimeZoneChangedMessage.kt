/*
 * Fixed message supplier announcing the switch to the app time zone.
 */
package com.jalletia.resi_smart_controls.ui.main.view

object AppTimeZoneChangedMessage : () -> String {

    override fun invoke(): String {
        return "Time zone changed to app time zone"
    }
}
