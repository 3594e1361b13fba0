/*
 * Singleton log message function with fixed text for a routine toggle.
 */
package com.jalletia.resi_smart_controls.ui.main.view

object RoutineToggledMessage : () -> Any {
    override fun invoke(): Any = "Routine Enabled/Disabled"
}
