/*
 * Hosts the feedback screen as a tabbed pager with an active tab and a history tab. Each page is a
 * FeedbackListFragment built by PageFactory, which passes the page index in the arguments bundle.
 * Each time the screen resumes, it shows the bottom navigation bar and sets a menu bar whose
 * button opens the new-feedback screen.
 */
package com.jalletia.residential.ui.main.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.base.TabbedFragment
import callback.ButtonCallback
import com.jalletia.parkplace.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FeedbackFragment : Hilt_FeedbackFragment() {

    override fun onResume() {
        super.onResume()
        showBottomNavBar(true)
        setMenuBar(
            1,
            2,
            getString(R.string.community_feedback),
            object : ButtonCallback {
                override fun onButtonClick() {
                    findNavController().navigate(R.id.action_new_feedback, null, null)
                }
            }
        )
    }

    override fun getViewPagerAdapter(): TabbedFragment.TabPagerAdapter {
        return TabbedFragment.TabPagerAdapter(
            childFragmentManager,
            lifecycle,
            PageFactory(FeedbackListFragment.Companion)
        )
    }

    /**
     * The list is cleared first so that repeated calls do not add the titles twice. The order
     * matters: index 0 is the active list and index 1 is the history, which matches the page index
     * each FeedbackListFragment reads.
     */
    override fun populateTabTitles() {
        tabTitles.clear()
        tabTitles.add(getString(R.string.feedback_active))
        tabTitles.add(getString(R.string.feedback_history))
    }

    class PageFactory(private val companion: FeedbackListFragment.Companion) : (Int) -> Fragment {
        override fun invoke(page: Int): Fragment {
            val fragment = FeedbackListFragment()
            val bundle = Bundle()
            // This key must match the one FeedbackListFragment reads in initObservers. For
            // example, page 1 yields a list that requests the history.
            bundle.putInt("BUNDLE_ARGS_LIST_PAGE", page)
            fragment.arguments = bundle
            return fragment
        }
    }

}
