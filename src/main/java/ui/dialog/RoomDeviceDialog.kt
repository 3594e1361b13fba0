/*
 * Shows a bottom sheet of devices from the arguments, with those also listed as selected marked
 * checked. Clicking an item makes the sheet non-cancelable through RoomDeviceCallback, so it can
 * no longer be dismissed by back or an outside touch. Close asks for confirmation before
 * dismissing, while OK calls inputCallback with an empty string and dismisses. The checked state
 * is kept on the SmartDevice objects in devices, which the adapter shares.
 */
package ui.dialog

import dialog.AlertDialogFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.device.SmartDevice
import ui.binding.DialogRoomDeviceListBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalletia.parkplace.R.string as CommonStringIdentifiers
import com.jalletia.parkplace.R.style as StyleRes
import app.callback.InputCallback
import com.jalletia.parkplace.R.id as IdRes
import com.jalletia.parkplace.R.layout as LayoutIds
import com.jalletia.parkplace.R.string as StringRes
import ui.adapter.DeviceSelectAdapter

class RoomDeviceDialog(val inputCallback: InputCallback) : BottomSheetDialogFragment(), View.OnClickListener {

    /** The system recreates a shown sheet through this; the listener is gone, so onCreate closes it. */
    constructor() : this(InputCallback { })

    /**
     * Holds the devices from the arguments; preselected ones get their checked flag set in
     * onCreateView.
     */
    var devices = arrayListOf<SmartDevice>()
    lateinit var deviceListAdapter: DeviceSelectAdapter
    lateinit var viewBinding: DialogRoomDeviceListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, StyleRes.MyBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val view = inflater.inflate(
            LayoutIds.dialog_room_device_list, container,
            false
        )
        // Each lookup throws with the resource name when the inflated layout lacks the id.
        val btnClose: ImageButton = view.findViewById(IdRes.btn_close) ?: run {
            val missingId = view.resources.getResourceName(IdRes.btn_close)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val dialogBg: LinearLayout = view.findViewById(IdRes.dialog_bg) ?: run {
            val missingId = view.resources.getResourceName(IdRes.dialog_bg)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val rvList: RecyclerView = view.findViewById(IdRes.rv_list) ?: run {
            val missingId = view.resources.getResourceName(IdRes.rv_list)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val title: TextView = view.findViewById(IdRes.title) ?: run {
            val missingId = view.resources.getResourceName(IdRes.title)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val tvDesc: TextView = view.findViewById(IdRes.tv_desc) ?: run {
            val missingId = view.resources.getResourceName(IdRes.tv_desc)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val tvOk: TextView = view.findViewById(IdRes.tv_ok) ?: run {
            val missingId = view.resources.getResourceName(IdRes.tv_ok)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // Unlike the other sheets, this binding takes all six views, including dialogBg, and the
        // root must be a CoordinatorLayout.
        viewBinding = DialogRoomDeviceListBinding(
            view as CoordinatorLayout,
            btnClose, dialogBg, rvList,
            title, tvDesc, tvOk
        )
        arguments?.let {
            it.getParcelableArrayList<SmartDevice>("BUNDLE_ARGS_DEVICE_LIST")?.let {
                devices = it
            }
            // Mark the devices that were already selected as checked
            val selectedDevices = it.getParcelableArrayList<SmartDevice>("BUNDLE_ARGS_SELECTED_DEVICE_LIST")
            // Devices are matched by id, not by object identity, since the two lists come from
            // separate parcels; e.g. devices with ids 1, 2, 3 and selected ids 3 and 9 leave only
            // device 3 checked, and id 9 matches nothing. Flags already true stay true, and
            // nothing is set false here.
            selectedDevices?.let {
                selectedDevices.forEach { selectedDevice ->
                    devices.forEach { device ->
                        if (device.id == selectedDevice.id) {
                            device.checked = true
                        }
                    }
                }
            }

            // RoomDeviceCallback only blocks cancelling; it neither dismisses the sheet nor
            // reports the item.
            deviceListAdapter = DeviceSelectAdapter(requireContext(), RoomDeviceCallback(this))
            deviceListAdapter.setItems(devices)
            viewBinding.rvList.adapter = deviceListAdapter
            deviceListAdapter.notifyDataSetChanged()

            // Both buttons share onClick, which tells them apart by view.
            viewBinding.btnClose.setOnClickListener(this)
            viewBinding.tvOk.setOnClickListener(this)
        }
        return viewBinding.root
    }

    override fun onClick(view: View) {
        when (view) {
            viewBinding.btnClose -> {
                // Close does not dismiss directly. It asks for confirmation, and only confirming
                // dismisses this dialog.
                AlertDialogFactory.create(
                    getString(CommonStringIdentifiers.warning),
                    getString(StringRes.controls_add_discard_changes_desc),
                    btnPositiveName = getString(StringRes.controls_add_yes_discard),
                    btnNegativeName = getString(StringRes.controls_add_no_stay),
                    confirmAction = { dismiss() }
                ).show(requireActivity().supportFragmentManager, "")
            }
            // The empty string is all that reaches inputCallback; dismiss runs after the callback
            // returns.
            viewBinding.tvOk -> {
                inputCallback.onInput("")
                dismiss()
            }
        }
    }

    companion object
}
