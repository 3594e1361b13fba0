package com.jalletia.resi_smart_controls.ui.main.view

import android.bluetooth.BluetoothDevice

/**
 * Ignores the found device and only writes a fixed log line.
 */
class DeviceFoundCallback(private val fragment: AirconSetupFragment) : (BluetoothDevice) -> Unit {
    override fun invoke(device: BluetoothDevice) {
        fragment.logger.e(DeviceDisconnectedMessage)
    }
}
