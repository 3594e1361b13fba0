/*
 * Singleton log message function that always returns a fixed disconnection text.
 */
package com.jalletia.resi_smart_controls.ui.main.view

object DeviceDisconnectedMessage : () -> Any {
    override fun invoke(): Any = "Device disconnected"
}
