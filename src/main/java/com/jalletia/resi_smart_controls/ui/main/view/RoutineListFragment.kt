/*
 * Shows the smart devices that support routines as an alphabetical list and opens a device's
 * routine screen on tap. initObservers subscribes to the view model's result, builds the adapter
 * and then starts the first load through refreshPage. Each successful result replaces routineList
 * and pushes it to the adapter. Every result, success or not, hides both loading indicators and
 * updates the empty-state text.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import app.devices.ui.RoutineAdapter
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_smart_controls.R
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutinesViewModel
import app.permissions.PagedResult
import app.permissions.SessionStore
import dagger.hilt.android.AndroidEntryPoint
import app.device.SmartDevice
import javax.inject.Inject

@AndroidEntryPoint
class RoutineListFragment : Hilt_RoutineListFragment() {

    @Inject lateinit var sessionStore: SessionStore

    private val viewModel: RoutinesViewModel by viewModels() // creates an instance of the viewModel

    private lateinit var routineAdapter: RoutineAdapter
    /**
     * Holds only the filtered, sorted devices from the latest successful load; an error result
     * leaves it unchanged.
     */
    private var routineList = ArrayList<SmartDevice>()

    override fun initObservers() {
        viewModel.routinesView.observe(viewLifecycleOwner) {
            showProgressBar(false)                                  // hide progress bar
            viewBinding.swipeRefresh.isRefreshing = false                // hide swipe refresh layout

            when (it.status) {
                Status.SUCCESS -> {
                    // A fresh list on each success, so devices from an earlier load never linger.
                    routineList = ArrayList()
                    val result: PagedResult<SmartDevice> = it.data!! as PagedResult<SmartDevice>
                    for (device in result.entities as ArrayList<SmartDevice>) {
                        // Missing or empty data becomes an empty JSON object before updateDataObj
                        // runs on it.
                        if (device.data.isNullOrEmpty()) device.data = "{}"
                        device.updateDataObj()
                        // Devices without routine support are dropped here and never reach the
                        // adapter.
                        if (device.supportsRoutines) routineList.add(device)
                    }
                    // sort routines alphabetically
                    routineList.sortWith { device, other ->
                        device.deviceData.name.uppercase().compareTo(other.deviceData.name.uppercase())
                    }
                    // The sort above ignores case, so the names ac, Bedroom and alarm end up
                    // ordered as ac, alarm, Bedroom.
                    routineAdapter.setItems(routineList)
                }
                else -> {
                    showErrorMessage(code = it.code, message = it.message!!)
                }
            }

            // Runs after either branch, so after an error the empty-state text reflects whatever
            // list the last successful load left.
            if (routineList.size > 0) {
                viewBinding.tvNoRecord.visibility = View.GONE
            } else {
                viewBinding.tvNoRecord.text = getString(R.string.routine_no_record)
                viewBinding.tvNoRecord.visibility = View.VISIBLE
            }
        }

        // Tapping a row passes the device id and name to the routine device destination.
        routineAdapter = RoutineAdapter(requireContext()) { _, any, _ ->
            val device: SmartDevice = any as SmartDevice
            val bundle = bundleOf("BUNDLE_ARGS_SMART_DEVICE_ID" to device.id,
                "BUNDLE_ARGS_SMART_DEVICE_NAME" to device.deviceData.name)
            findNavController().navigate(R.id.action_routine_device, bundle, null)
        }
        routineAdapter.setItems(routineList)
        viewBinding.rvList.adapter = routineAdapter

        // The first load starts only after the adapter is attached to the list.
        refreshPage()
    }

    override fun onResume() {
        super.onResume()
        setMenuBar()
    }

    override fun refreshPage() {
        // While sessionStore has no user data, nothing is requested and the progress bar stays
        // hidden.
        sessionStore.userData?.let {
            showProgressBar(true)
            viewModel.sessionStore.userData?.let { profile ->
                viewModel.handleCall(viewModel.routines, viewModel.apiService.getSmartDevices(viewModel.config.condoId, profile.unit?.id!!))
            }
        }
    }

    companion object
}
