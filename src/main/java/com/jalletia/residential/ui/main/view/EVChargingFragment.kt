/*
 * Shows EV charging lots in a three-column grid. initObservers sets up the adapter and observes
 * the view model's result, and then refreshPage publishes a fixed list of lots into the view
 * model. handleResource renders each delivered result and switches an empty-state label on or off.
 */
package com.jalletia.residential.ui.main.view

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters2.EVChargingAdapter
import app.permissions.Page
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import com.jalletia.resi_common.utils.Status
import com.jalletia.residential.ui.main.viewmodel.EVChargingViewModel
import condo.ParkingLot
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EVChargingFragment : Hilt_EVChargingFragment() {

    /**
     * Holds the last successfully loaded lots and starts out empty.
     */
    private var evChargingList = ArrayList<ParkingLot>()

    @Inject
    lateinit var sessionStore: SessionStore

    private val viewModel by viewModels<EVChargingViewModel>()
    private lateinit var evChargingAdapter: EVChargingAdapter

    private fun handleResource(resource: Resource<PagedResult<ParkingLot>>) {
        // Both loading indicators are cleared first, whatever the status.
        showProgressBar(false)
        viewBinding.swipeRefresh.isRefreshing = false
        when (resource.status) {
            Status.SUCCESS -> {
                // The cast needs the entities to be an ArrayList, and the list built in
                // refreshPage is one.
                evChargingList = resource.data!!.entities as ArrayList<ParkingLot>
                evChargingAdapter.setItems(evChargingList)
                viewBinding.rvList.adapter = evChargingAdapter
            }
            else -> {
                showErrorMessage(
                    resource.code,
                    message = resource.message!!
                )
            }
        }

        // This check runs after both branches, so on failure the label reflects the previous list.
        if (evChargingList.size > 0) {
            viewBinding.tvNoRecord.visibility = View.GONE
        } else {
            viewBinding.tvNoRecord.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        showBottomNavBar(true)
        setMenuBar()
    }

    override fun initObservers() {
        arguments?.let {
            // getInt yields 0 when the key is absent.
            it.getInt("BUNDLE_ARGS_LIST_PAGE").apply {
                currentPage = this
            }
        }
        viewModel.result.observe(viewLifecycleOwner) { handleResource(it) }
        // The adapter must exist before refreshPage runs, because handleResource uses it when a
        // result is delivered.
        evChargingAdapter = EVChargingAdapter(requireContext())
        evChargingAdapter.setItems(evChargingList)
        viewBinding.rvList.adapter = evChargingAdapter
        // The grid shows three columns and scrolls vertically.
        viewBinding.rvList.layoutManager = GridLayoutManager(requireContext(), 3).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        refreshPage()
    }

    override fun refreshPage() {
        // Without user data, nothing is published and no progress bar is shown.
        if (sessionStore.userData != null) {
            showProgressBar(true)
            // Fixed mock charging lots published as a successful result
            val list = ArrayList<ParkingLot>()
            list.add(ParkingLot(1L, "Level B2", 2))
            list.add(ParkingLot(2L, "Level B1", 0))
            list.add(ParkingLot(3L, "Level L1", 1))
            val page = Page(0, true, 0, 0, true, false, 0, false, 0)
            val pagedResult = PagedResult(list, ParkingLot(), page)
            viewModel.mutableResult.value = Resource(Status.SUCCESS, pagedResult)
        }
    }
}
