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
import com.jalletia.resi_smart_controls.data.model.Routine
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
     * Always seven slots in weekday order, Monday at 0 through Sunday at 6. Loaded routines
     * overwrite a slot by dayOfWeek, so each index stays tied to its day.
     */
    private var routineDevicesList = ArrayList<Routine>()
    var actionsCount = 0L
    var routinesWithAction = arrayListOf<Routine>()
    private lateinit var routineDeviceAdapter: RoutineDeviceAdapter

    @Inject
    lateinit var sessionStore : SessionStore

    @SuppressLint("NotifyDataSetChanged")
    override fun initObservers() {
        arguments?.let {
            viewModel.smartDeviceId = it.getLong("BUNDLE_ARGS_SMART_DEVICE_ID")
            viewModel.smartDeviceName = it.getString("BUNDLE_ARGS_SMART_DEVICE_NAME").toString()

            setMenuBar(
                title = viewModel.smartDeviceName
            )
        }

        val onDeviceLoaded = { it: Resource<*> ->
            showProgressBar(false)
            when(it.status){
                Status.SUCCESS -> {
                    val pagedResult = it.data!! as PagedResult<*>
                    val smartDevice = pagedResult.entity as SmartDevice?

                    showProgressBar(true)
                    // Once the device is known, load its routines
                    val residence = viewModel.sessionStore.getCurrentResidence()
                    // The routines are requested only after the device load succeeds. This
                    // requires a current residence with a unit, because the !! throws otherwise.
                    viewModel.execute(
                        viewModel.mutableRoutinesLiveData,
                        viewModel.repository.getRoutines(
                            viewModel.appConfig.propertyId,
                            residence?.unit?.id!!,
                            viewModel.smartDeviceId
                        )
                    )
                }

                else -> showErrorMessage(it.code, errorMessage = it.message!!)
            }
        }
        viewModel.deviceLiveData.observe(this, onDeviceLoaded)

        val onRoutinesLoaded = {it: Resource<*> ->
            showProgressBar(false)
            viewBinding.g.isRefreshing = false
            when(it.status){

                Status.SUCCESS -> {
                    val pagedResult = it.data!! as PagedResult<*>
                    val weeklySchedules = pagedResult.entities as ArrayList<Routine>

                    // Reset before recounting so that repeated refreshes don't add up. For
                    // example, routines with 2 and 3 configs give actionsCount 5 and two entries
                    // in routinesWithAction.
                    routinesWithAction.clear()
                    actionsCount = 0

                    for (weeklySchedule in weeklySchedules) {
                        if (weeklySchedule.smartDeviceScheduleConfigs.size > 0){
                            routinesWithAction.add(weeklySchedule)
                            actionsCount += weeklySchedule.smartDeviceScheduleConfigs.size
                        }

                        // An unrecognised dayOfWeek matches no branch, so that routine is left out
                        // of the list but still counted above.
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

                else -> showErrorMessage(it.code, errorMessage = it.message!!)
            }

            if (routineDevicesList.size > 0) viewBinding.j.visibility = View.GONE
            else viewBinding.j.visibility = View.VISIBLE
        }
        viewModel.routinesLiveData.observe(this, onRoutinesLoaded)

        val onRoutineLoaded = {it: Resource<*> ->
            showProgressBar(false)
            viewBinding.g.isRefreshing = false
            when(it.status){

                Status.SUCCESS -> {
                    logger.e(RoutineToggledMessage.TEXT)
                    val pagedResult = it.data!! as PagedResult<*>
                    val weeklySchedule = pagedResult.entity as Routine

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
                    // A single updated routine replaces only its own day's slot and refreshes that
                    // one row. An unknown day gives -1 and changes nothing.
                    if (element != -1) {
                        routineDevicesList[element] = weeklySchedule
                        routineDeviceAdapter.notifyItemChanged(element)
                    }
                }

                else -> showErrorMessage(it.code, errorMessage = it.message!!)
            }

            if (routineDevicesList.size > 0) viewBinding.j.visibility = View.GONE
            else viewBinding.j.visibility = View.VISIBLE
        }
        viewModel.routineLiveData.observe(this, onRoutineLoaded)

        // One placeholder routine per weekday, Monday first
        routineDevicesList.clear()
        routineDevicesList.add(
            Routine(
            dayOfWeek = "MONDAY"
        ))
        routineDevicesList.add(
            Routine(
            dayOfWeek = "TUESDAY"
        ))
        routineDevicesList.add(
            Routine(
            dayOfWeek = "WEDNESDAY"
        ))
        routineDevicesList.add(
            Routine(
            dayOfWeek = "THURSDAY"
        ))
        routineDevicesList.add(
            Routine(
            dayOfWeek = "FRIDAY"
        ))
        routineDevicesList.add(
            Routine(
            dayOfWeek = "SATURDAY"
        ))
        routineDevicesList.add(
            Routine(
            dayOfWeek = "SUNDAY"
        ))


        val callback = object : RoutineDeviceCallback {
            // The request sends only the id and the new enabled flag. Its result arrives through
            // routineLiveData and is handled by onRoutineLoaded.
            override fun onToggled(compoundButton: CompoundButton, weeklySchedule: Routine, isChecked: Boolean) {
                showProgressBar(true)
                val body = JsonObject()
                body.addProperty("id", weeklySchedule.id)
                body.addProperty("enabled", isChecked)
                val residence = viewModel.sessionStore.getCurrentResidence()
                viewModel.execute(
                    viewModel.mutableRoutineLiveData,
                    viewModel.repository.updateRoutine(
                        viewModel.appConfig.propertyId,
                        residence?.unit?.id!!,
                        viewModel.smartDeviceId,
                        weeklySchedule.id,
                        body
                    )
                )
            }

            override fun onItemClick(view: View, objects: Any, position: Int) {
                val weeklySchedule = objects as Routine

                // Offer "apply to all" only when no other routine has actions yet
                val doAll = actionsCount == 0L || (routinesWithAction.size == 1 && routinesWithAction[0].id == weeklySchedule.id)
                // Ids are collected in weekday order, one per slot, so a slot still holding a
                // placeholder contributes that placeholder's id.
                val ids = arrayListOf<Long>()
                routineDevicesList.map {
                    ids.add(it.id)
                }
                val params = bundleOf(
                    "BUNDLE_ARGS_ROUTINE" to weeklySchedule,
                    "BUNDLE_ARGS_SMART_DEVICE_ID" to viewModel.smartDeviceId,
                    "BUNDLE_ARGS_SMART_DEVICE_NAME" to viewModel.smartDeviceName,
                    "BUNDLE_ARGS_ROUTINES_ID_LIST" to Gson().toJson(ids),
                    "BUNDLE_ARGS_ROUTINES_PROMPT_APPLY_ALL" to doAll
                )

                findNavController().navigate(R.id.action_routine_details, params, null)
            }
        }
        // The adapter is created after the seven placeholders are added, so all days show before
        // any data arrives.
        routineDeviceAdapter = RoutineDeviceAdapter(requireContext(), callback)
        routineDeviceAdapter.setItems(routineDevicesList)

        viewBinding.f.adapter = routineDeviceAdapter
        // This runs after every observer is registered, so the device response and the routines
        // response that follows it are both handled.
        refreshPage()
    }

    override fun onResume() {
        super.onResume()

        setMenuBar()
    }

    override fun refreshPage() {
        // An id of 0 means no device was passed, since Bundle.getLong returns 0 for a missing key.
        // In that case nothing is requested.
        if (viewModel.smartDeviceId != 0L) {
            showProgressBar(true)
            val smartDeviceId = viewModel.smartDeviceId
            val residence = viewModel.sessionStore.getCurrentResidence()
            viewModel.execute(
                viewModel.mutableDeviceLiveData,
                viewModel.repository.getSmartDevice(
                    viewModel.appConfig.propertyId,
                    residence?.unit?.id!!,
                    smartDeviceId
                )
            )
        }
    }
}
