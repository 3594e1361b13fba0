/*
 * Handles a name typed into an input dialog. A valid name shows progress, logs analytics, asks the
 * fragment's view model to set the device's name and closes the dialog, while an invalid name
 * leaves the dialog open with an error hint.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import analytics.Analytics
import com.jalletia.resi_smart_controls.R
import app.device.SmartDevice
import app.callback.InputCallback
import app.ui.InputDialogFragment

class DeviceNameSubmitListener(
    val fragment: ControlDetailsFragment,
    val device: SmartDevice,
    val dialog: InputDialogFragment
) : InputCallback {
    override fun onInput(text: String) {
        // Device names must be between 1 and 50 characters long
        val isValid = text.isNotEmpty() && text.length < 51
        if (isValid) {
            fragment.showProgressBar(true)
            Analytics.track(device.deviceType, fragment.getString(R.string.nav_controls), "name")
            fragment.viewModel.updateDeviceSetting(
                "name",
                stringValue = text,
                bookingId = fragment.bookingId,
                deviceId = fragment.smartDeviceId
            )
            dialog.dismiss()
        } else {
            dialog.showError(fragment.getString(R.string.controls_edit_device_name_hint))
        }
    }
}
