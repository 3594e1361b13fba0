/*
 * Serializes the RoomsFragment's deviceGroupList to JSON with Gson each time it is invoked.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import com.google.gson.Gson

class DeviceGroupListMessage(
    private val fragment: RoomsFragment) : () -> String {
    override fun invoke(): String {
        return Gson().toJson(fragment.deviceGroupList)
    }
}
