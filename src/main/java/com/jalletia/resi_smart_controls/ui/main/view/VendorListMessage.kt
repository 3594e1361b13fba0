/*
 * Builds a message on each call from the prefix Vendor List followed by the AddDevicesFragment's
 * vendorList serialized to JSON by Gson.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import com.google.gson.Gson

class VendorListMessage(
        private val fragment: AddDevicesFragment) : () -> String {

    override fun invoke(): String {
        return buildString {
            append("Vendor List: ")
            append(Gson().toJson(fragment.vendorList))
        }
    }
}
