/*
 * Singleton log message function with fixed text about the temperatures key.
 */
package com.jalletia.resi_smart_controls.ui.main.view

object TemperaturesKeyMessage : () -> Any {
    override fun invoke(): Any = "Key in Key Set: temperatures"
}
