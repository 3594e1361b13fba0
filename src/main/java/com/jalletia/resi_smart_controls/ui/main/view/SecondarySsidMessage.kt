/*
 * Log message function that includes the secondary SSID in plain text.
 */
package com.jalletia.resi_smart_controls.ui.main.view

class SecondarySsidMessage(val ssid: String) : () -> Any {
    override fun invoke(): Any = "Secondary SSID: $ssid"
}
