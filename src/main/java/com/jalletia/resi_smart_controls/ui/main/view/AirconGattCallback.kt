package com.jalletia.resi_smart_controls.ui.main.view

import android.bluetooth.BluetoothGatt
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.jalletia.resi_smart_controls.R

/**
 * Runs when the aircon GATT connection is set up and opens the Wi-Fi settings for that device.
 */
class AirconGattCallback(private val fragment: AirconSetupFragment) : (BluetoothGatt) -> Unit {
    override fun invoke(gatt: BluetoothGatt) {
        fragment.logger.error(DeviceConnectedMessage(gatt))
        // requireActivity throws if the fragment is no longer attached.
        val activity = fragment.requireActivity()
        // View changes are posted to the UI thread, so this may be called from any thread.
        activity.runOnUiThread {
            // The name may be null if the device reports none.
            fragment.findNavController().navigate(R.id.dest_device_network_settings, bundleOf(
                "BUNDLE_ARGS_BLUETOOTH_DEVICE" to gatt.device,
                "BUNDLE_ARGS_BLUETOOTH_DEVICE_NAME" to gatt.device.name))
        }
    }
}
