/*
 * Singleton function object returning fixed disconnection text for the logger.
 */
package com.jalletia.resi_smart_controls.ui.main.view

object DeviceDisconnectedNotice : () -> Any {
    override fun invoke(): Any = "Device Disconnected"
}
