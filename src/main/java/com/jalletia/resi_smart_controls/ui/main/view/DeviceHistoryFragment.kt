/*
 * Displays a device's history events, received through fragment arguments, in a list with a
 * disclaimer. initObservers reads the events, switches the no-record text and binds a new adapter,
 * so it needs the view binding ready. refreshPage fetches nothing and only stops the swipe
 * spinner.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import android.view.View
import com.jalletia.resi_smart_controls.R
import dagger.hilt.android.AndroidEntryPoint
import app.device.HistoryEvent
import app.devices.ui.DeviceHistoryAdapter
import javax.inject.Inject
import app.permissions.SessionStore

@AndroidEntryPoint
class DeviceHistoryFragment : Hilt_DeviceHistoryFragment() {


    @Inject
    lateinit var sessionStore: SessionStore

    private lateinit var historyAdapter: DeviceHistoryAdapter
    /**
     * Starts empty so the adapter still gets a list when no arguments were passed.
     */
    private var historyList: ArrayList<HistoryEvent> = ArrayList()

    override fun initObservers() {
        arguments?.let {
            // A missing key gives an empty list instead of null.
            historyList =
                it.getParcelableArrayList<HistoryEvent>("BUNDLE_ARGS_SMART_DEVICE_HISTORY") ?: ArrayList()
            if (historyList.size > 0) {
                viewBinding.tvNoRecord.visibility = View.GONE
            } else {
                viewBinding.tvNoRecord.text = getString(R.string.controls_history_no_record)
                viewBinding.tvNoRecord.visibility = View.VISIBLE
            }
        }
        historyAdapter = DeviceHistoryAdapter()
        historyAdapter.setItems(historyList)
        viewBinding.rvList.run {
            adapter = historyAdapter
        }
        viewBinding.tvDisclaimer.visibility = View.VISIBLE
        viewBinding.tvDisclaimer.text=getString(R.string.controls_history_disclaimer)


    }

    override fun onResume() {
        super.onResume()
        setMenuBar()

    }

    override fun refreshPage() {
        viewBinding.swipeRefresh.isRefreshing=false
    }
}
