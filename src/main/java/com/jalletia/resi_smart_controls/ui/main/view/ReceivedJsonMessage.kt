/*
 * Log message function that returns the received JSON string unchanged.
 */
package com.jalletia.resi_smart_controls.ui.main.view

class ReceivedJsonMessage(val receivedJson: String) : () -> Any {
    override fun invoke(): Any = receivedJson
}
