package com.jalletia.resi_booking.ui.main.view

import android.os.Bundle
import app.ui.base.TabbedFragment
import com.jalletia.resi_booking.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The bookings hub: an Active and a Past tab, each a BookingListFragment with its page index, as
 * the invites and bills hubs hold their lists.
 */
@AndroidEntryPoint
class BookingFragment : Hilt_BookingFragment() {

    override fun getViewPagerAdapter(): TabbedFragment.TabPagerAdapter =
        TabbedFragment.TabPagerAdapter(childFragmentManager, lifecycle) { listPage ->
            BookingListFragment().apply {
                arguments = Bundle().apply {
                    putInt("BUNDLE_ARGS_LIST_PAGE", listPage)
                }
            }
        }

    override fun onResume() {
        super.onResume()
        showBottomNavBar(true)
    }

    override fun populateTabTitles() {
        tabTitles.run {
            clear()
            add(getString(R.string.booking_tab_active))
            add(getString(R.string.booking_tab_past))
        }
    }
}
