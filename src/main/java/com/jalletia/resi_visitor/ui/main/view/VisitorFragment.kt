/*
 * Hosts the visitor tabs for upcoming, frequent and past invites, each backed by a
 * VisitorListFragment that receives its page index in its arguments. populateTabTitles clears and
 * refills the title list in that fixed order. On resume it shows the bottom navigation bar and
 * sets a menu bar whose button opens a VisitorTypeDialog. Choosing a one-time invite or a frequent
 * visitor in the dialog navigates to the matching creation screen.
 */
package com.jalletia.resi_visitor.ui.main.view

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.base.TabbedFragment
import callback.ButtonCallback
import com.jalletia.resi_visitor.R
import dagger.hilt.android.AndroidEntryPoint
import app.visitor.VisitorTypeDialog
import listener.VisitorTypeListener

@AndroidEntryPoint
class VisitorFragment : Hilt_VisitorFragment() {

    override fun populateTabTitles() {
        // Clearing first keeps the list at exactly three titles if this is called more than once.
        tabTitles.clear()

        tabTitles.add(getString(R.string.invite_upcoming_tab))
        tabTitles.add(getString(R.string.invite_frequent_tab))
        tabTitles.add(getString(R.string.invite_past_tab))
    }

    override fun getViewPagerAdapter(): TabbedFragment.TabPagerAdapter =
        TabbedFragment.TabPagerAdapter(childFragmentManager, lifecycle) {
                page ->
            VisitorListFragment().apply {
                // Each page gets a fresh VisitorListFragment whose only argument is the page
                // index.
                arguments = Bundle().apply {
                    putInt("BUNDLE_ARGS_LIST_PAGE", page)
                }
            }
        }

    override fun onResume() {
        super.onResume()
        showBottomNavBar(true)
        setMenuBar(
            titleRes = 1,
            drawableRes = 2,
            title = getString(R.string.community_invites),
            callback = ButtonCallback {
                // The dialog is shown on the activity's fragment manager, and its callbacks
                // navigate through this fragment's nav controller.
                VisitorTypeDialog(
                    visitorTypeListener = object : VisitorTypeListener {
                        override fun onNewOneTimeInvite(view: View) {
                            findNavController().navigate(R.id.action_new_one_time_invite)
                        }

                        override fun onNewFrequentVisitor(view: View) {
                            findNavController().navigate(R.id.action_new_frequent_visitor)
                        }
                    }
                ).show(requireActivity().supportFragmentManager, "")
            }
        )
    }

}
