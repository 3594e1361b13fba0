/*
 * Edits one room of the user's unit against the server. initObservers reads the room from the
 * arguments, or keeps a new empty one, hands that same object to the view model, and loads every
 * device of the unit for the picker. The room is shared: the name field, the drag helper, the
 * device dialog and the removal listener all change it in place. Saving runs as a chain of
 * observers: createResult or updateResult, then onRoomSaved, deviceIdsResult, sortSmartDevices and
 * sortResult; a failed step stops the chain in onFailed.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.device.DeviceGroup
import app.device.SmartDevice
import app.devices.ui.ManageDevicesAdapter
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.afterTextChanged
import callback.ButtonCallback
import com.google.gson.JsonObject
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_smart_controls.R
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ManageRoomsViewModel
import dagger.hilt.android.AndroidEntryPoint
import dialog.AlertDialogFactory
import javax.inject.Inject
import navigation.NavigationController
import ui.binding.ManageRoomsBinding
import ui.dialog.RoomDeviceDialog

/**
 * Create a room, or rename one, choose its devices (RoomDeviceDialog), drag them into order, take
 * them out (RoomDeviceRemovalListener) or delete the room. Saving sends the room, then its devices,
 * then their order, and goes back once the order is kept.
 */
@AndroidEntryPoint
class ManageRoomsFragment : Hilt_ManageRoomsFragment() {

    @Inject
    lateinit var navigation: NavigationController

    /**
     * Scoped to this fragment and built through the Hilt view-model factory of the base class.
     */
    val viewModel: ManageRoomsViewModel by viewModels()
    lateinit var viewBinding: ManageRoomsBinding
    lateinit var deviceGroupAdapter: ManageDevicesAdapter

    /** The room being edited, or the new room; its devices are what the list shows. */
    private var room = DeviceGroup()
    /**
     * Stays true unless the arguments carry a room; it chooses create or update in save, the
     * title, and whether delete shows.
     */
    private var isNewRoom = true
    /**
     * Every device of the unit, filled when devicesResult succeeds; until then the device dialog
     * has nothing to offer.
     */
    private var allDevices = ArrayList<SmartDevice>()

