/*
 * Formats the fragment's current color when invoked, not when constructed.
 */
package com.jalletia.resi_smart_controls.ui.main.view

class ColorSummaryProvider(val fragment: ControlDetailsFragment) : Function0<Any> {

    override operator fun invoke(): Any = "Color: ${fragment.currentColor}"
}
