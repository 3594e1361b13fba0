/*
 * Fixed message supplier announcing the switch back to the device time zone.
 */
package com.jalletia.resi_smart_controls.ui.main.view

object DeviceTimeZoneChangedMessage : () -> String {

    override fun invoke(): String {
        return "Time zone changed to device time zone"
    }
}