    private val itemTouchHelper by lazy {
        // Drag up and down only; a swipe flag of 0 means onSwiped is never called.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                val from = viewHolder.bindingAdapterPosition
                val to = target.bindingAdapterPosition
                // On [A, B, C], moving 0 to 2 removes A to give [B, C], then inserts it at 2 for
                // [B, C, A]. This does not call updateFormState, so a reorder alone leaves the
                // save button as it was.
                room.smartDevices.add(to, room.smartDevices.removeAt(from))
                deviceGroupAdapter.notifyItemMoved(from, to)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        })
    }

    override fun viewBindingRoot(container: ViewGroup?): View {
        viewBinding = ManageRoomsBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun initObservers() {
        arguments?.getParcelable<DeviceGroup>("BUNDLE_ARGS_DEVICE_GROUP")?.let {
            room = it
            isNewRoom = false
        }
        // The view model holds this same object, so later in-place edits are visible through
        // selectedGroup.
        viewModel.selectedGroup.value = room
        viewBinding.etRoomName.setText(room.name)
        // The default room keeps its name and can't be deleted.
        val isDefaultRoom = room.isDefaultGroup ||
            (!isNewRoom && room.name == arguments?.getString("BUNDLE_ARGS_DEFAULT_ROOM_NAME"))
        viewBinding.etRoomName.isEnabled = !isDefaultRoom
        // Hidden for a new room, which isn't on the server yet, and for the default room.
        viewBinding.btnDelete.visibility = if (isNewRoom || isDefaultRoom) View.GONE else View.VISIBLE

        deviceGroupAdapter = ManageDevicesAdapter(requireContext(), false, RoomDeviceRemovalListener(this, room))
        deviceGroupAdapter.setItems(room.smartDevices)
        viewBinding.rvDevices.adapter = deviceGroupAdapter
        // startDragging only has an effect once the helper is attached to this list.
        itemTouchHelper.attachToRecyclerView(viewBinding.rvDevices)
        showDeviceCount()

        // The top-right save button is enabled only while the form is both valid and modified.
        viewModel.formState.observe(viewLifecycleOwner) { enableTopNavRight(it.isDataValid && it.isDataModified) }
        viewModel.devicesResult.observe(viewLifecycleOwner) { result ->
            showProgressBar(false)
            if (result.status == Status.SUCCESS) {
                // The !! throws if a success carries no data. Devices whose data is null or empty
                // are given "{}", an empty JSON object, before updateDataObj runs.
                allDevices = ArrayList(result.data!!.entities.onEach {
                    if (it.data.isNullOrEmpty()) it.data = "{}"
                    it.updateDataObj()
                })
            } else {
                showErrorMessage(result.code, message = result.message ?: "")
            }
        }
        // A new or renamed room is kept first, then its devices, then their order.
        viewModel.createResult.observe(viewLifecycleOwner) { onRoomSaved(it) }
        viewModel.updateResult.observe(viewLifecycleOwner) { onRoomSaved(it) }
        // Second step: once the device ids are kept, the order is sent.
        viewModel.deviceIdsResult.observe(viewLifecycleOwner) { result ->
            if (result.status == Status.SUCCESS) viewModel.sortSmartDevices() else onFailed(result)
        }
        // Last step of saving: success leaves the screen, and a failure keeps the user here with
        // the error.
        viewModel.sortResult.observe(viewLifecycleOwner) { result ->
            showProgressBar(false)
            if (result.status == Status.SUCCESS) findNavController().navigateUp() else onFailed(result)
        }
        viewModel.groupResult.observe(viewLifecycleOwner) { result ->
            showProgressBar(false)
            if (result.status == Status.SUCCESS) findNavController().navigateUp() else onFailed(result)
        }

        // The !! below throws NullPointerException if the session has no user or unit.
        showProgressBar(true)
        viewModel.handleCall(viewModel.mutableDevicesResult,
            viewModel.apiService.getSmartDevices(viewModel.config.condoId, viewModel.sessionStore.userData?.unit?.id!!))
    }

    private fun onRoomSaved(result: Resource<PagedResult<DeviceGroup>>) {
        if (result.status != Status.SUCCESS) return onFailed(result)
        // A new room gets its id from the answer; its chosen devices stay as they are here.
        result.data?.entity?.let { room.id = it.id }
        viewModel.saveDeviceIds()
    }

    /**
     * Every step uses this, so any failure hides the spinner and shows the code with the message,
     * or an empty message.
     */
    private fun onFailed(result: Resource<*>) {
        showProgressBar(false)
        showErrorMessage(result.code, message = result.message ?: "")
    }

    fun showDeviceCount() {
        // Only exactly one device takes the singular string; 0 takes the plural, as do 2 and more.
        val countStringId = if (room.smartDevices.size == 1) {
            R.string.controls_single_device_count
        } else {
            R.string.controls_multiple_devices_count
        }
        viewBinding.tvDeviceCount.text = getString(countStringId, room.smartDevices.size)
    }

    override fun initListeners() {
        // Each edit writes the name into the shared room and re-checks the form state.
        viewBinding.etRoomName.afterTextChanged({ name ->
            room.name = name
            viewModel.updateFormState(true, name)
        })
        // The fragment is the click listener; onClick tells the buttons apart by view identity.
        viewBinding.btnAddDevices.setOnClickListener(this)
        viewBinding.btnDelete.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            viewBinding.btnAddDevices -> {
                // The sheet checks the room's devices; OK takes the checked ones, in the room's
                // order first.
                allDevices.forEach { it.checked = false }
                val dialog = RoomDeviceDialog { _ ->
                    val chosen = allDevices.filter { it.checked }
                    // Example: for room [A, B] with C and B checked, in list order, kept is [B]
                    // and the result is [B, C]; A drops out because it is unchecked.
                    val kept = room.smartDevices.filter { device -> chosen.any { it.id == device.id } }
                    room.smartDevices.clear()
                    room.smartDevices.addAll(kept)
                    room.smartDevices.addAll(chosen.filter { device -> kept.none { it.id == device.id } })
                    deviceGroupAdapter.notifyDataSetChanged()
                    showDeviceCount()
                    viewModel.updateFormState(true, viewBinding.etRoomName.text.toString())
                }
                dialog.arguments = bundleOf(
                    "BUNDLE_ARGS_DEVICE_LIST" to allDevices,
                    "BUNDLE_ARGS_SELECTED_DEVICE_LIST" to room.smartDevices
                )
                dialog.show(requireActivity().supportFragmentManager, "")
            }
            viewBinding.btnDelete -> {
                // The delete request is made only on OK, and its answer goes to groupResult.
                AlertDialogFactory.create(
                    title = getString(R.string.warning),
                    message = getString(R.string.rooms_delete_desc, room.name),
                    okText = getString(R.string.controls_yes_delete),
                    cancelText = getString(R.string.controls_no_go_back),
                    okAction = {
                        showProgressBar(true)
                        viewModel.handleCall(viewModel.mutableGroupResult, viewModel.apiService.deleteSmartDeviceGroup(
                            viewModel.config.condoId, viewModel.sessionStore.userData?.unit?.id!!, room.id))
                    }
                ).show(requireActivity().supportFragmentManager, "")
            }
        }
    }

    /** Sends the room (new, or renamed), after which its devices and their order follow. */
    fun save() {
        val name = viewBinding.etRoomName.text.toString()
        // Only an empty name is refused here; a name of spaces passes this check and is sent.
        if (name.isEmpty()) {
            viewBinding.etRoomName.error = getString(R.string.field_is_empty)
            return
        }
        showProgressBar(true)
        val unitId = viewModel.sessionStore.userData?.unit?.id!!
        val body = JsonObject().apply { addProperty("name", name) }
        // Both answers lead to onRoomSaved, which starts the rest of the chain.
        if (isNewRoom) {
            viewModel.handleCall(viewModel.mutableCreateResult,
                viewModel.apiService.createSmartDeviceGroup(viewModel.config.condoId, unitId, body))
        } else {
            viewModel.handleCall(viewModel.mutableUpdateResult,
                viewModel.apiService.updateSmartDeviceGroup(viewModel.config.condoId, unitId, room.id, body))
        }
    }

    fun startDragging(holder: RecyclerView.ViewHolder?) {
        holder?.let { itemTouchHelper.startDrag(it) }
    }

    override fun onResume() {
        super.onResume()
        // Set on each resume, with the title for a new room or an edited one; the top bar's button
        // calls save.
        setMenuBar(title = getString(if (isNewRoom) R.string.rooms_new_room else R.string.rooms_edit_room),
            callback = object : ButtonCallback {
                override fun onButtonClick() {
                    save()
                }
            })
    }
}
