/*
 * Function object that serialises the fragment's current selectedQuickActionList to JSON with a
 * new Gson instance on each call.
 */
package com.jalletia.residential.ui.main.view

import com.google.gson.Gson

class SelectedQuickActionsJsonSupplier(
    private val fragment: ManageQuickActionsFragment
) : () -> String {
    override fun invoke(): String {
        return Gson().toJson(fragment.selectedQuickActionList)
    }

}
