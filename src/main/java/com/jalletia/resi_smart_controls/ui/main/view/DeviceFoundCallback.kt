package com.jalletia.resi_smart_controls.ui.main.view

import android.bluetooth.BluetoothDevice

/**
 * Runs when the aircon disconnects and only writes a fixed log line.
 */
class DeviceFoundCallback(private val fragment: AirconSetupFragment) : (BluetoothDevice) -> Unit {
    override fun invoke(device: BluetoothDevice) {
        fragment.logger.error(DeviceDisconnectedMessage)
    }
}
