package com.jalletia.resi_booking.ui.main.view

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.ui.base.TabbedFragment
import callback.ButtonCallback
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
        // The shell's menu button starts a new booking, as the invites hub's starts an invite.
        setMenuBar(
            titleRes = 1,
            drawableRes = 2,
            title = getString(R.string.community_bookings),
            callback = ButtonCallback { findNavController().navigate(R.id.action_new_booking) }
        )
    }

    override fun populateTabTitles() {
        tabTitles.run {
            clear()
            add(getString(R.string.booking_tab_active))
            add(getString(R.string.booking_tab_past))
        }
    }
}
