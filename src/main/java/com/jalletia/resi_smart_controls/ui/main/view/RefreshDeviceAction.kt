/*
 * On a refresh tap, logs analytics, shows the fragment's progress bar, then sends a payload-less
 * command for the fragment's booking and device via its view model.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import analytics.Analytics
import app.device.SmartDevice
import callback.ButtonCallback
import com.jalletia.resi_smart_controls.R

class RefreshDeviceAction(
    val device: SmartDevice,
    val fragment: ControlDetailsFragment
) : ButtonCallback {
    override fun onButtonClick() {
        Analytics.track(device.deviceType, fragment.getString(R.string.nav_controls), "Refresh")
        fragment.showProgressBar(true)
        fragment.viewModel.sendCommandWithoutPayload(fragment.bookingId, fragment.smartDeviceId)
    }
}
