package com.jalletia.resi_smart_controls.ui.main.view

import ae.i_2
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlDetailsViewModel
import app.device.SmartDevice
import callback.ButtonCallback

class RefreshDeviceAction(
    val device: SmartDevice,
    val fragment: ControlDetailsFragment
) : ButtonCallback {
    /**
     * The progress bar is shown before the command is sent, so the refresh is visible at once.
     */
    override fun onClick() {
        i_2.D(device.deviceType, null, "Refresh", 2)
        fragment.showProgressBar(true)
        ControlDetailsViewModel.sendCommandWithoutPayload(
            fragment.viewModel, fragment.bookingId, fragment.smartDeviceId
        )
    }
}
