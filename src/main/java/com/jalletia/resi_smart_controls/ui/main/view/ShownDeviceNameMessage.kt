/*
 * Log message function that returns the shown device's name unchanged.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import app.device.SmartDevice

class ShownDeviceNameMessage(val device: SmartDevice) : () -> Any {
    override fun invoke(): Any = device.name
}
