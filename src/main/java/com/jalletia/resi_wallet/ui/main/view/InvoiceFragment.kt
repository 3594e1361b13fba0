/*
 * Shows invoices in two tabs, outstanding and paid bills, with each page built as an
 * InvoiceListFragment that learns its page from its arguments Bundle.
 */
package com.jalletia.resi_wallet.ui.main.view

import android.os.Bundle
import app.ui.base.TabbedFragment
import dagger.hilt.android.AndroidEntryPoint
import com.jalletia.parkplace.R.string as StringIds

@AndroidEntryPoint
class InvoiceFragment : Hilt_InvoiceFragment() {

    override fun getViewPagerAdapter(): TabbedFragment.TabPagerAdapter =
        TabbedFragment.TabPagerAdapter(childFragmentManager, lifecycle, { listPage ->
            InvoiceListFragment().apply {
                arguments = Bundle().apply {
                    // The page value from the adapter is stored under BUNDLE_ARGS_LIST_PAGE, the
                    // key InvoiceListFragment has to read it from.
                    putInt("BUNDLE_ARGS_LIST_PAGE", listPage)
                }
            }
        })

    override fun onResume() {
        super.onResume()
        showBottomNavBar(true)
    }

    override fun populateTabTitles() {
        tabTitles.run {
            // Clearing first keeps exactly two titles when this runs again, instead of appending
            // duplicates.
            clear()
            add(getString(StringIds.bills_outstanding))
            add(getString(StringIds.bills_paid))
        }
    }
}
