/*
 * Edits one day of a device's weekly schedule: a day switch and a list of on or off actions.
 * initObservers reads the arguments into the view model and local fields. It copies the day's
 * configs into routineActionList and binds them to a RoutineActionAdapter. Adding, removing,
 * clicking a row or flipping the switch calls validateForm, and formStateView then enables the
 * save button. The menu bar from onResume calls save, and both save paths report through onSaved.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.device.ScheduleConfig
import app.device.WeeklySchedule
import app.devices.ui.RoutineActionAdapter
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import callback.ButtonCallback
import callback.RoutineActionCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_smart_controls.R
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutineDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import dialog.AlertDialogFactory
import java.util.Calendar
import javax.inject.Inject
import ui.binding.RoutineDetailsBinding

/**
 * One day of a device's week (from RoutineDeviceFragment): its on and off times and whether the
 * day is on. Saving sends the day, or, when the week has no other actions, all seven days if the
 * user agrees.
 */
@AndroidEntryPoint
class RoutineDetailsFragment : Hilt_RoutineDetailsFragment() {

    @Inject
    lateinit var sessionStore: SessionStore

    val viewModel: RoutineDetailsViewModel by viewModels()

    lateinit var viewBinding: RoutineDetailsBinding
    private lateinit var actionAdapter: RoutineActionAdapter
    /**
     * The working copy of the day's actions; every change here is followed by an adapter notify
     * and validateForm.
     */
    var routineActionList = ArrayList<ScheduleConfig>()
    /**
     * Schedule ids parsed from the argument's JSON array; save offers apply-all only when the list
     * holds exactly seven.
     */
    private var routineIdList = ArrayList<Long>()
    private var promptApplyAll = false

    override fun viewBindingRoot(container: ViewGroup?): View {
        viewBinding = RoutineDetailsBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun initObservers() {
        arguments?.let {
            // A missing key reads as 0.
            viewModel.routineId = it.getLong("BUNDLE_ARGS_SMART_DEVICE_ID")
            viewModel.routineDetails.value = it.getParcelable("BUNDLE_ARGS_ROUTINE")
            viewBinding.tvDeviceName.text = it.getString("BUNDLE_ARGS_SMART_DEVICE_NAME")
            // A missing list falls back to "[]", an empty list; the TypeToken makes Gson return
            // the elements as Long rather than its default Double.
            routineIdList = Gson().fromJson(it.getString("BUNDLE_ARGS_ROUTINES_ID_LIST") ?: "[]",
                object : TypeToken<ArrayList<Long>>() {}.type)
            promptApplyAll = it.getBoolean("BUNDLE_ARGS_ROUTINES_PROMPT_APPLY_ALL")
        }
        // Without a routine argument, a blank WeeklySchedule fills the screen.
        val routine = viewModel.routineDetails.value ?: WeeklySchedule()
        // Lowercases and then capitalises the first letter, so "MONDAY" would show as "Monday".
        viewBinding.tvDay.text = routine.dayOfWeek.lowercase().replaceFirstChar { it.uppercase() }
        viewBinding.switchEnabled.isChecked = routine.enabled
        // Builds new ScheduleConfig objects, so edits to these copies leave the configs inside
        // viewModel.routineDetails alone.
        routineActionList = ArrayList(routine.smartDeviceScheduleConfigs.map {
            ScheduleConfig(it.scheduleOn, it.scheduleOff, it.enabled)
        })

        actionAdapter = RoutineActionAdapter(requireContext(), object : RoutineActionCallback {
            override fun onItemClick(view: View?, objects: Any, position: Int) {
                // The row opens its own time picker; the form counts as changed.
                viewModel.validateForm(routineActionList)
            }

            override fun removeRoutineAction(item: ScheduleConfig, position: Int) {
                // position comes from the adapter; the full refresh keeps the later rows'
                // positions right after the shift.
                routineActionList.removeAt(position)
                actionAdapter.notifyDataSetChanged()
                viewModel.validateForm(routineActionList)
            }
        })
        actionAdapter.setItems(routineActionList)
        viewBinding.rvActions.adapter = actionAdapter

        viewModel.formStateView.observe(viewLifecycleOwner) { enableTopNavRight(it.isDataModified) }
        // One day saved, or the last of the seven: back to the week.
        viewModel.routineResultView.observe(viewLifecycleOwner) { onSaved(it) }
        viewModel.routineStatusView.observe(viewLifecycleOwner) { onSaved(it) }
    }

    /**
     * A null value is ignored; otherwise the progress bar from save is hidden and success returns
     * to the previous screen.
     */
    private fun onSaved(result: Resource<PagedResult<WeeklySchedule>>?) {
        result ?: return
        showProgressBar(false)
        when (result.status) {
            Status.SUCCESS -> findNavController().navigateUp()
            else -> showErrorMessage(result.code, message = result.message ?: "")
        }
    }

    override fun initListeners() {
        // Both buttons are handled by this fragment's onClick.
        viewBinding.btnAddOn.setOnClickListener(this)
        viewBinding.btnAddOff.setOnClickListener(this)
        viewBinding.switchEnabled.setOnCheckedChangeListener { _, _ -> viewModel.validateForm(routineActionList) }
    }

    override fun onClick(v: View?) {
        // A new action starts at the current time, as the row's picker does for an unset time.
        val now = Calendar.getInstance().timeInMillis
        when (v) {
            viewBinding.btnAddOn -> routineActionList.add(ScheduleConfig(scheduleOn = now))
            viewBinding.btnAddOff -> routineActionList.add(ScheduleConfig(scheduleOff = now))
            else -> return
        }
        // The new action was appended, so its index is size - 1: with two rows, the third goes in
        // at index 2. Any other view has already returned above.
        actionAdapter.notifyItemInserted(routineActionList.size - 1)
        viewModel.validateForm(routineActionList)
    }

    /**
     * Sends the day, or all seven days when the week has no other actions and the user agrees.
     */
    fun save() {
        val enabled = viewBinding.switchEnabled.isChecked
        // Progress is shown before the dialog opens, so it covers whichever choice the user makes.
        showProgressBar(true)
        // Seven ids means one for each day; any other count, or a false flag, saves only this day.
        if (promptApplyAll && routineIdList.size == 7) {
            AlertDialogFactory.create(
                title = getString(R.string.routine_apply_all_title),
                message = getString(R.string.routine_apply_all_desc),
                okText = getString(R.string.yes),
                cancelText = getString(R.string.no),
                okAction = { viewModel.saveRoutineSchedules(routineIdList, enabled, routineActionList) },
                cancelAction = { viewModel.updateRoutine(enabled, routineActionList) }
            ).show(requireActivity().supportFragmentManager, "")
        } else {
            viewModel.updateRoutine(enabled, routineActionList)
        }
    }

    override fun onResume() {
        super.onResume()
        setMenuBar(title = viewBinding.tvDeviceName.text.toString(), callback = object : ButtonCallback {
            override fun onButtonClick() {
                save()
            }
        })
    }
}
