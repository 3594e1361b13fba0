/*
 * Handles a device disconnect on the network settings screen: it releases the characteristics and
 * logs, then resets the progress flag, the fab and the pairing button on the UI thread.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import android.bluetooth.BluetoothDevice
import res.StringRes

class NetworkSettingsDisconnectCallback(private val fragment: DeviceNetworkSettingsFragment) : (BluetoothDevice) -> Unit {
    override fun invoke(device: BluetoothDevice) {
        fragment.releaseCharacteristics()

        fragment.logger.e(DeviceDisconnectedNotice)

        val activity = fragment.requireActivity()
        // Views must be changed on the main thread, so the reset is posted there.
        activity.runOnUiThread {
            fragment.apply {
                connecting = false
                viewBinding.btnPairNetworkSettings.text = getString(StringRes.save_network_settings)
                btnPairFab.dispose()
                viewBinding.btnPairNetworkSettings.isEnabled = true
            }
        }
    }
}
