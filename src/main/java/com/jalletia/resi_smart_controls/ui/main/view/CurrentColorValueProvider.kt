/*
 * Formats a color value, fixed at construction, as a string.
 */
package com.jalletia.resi_smart_controls.ui.main.view

class CurrentColorValueProvider(val value: Int) : Function0<Any> {

    override operator fun invoke(): Any = "Current color Value $value"
}
