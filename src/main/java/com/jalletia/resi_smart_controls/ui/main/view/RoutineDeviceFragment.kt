/*
 * Shows a smart device's weekly routine as seven weekday rows, Monday first, and lets the user
 * switch each day's routine on or off or open it for editing. refreshPage fetches the device, then
 * the device observer requests the schedule groups, and the routines observer places each returned
 * schedule into its weekday slot and counts the configured actions. A toggle sends an update for
 * one schedule, and the saved schedule replaces only its own slot. All three observers and the
 * callback share routineDevicesList, whose seven slots initObservers fills before refreshPage
 * first runs.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import app.devices.ui.RoutineDeviceAdapter
import android.annotation.SuppressLint
import android.view.View
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import callback.RoutineDeviceCallback
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_smart_controls.R
import app.device.WeeklySchedule
import app.device.SmartDevice
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutineDeviceViewModel
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RoutineDeviceFragment : Hilt_RoutineDeviceFragment() {

    private val viewModel : RoutineDeviceViewModel by viewModels()
    /**
     * Holds exactly seven slots indexed Monday 0 to Sunday 6. Slots are replaced in place, never
     * added or removed after setup, so adapter positions always match weekdays.
     */
    private var routineDevicesList = ArrayList<WeeklySchedule>()
    /**
     * Total schedule configs across the last loaded schedules. With routinesWithAction it decides
     * whether the details screen offers to apply to all days.
     */
    var actionsCount = 0L
    var routinesWithAction = arrayListOf<WeeklySchedule>()
    private lateinit var routineDeviceAdapter: RoutineDeviceAdapter

    @Inject
    lateinit var sessionStore : SessionStore

    @SuppressLint("NotifyDataSetChanged")
    override fun initObservers() {
        arguments?.let {
            // Bundle.getLong returns 0 when the key is missing, and refreshPage skips loading for
            // a routineId of 0.
            viewModel.routineId = it.getLong("BUNDLE_ARGS_SMART_DEVICE_ID")
            viewModel.routineName = it.getString("BUNDLE_ARGS_SMART_DEVICE_NAME").toString()

            setMenuBar(
                title = viewModel.routineName
            )
        }

        // On success the bar is hidden and then shown again, so it stays visible while the
        // schedule groups load in the chained second request.
        val onDeviceLoaded = { it: Resource<*> ->
            showProgressBar(false)
            when(it.status){
                Status.SUCCESS -> {
                    val pagedResult = it.data!! as PagedResult<*>
                    val smartDevice = pagedResult.entity as SmartDevice?

                    showProgressBar(true)
                    // Once the device is known, load its routines
                    val residence = viewModel.sessionStore.userData
                    // Throws when the session has no user data or unit, because of the non-null
                    // assertion on the unit id.
                    viewModel.handleCall(
                        viewModel.routineStatus,
                        viewModel.apiService.getScheduleConfigGroups(
                            viewModel.config.condoId,
                            residence?.unit?.id!!,
                            viewModel.routineId
                        )
                    )
                }

                else -> showErrorMessage(it.code, message = it.message!!)
            }
        }
        viewModel.routineDevicesView.observe(viewLifecycleOwner, onDeviceLoaded)

        val onRoutinesLoaded = {it: Resource<*> ->
            showProgressBar(false)
            viewBinding.swipeRefresh.isRefreshing = false
            when(it.status){

                Status.SUCCESS -> {
                    val pagedResult = it.data!! as PagedResult<*>
                    val weeklySchedules = pagedResult.entities as ArrayList<WeeklySchedule>

                    // Reset on every successful load so a pull-to-refresh does not add to the
                    // previous totals. For example, schedules with 2, 0 and 1 configs give two
                    // routinesWithAction and an actionsCount of 3.
                    routinesWithAction.clear()
                    actionsCount = 0

                    for (weeklySchedule in weeklySchedules) {
                        if (weeklySchedule.smartDeviceScheduleConfigs.size > 0){
                            routinesWithAction.add(weeklySchedule)
                            actionsCount += weeklySchedule.smartDeviceScheduleConfigs.size
                        }

                        // Weekday strings that do not match any case are skipped, so that slot
                        // keeps its placeholder or its previously loaded schedule.
                        when(weeklySchedule.dayOfWeek){
                            "MONDAY" -> routineDevicesList[0] = weeklySchedule

                            "TUESDAY" -> routineDevicesList[1] = weeklySchedule

                            "WEDNESDAY" -> routineDevicesList[2] = weeklySchedule

                            "THURSDAY" -> routineDevicesList[3] = weeklySchedule

                            "FRIDAY" -> routineDevicesList[4] = weeklySchedule

                            "SATURDAY" -> routineDevicesList[5] = weeklySchedule

                            "SUNDAY" -> routineDevicesList[6] = weeklySchedule
                        }
                    }

                    routineDeviceAdapter.notifyDataSetChanged()
                }

                else -> showErrorMessage(it.code, message = it.message!!)
            }

            if (routineDevicesList.size > 0) viewBinding.tvNoRecord.visibility = View.GONE
            else viewBinding.tvNoRecord.visibility = View.VISIBLE
        }
        viewModel.routineStatusView.observe(viewLifecycleOwner, onRoutinesLoaded)

        val onRoutineLoaded = {it: Resource<*> ->
            showProgressBar(false)
            viewBinding.swipeRefresh.isRefreshing = false
            when(it.status){

                Status.SUCCESS -> {
                    logger.error(RoutineToggledMessage)
                    val pagedResult = it.data!! as PagedResult<*>
                    val weeklySchedule = pagedResult.entity as WeeklySchedule

                    // Uses the same Monday-0 mapping as the bulk load. -1 marks an unknown
                    // weekday, so nothing is written and no row is refreshed.
                    val element = when(weeklySchedule.dayOfWeek){
                        "MONDAY" -> 0

                        "TUESDAY" -> 1

                        "WEDNESDAY" -> 2

                        "THURSDAY" -> 3

                        "FRIDAY" -> 4

                        "SATURDAY" -> 5

                        "SUNDAY" -> 6

                        else -> -1
                    }
                    if (element != -1) {
                        routineDevicesList[element] = weeklySchedule
                        // Redraws only the changed row, because the other six slots are unaffected
                        // by a single toggle.
                        routineDeviceAdapter.notifyItemChanged(element)
                    }
                }

                else -> showErrorMessage(it.code, message = it.message!!)
            }

            if (routineDevicesList.size > 0) viewBinding.tvNoRecord.visibility = View.GONE
            else viewBinding.tvNoRecord.visibility = View.VISIBLE
        }
        viewModel.routineSaveResultView.observe(viewLifecycleOwner, onRoutineLoaded)

        // One placeholder routine per weekday, Monday first
        routineDevicesList.clear()
        routineDevicesList.add(
            WeeklySchedule(
            dayOfWeek = "MONDAY"
        ))
        routineDevicesList.add(
            WeeklySchedule(
            dayOfWeek = "TUESDAY"
        ))
        routineDevicesList.add(
            WeeklySchedule(
            dayOfWeek = "WEDNESDAY"
        ))
        routineDevicesList.add(
            WeeklySchedule(
            dayOfWeek = "THURSDAY"
        ))
        routineDevicesList.add(
            WeeklySchedule(
            dayOfWeek = "FRIDAY"
        ))
        routineDevicesList.add(
            WeeklySchedule(
            dayOfWeek = "SATURDAY"
        ))
        routineDevicesList.add(
            WeeklySchedule(
            dayOfWeek = "SUNDAY"
        ))


        val callback = object : RoutineDeviceCallback {
            override fun onToggled(compoundButton: CompoundButton, weeklySchedule: WeeklySchedule, isChecked: Boolean) {
                showProgressBar(true)
                // The request body carries only the schedule id and the new enabled flag taken
                // from the switch state.
                val body = JsonObject()
                body.addProperty("id", weeklySchedule.id)
                body.addProperty("enabled", isChecked)
                val residence = viewModel.sessionStore.userData
                // Pairs routineSaveResult with the update call. The returned schedule is handled
                // by onRoutineLoaded on routineSaveResultView, which replaces its weekday slot.
                viewModel.handleCall(
                    viewModel.routineSaveResult,
                    viewModel.apiService.updateScheduleConfigGroup(
                        viewModel.config.condoId,
                        residence?.unit?.id!!,
                        viewModel.routineId,
                        weeklySchedule.id,
                        body
                    )
                )
            }

            override fun onItemClick(view: View, objects: Any, position: Int) {
                val weeklySchedule = objects as WeeklySchedule

                // Offer "apply to all" only when no other routine has actions yet
                val doAll = actionsCount == 0L || (routinesWithAction.size == 1 && routinesWithAction[0].id == weeklySchedule.id)
                // Collects the ids of all seven slots in Monday-to-Sunday order and passes them as
                // a JSON string, so the details screen receives every day's id.
                val ids = arrayListOf<Long>()
                routineDevicesList.map {
                    ids.add(it.id)
                }
                val params = bundleOf(
                    "BUNDLE_ARGS_ROUTINE" to weeklySchedule,
                    "BUNDLE_ARGS_SMART_DEVICE_ID" to viewModel.routineId,
                    "BUNDLE_ARGS_SMART_DEVICE_NAME" to viewModel.routineName,
                    "BUNDLE_ARGS_ROUTINES_ID_LIST" to Gson().toJson(ids),
                    "BUNDLE_ARGS_ROUTINES_PROMPT_APPLY_ALL" to doAll
                )

                findNavController().navigate(R.id.action_routine_details, params, null)
            }
        }
        // Built only after the list is filled, and given that same list.
        routineDeviceAdapter = RoutineDeviceAdapter(requireContext(), callback)
        routineDeviceAdapter.setItems(routineDevicesList)

        viewBinding.rvList.adapter = routineDeviceAdapter
        refreshPage()
    }

    override fun onResume() {
        super.onResume()

        setMenuBar()
    }

    override fun refreshPage() {
        // A routineId of 0 means no device id was passed, so no request is made.
        if (viewModel.routineId != 0L) {
            showProgressBar(true)
            val smartDeviceId = viewModel.routineId
            val residence = viewModel.sessionStore.userData
            // Starts the two-step load. The device fetch must succeed before onDeviceLoaded
            // requests the schedule groups.
            viewModel.handleCall(
                viewModel.routineDevices,
                viewModel.apiService.getSmartDevice(
                    viewModel.config.condoId,
                    residence?.unit?.id!!,
                    smartDeviceId
                )
            )
        }
    }
}
