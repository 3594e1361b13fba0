/*
 * Exposes a device's data as a no-argument function, read again on every call.
 */
package com.jalletia.resi_booking.ui.main.view

import app.device.SmartDevice

class FacilityDataProvider(val device: SmartDevice): () -> Any? {
    override fun invoke(): Any? {
        return device.data
    }
}
