/*
 * Serialises both devices to JSON with a new Gson instance on each invocation, so the cost is paid
 * per call.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import com.google.gson.Gson
import app.device.SmartDevice

class TuyaShownDeviceMessage(val tuyaDevice: SmartDevice, val shownDevice: SmartDevice) : () -> Any {
    override fun invoke(): Any = "Tuya Device: ${Gson().toJson(tuyaDevice)}, Shown Device: ${Gson().toJson(shownDevice)}"
}
