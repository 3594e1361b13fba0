/*
 * Supplies the community screen's content for a shared base fragment. It turns a tapped upcoming
 * item into navigation to the matching detail screen, and fills the inherited
 * communityCategoryList with quick-action entries in two groups. Each entry pairs a localized
 * title, an icon and a navigation target, and entries appear in the order they are added.
 */
package com.jalletia.residential.ui.main.view

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import model.QuickAction
import com.jalletia.parkplace.R
import com.jalletia.residential.ui.base.BaseCommunityFragment
import condo.Activity2

class CommunityFragment : BaseCommunityFragment() {

    override fun onUpcomingListItemClick(item: Activity2) {
        // Dispatch is on the exact activityType string, and any other value matches no branch, so
        // the tap does nothing.
        when (item.activityType) {
            "INVITE_EVENT" -> {
                // One-time invites also pass a visitor type of 0, which the frequent-visitor
                // branch leaves out. The key strings must stay in step with what each destination
                // reads.
                val args = bundleOf(
                    Pair("BUNDLE_ARGS_VISITOR_ID", item.id),
                    Pair("BUNDLE_ARGS_VISITOR_TYPE", 0),
                )
                findNavController().navigate(R.id.nav_one_time_invite_details, args, null)
            }
            "FREQUENT_VISITOR" -> {
                val args = bundleOf(
                    Pair("BUNDLE_ARGS_VISITOR_ID", item.id)
                )
                findNavController().navigate(R.id.nav_frequent_visitor_details, args, null)
            }
            "FACILITY_BOOKING" -> {
                // Bookings carry the same item id under a separate key.
                val args = bundleOf(
                    Pair("BUNDLE_ARGS_BOOKING_ID", item.id)
                )
                findNavController().navigate(R.id.nav_booking_details, args, null)
            }
        }
    }

    /**
     * Adds the two tenant-only entries to the inherited list, bookings first and then invites.
     */
    override fun initTenantOnlyList() {
        with(communityCategoryList) {
            add(
                QuickAction(
                    getString(R.string.community_bookings),
                    R.drawable.facilities_4x,
                    R.id.nav_booking
                )
            )
            add(
                QuickAction(
                    getString(R.string.community_invites),
                    R.drawable.visitors_4x,
                    R.id.nav_visitor
                )
            )
        }
    }

    /**
     * Adds contacts, feedback and useful info in that order. These use action ids rather than the
     * nav_ destination ids used for the tenant-only entries.
     */
    override fun initOtherCategoryList() {
        with(communityCategoryList) {
            add(
                QuickAction(
                    getString(R.string.community_contacts),
                    R.drawable.contacts_4x,
                    R.id.action_contacts
                )
            )
            add(
                QuickAction(
                    getString(R.string.community_feedback),
                    R.drawable.feedback_good_4x,
                    R.id.action_feedback
                )
            )
            add(
                QuickAction(
                    getString(R.string.community_useful_info),
                    R.drawable.info_4x,
                    R.id.action_handbook
                )
            )
        }
    }
}
