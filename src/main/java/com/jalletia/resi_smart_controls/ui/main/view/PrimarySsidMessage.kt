/*
 * Log message function that includes the primary SSID in plain text.
 */
package com.jalletia.resi_smart_controls.ui.main.view

class PrimarySsidMessage(val ssid: String) : () -> Any {
    override fun invoke(): Any = "Primary SSID: $ssid"
}
