/*
 * Builds the dashboard's catalogue of quick actions for its base fragment, as a map from each
 * action's localized title to the action itself. Each value repeats its key as its title, so a
 * lookup by displayed text returns the entry that shows that text.
 */
package com.jalletia.residential.ui.main.view

import model.QuickAction
import com.jalletia.parkplace.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DashboardFragment: Hilt_DashboardFragment() {
    /**
     * Titles are resolved through getString on every call, so the keys follow the current locale,
     * and the fragment must be attached to a context. A HashMap keeps no insertion order, so the
     * order written here does not set any display order. If two resources resolve to the same
     * text, the later pair replaces the earlier one and fewer entries remain.
     */
    override fun initializeMapping(): HashMap<String, QuickAction> {
        return hashMapOf(
            getString(R.string.quick_actions_access) to QuickAction(
                title = getString(R.string.quick_actions_access),
                drawableRes = R.drawable.access_id_4x,
                navId = R.id.nav_access
            ),
            getString(R.string.quick_actions_new_invite) to QuickAction(
                title = getString(R.string.quick_actions_new_invite),
                drawableRes = R.drawable.new_invite_4x,
                navId = R.id.nav_new_one_time_invite
            ),
            getString(R.string.quick_actions_new_visitor) to QuickAction(
                title = getString(R.string.quick_actions_new_visitor),
                drawableRes = R.drawable.new_visitors_4x,
                navId = R.id.nav_new_frequent_visitor
            ),
            getString(R.string.quick_actions_new_booking) to QuickAction(
                title = getString(R.string.quick_actions_new_booking),
                drawableRes = R.drawable.new_facilities_4x,
                navId = R.id.nav_new_booking
            ),
            getString(R.string.quick_actions_new_feedback) to QuickAction(
                title = getString(R.string.quick_actions_new_feedback),
                drawableRes = R.drawable.new_feedback_good_4x,
                navId = R.id.nav_new_feedback
            ),
            getString(R.string.quick_actions_useful_info) to QuickAction(
                title = getString(R.string.quick_actions_useful_info),
                drawableRes = R.drawable.info_4x,
                navId = R.id.nav_handbook
            ),
            getString(R.string.quick_actions_contacts) to QuickAction(
                title = getString(R.string.quick_actions_contacts),
                drawableRes = R.drawable.contacts_4x,
                navId = R.id.dest_contacts
            ),
        )
    }


}
