package com.jalletia.resi_smart_controls.ui.main.view

import android.bluetooth.BluetoothGatt
import res.StringRes

/**
 * Runs when the aircon GATT connection succeeds and resets the pair button.
 */
class AirconGattCallback(private val fragment: AirconSetupFragment) : (BluetoothGatt) -> Unit {
    override fun invoke(gatt: BluetoothGatt) {
        fragment.logger.e(DeviceConnectedMessage(gatt))
        // requireActivity throws if the fragment is no longer attached.
        val activity = fragment.requireActivity()
        // View changes are posted to the UI thread, so this may be called from any thread.
        activity.runOnUiThread {
            fragment.connecting = false
            fragment.fabPairButton.text = fragment.getString(StringRes.pair_airconditioner)
            fragment.btnPairFab.dispose()
            fragment.fabPairButton.isEnabled = true
        }
    }
}
