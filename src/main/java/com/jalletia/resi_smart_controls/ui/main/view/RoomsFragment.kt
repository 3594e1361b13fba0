/*
 * Shows the current unit's device groups (rooms) in a pull-to-refresh list that can be reordered
 * by dragging, and opens the manage-rooms screen for a tapped room or from the add button.
 * refreshPage asks the view model to fetch the groups, and observeDeviceGroups turns a successful
 * result into the adapter's items, noting the default group's name and dropping devices without
 * data. Once a drag has started, going back, tapping a room or pressing add first sends the
 * current order through sortDeviceGroups and stores the navigation in afterSort. observeSortResult
 * runs that navigation only when the save succeeds. initObservers and initListeners use
 * viewBinding, so viewBindingRoot must have run first.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.devices.ui.RoomAdapter
import ui.binding.RecyclerBinding
import listener.RoomCallback
import callback.ButtonCallback
import app.device.DeviceGroup
import app.device.SmartDevice
import navigation.NavigationController
import app.permissions.PagedResult
import app.permissions.Resource
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_smart_controls.R
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoomsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RoomsFragment : Hilt_RoomsFragment() {

    /**
     * Used here only to report a device whose data is missing, by its device id.
     */
    @Inject
    lateinit var navigation: NavigationController

    private val viewModel by viewModels<RoomsViewModel>()
    private lateinit var viewBinding: RecyclerBinding
    private lateinit var deviceGroupAdapter: RoomAdapter
    /**
     * Set true by the first drag and never reset in this class, so every later exit path saves the
     * order before navigating.
     */
    private var isRearranged = false

    /**
     * Lazy, so attachToRecyclerView and startDragging share one helper, which is created on first
     * use.
     */
    private val itemTouchHelper by lazy {
        ItemTouchHelper(RoomDragCallback(this))
    }

    // Runs once the new order has been saved
    var afterSort: (() -> Unit)? = null

    /**
     * Replaced with a new list on each successful load, and sent as the order to save.
     */
    var deviceGroupList = ArrayList<DeviceGroup>()
    /**
     * Name of the group flagged isDefaultGroup in the last successful load; it stays empty until
     * one succeeds.
     */
    var defaultRoomName: String = ""

    /**
     * Returns false on both paths. When the order has changed, navigateUp waits in afterSort until
     * observeSortResult sees a successful save.
     */
    override fun goBack(): Boolean {

        if (isRearranged) {

            showProgressBar(true)

            viewModel.sortDeviceGroups(deviceGroupList)

            // observeSortResult runs whatever afterSort holds when the success arrives, so this
            // lambda must be set by then.
            afterSort = {
                findNavController().navigateUp()
            }

        } else {

            findNavController().navigateUp()
        }

        return false
    }

    /**
     * Checks four child ids in turn, and id always holds the last one tried, so the exception
     * names the first missing view. For example, if tv_desc is absent, the throw reports
     * R.id.tv_desc. The two TextViews are only checked, not kept in the binding.
     */
    override fun viewBindingRoot(container: ViewGroup?): View {
        val view = layoutInflater.inflate(R.layout.fragment_rooms, container, false)
        var id = R.id.rv_list
        val list = ViewBindings.findChildViewById<RecyclerView>(view, id)
        if (list != null) {
            id = R.id.swipe_refresh
            val refresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id)
            if (refresh != null) {
                id = R.id.tv_desc
                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                    id = R.id.tv_no_record
                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                        // The cast fails with ClassCastException if the layout root is not a
                        // LinearLayout.
                        val root = view as LinearLayout
                        viewBinding = RecyclerBinding(root, list, refresh)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * Registers both observers, builds the adapter over the current list, enables dragging, shows
     * the spinner and starts the first fetch.
     */
    override fun initObservers() {

        viewModel.result.observe(viewLifecycleOwner, ::observeDeviceGroups)

        viewModel.sortResult.observe(viewLifecycleOwner, ::observeSortResult)

        deviceGroupAdapter = RoomAdapter(requireContext(), object : RoomCallback {

            // objects must be a DeviceGroup, or the cast throws.
            override fun onItemClick(view: View, objects: Any, position: Int) {

                if (isRearranged) {

                    showProgressBar(true)

                    viewModel.sortDeviceGroups(deviceGroupList)

                    afterSort = {

                        findNavController().navigate(
                            R.id.dest_manage_rooms,
                            bundleOf(
                                "BUNDLE_ARGS_DEFAULT_ROOM_NAME" to defaultRoomName,
                                "BUNDLE_ARGS_DEVICE_GROUP" to (objects as DeviceGroup)
                            ),
                            null
                        )
                    }

                } else {

                    findNavController().navigate(
                        R.id.dest_manage_rooms,
                        bundleOf(
                            "BUNDLE_ARGS_DEFAULT_ROOM_NAME" to defaultRoomName,
                            "BUNDLE_ARGS_DEVICE_GROUP" to (objects as DeviceGroup)
                        ),
                        null
                    )
                }
            }

            // A drag from the adapter marks the order as changed before handing the holder to the
            // touch helper.
            override fun onDragStart(holder: RoomAdapter.RoomViewHolder) {

                isRearranged = true

                startDragging(holder)
            }
        })

        deviceGroupAdapter.setItems(deviceGroupList)

        viewBinding.list.adapter = deviceGroupAdapter

        itemTouchHelper.attachToRecyclerView(viewBinding.list)

        showProgressBar(true)

        refreshPage()
    }

    override fun onResume() {
        super.onResume()

        // Reinstalled on every resume. The add path sends only the default room name, with no
        // device group in the bundle.
        setMenuBar(
            drawableRes = R.drawable.ic_action_add,
            callback = object : ButtonCallback {

                override fun onButtonClick() {

                    if (isRearranged) {

                        showProgressBar(true)

                        viewModel.sortDeviceGroups(deviceGroupList)

                        afterSort = {
                            findNavController().navigate(
                                R.id.dest_manage_rooms,
                                bundleOf(
                                    "BUNDLE_ARGS_DEFAULT_ROOM_NAME" to defaultRoomName
                                ),
                                null
                            )
                        }

                    } else {

                        val arguments = bundleOf(
                            "BUNDLE_ARGS_DEFAULT_ROOM_NAME" to defaultRoomName
                        )

                        findNavController().navigate(
                            R.id.dest_manage_rooms,
                            arguments,
                            null
                        )
                    }
                }
            }
        )
    }

    /**
     * Both spinners are hidden before the status is checked, so a failure also ends the loading
     * state.
     */
    private fun observeDeviceGroups(result: Resource<PagedResult<DeviceGroup>>) {

        showProgressBar(false)

        viewBinding.refresh.isRefreshing = false

        when (result.status) {
            Status.SUCCESS -> {

                // A success is assumed to carry data; a null data value throws here.
                deviceGroupList = ArrayList(result.data!!.entities)

                deviceGroupList.forEach { device ->

                    if (device.isDefaultGroup) {
                        defaultRoomName =
                            device.name
                    }

                    // Devices are removed through the iterator so the collection is not changed
                    // outside the walk.
                    val iterator = device.smartDevices.iterator()

                    while (iterator.hasNext()) {

                        val smartDevice = iterator.next()

                        logger.error { smartDevice.name }

                        // Devices without data are reported and hidden from the list
                        if (smartDevice.data.isNullOrEmpty()) {

                            val tuyaDevice: SmartDevice? = null
                            smartDevice.data =
                                "{}"
                            navigation.handleMissingDeviceData(smartDevice.deviceId)
                            iterator.remove()
                            logger.error { "Tuya Device: ${Gson().toJson(tuyaDevice)}, Shown Device: ${Gson().toJson(smartDevice)}" }
                        }

                        // This runs for every device, including one just removed, which by then
                        // holds "{}".
                        smartDevice.updateDataObj()
                    }
                }

                deviceGroupAdapter.setItems(deviceGroupList)
            }

            else -> {
                // A failure is assumed to carry a message; a null message throws.
                showErrorMessage(result.code, message = result.message!!)
            }
        }
    }

    /**
     * Hides loading the same way as observeDeviceGroups, whatever the outcome.
     */
    private fun observeSortResult(result: Resource<PagedResult<JsonObject>>) {

        showProgressBar(false)

        viewBinding.refresh.isRefreshing = false

        when (result.status) {

            Status.SUCCESS -> {

                // Cleared before running, so a later delivery of the same result does nothing.
                val action = afterSort
                afterSort = null
                action?.invoke()
            }

            else -> {

                showErrorMessage(result.code, message = result.message!!)
            }
        }
    }

    /**
     * The adapter is emptied first, so the list is blank while the fetch runs.
     */
    fun refreshPage() {
        deviceGroupAdapter.clearItems()

        val selectedUnit = viewModel.sessionStore.userData

        // The unit id throws if the session has no user data or no unit. The outcome of the call
        // is handled through viewModel.mutableResult.
        viewModel.handleCall(
            viewModel.mutableResult,
            viewModel.apiService.getSmartDeviceGroups(
                viewModel.config.condoId,
                selectedUnit?.unit?.id!!
            )
        )
    }

    override fun initListeners() {

        viewBinding.refresh.setOnRefreshListener(::refreshFromListener)
    }

    /**
     * Gives setOnRefreshListener a no-argument function reference.
     */
    private fun refreshFromListener() {
        refreshPage()
    }

    /**
     * Called from the adapter's onDragStart; the helper must already be attached to the list,
     * which initObservers does.
     */
    fun startDragging(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper.startDrag(viewHolder)
    }
}
