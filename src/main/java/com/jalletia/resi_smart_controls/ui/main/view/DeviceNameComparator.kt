/*
 * Compares names after Locale.ROOT uppercasing, so case is ignored; a null name counts as empty
 * and sorts before any non-empty name.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import java.util.Locale
import app.device.SmartDevice

object DeviceNameComparator : (SmartDevice, SmartDevice) -> Int {
    override fun invoke(first: SmartDevice, second: SmartDevice): Int {
        val firstName = first.deviceData.name ?: ""
        val secondName = second.deviceData.name ?: ""

        return firstName.uppercase(Locale.ROOT).compareTo(secondName.uppercase(Locale.ROOT))
    }
}
