/*
 * When invoked, reports the connection with the device's name, printing null if absent.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import android.bluetooth.BluetoothGatt

class DeviceConnectedMessage(val gatt: BluetoothGatt) : () -> Any {
    override fun invoke(): Any = "Device connected successfully ${gatt.device.name}."
}
