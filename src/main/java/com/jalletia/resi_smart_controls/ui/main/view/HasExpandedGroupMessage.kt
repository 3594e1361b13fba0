/*
 * Fixed message supplier that returns the text Has Expanded Group on every call.
 */
package com.jalletia.resi_smart_controls.ui.main.view

object HasExpandedGroupMessage : () -> String {
    override fun invoke(): String {
        return "Has Expanded Group"
    }
}
