/*
 * Log message function giving the UUID of the characteristic that was read.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import android.bluetooth.BluetoothGattCharacteristic

class CharacteristicReadMessage(val characteristic: BluetoothGattCharacteristic) : () -> Any {
    override fun invoke(): Any = "Read from ${characteristic.uuid}"
}
