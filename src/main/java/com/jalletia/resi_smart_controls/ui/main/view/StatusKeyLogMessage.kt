/*
 * Singleton log message function with fixed text about the status key.
 */
package com.jalletia.resi_smart_controls.ui.main.view

object StatusKeyLogMessage : () -> Any {
    override fun invoke(): Any = "Key in Key Set: status"
}
