/*
 * Shows a bottom sheet listing the devices passed in its arguments; picking one dismisses the
 * sheet and hands the device to the constructor's listener through DeviceListCallback. onCreate
 * sets the sheet style, and onCreateView inflates the layout, checks the four required views and
 * builds a CoordinatorBinding. The adapter and close button are wired only when arguments are set,
 * so viewBinding always exists after onCreateView but deviceListAdapter may stay uninitialized.
 */
package ui.dialog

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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalletia.parkplace.R.style as StyleRes
import listener.ItemClickListener
import com.jalletia.parkplace.R.id as IdRes
import com.jalletia.parkplace.R.layout as LayoutIds
import ui.adapter.DeviceListAdapter
import ui.binding.CoordinatorBinding

class DeviceListDialog(val itemClickListener: ItemClickListener) : BottomSheetDialogFragment(), View.OnClickListener {

    /** The system recreates a shown sheet through this; the listener is gone, so onCreate closes it. */
    constructor() : this(ItemClickListener { _, _, _ -> })

    /**
     * Set in onCreateView; DeviceListCallback reads its layout after an item click, so it must not
     * be read before the view is created.
     */
    lateinit var viewBinding: CoordinatorBinding
    /**
     * Stays empty unless the arguments carry a list under BUNDLE_ARGS_DEVICE_LIST.
     */
    var devices = arrayListOf<SmartDevice>()
    lateinit var deviceListAdapter: DeviceListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        // The style must be set before the dialog is created, so it belongs in onCreate rather
        // than in onCreateView.
        setStyle(STYLE_NORMAL, StyleRes.MyBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val view = inflater.inflate(
            LayoutIds.dialog_device_list, container,
            false
        )
        // Each lookup throws with the resource name when the inflated layout lacks the id, so a
        // layout change fails here at once instead of later.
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
        // The cast assumes the layout's root is a CoordinatorLayout and throws ClassCastException
        // otherwise.
        viewBinding = CoordinatorBinding(
            view as CoordinatorLayout,
            btnClose, rvList,
            title, 0
        )
        // Without arguments the list gets no adapter and the close button no listener, yet the
        // layout is still returned.
        arguments?.let {
            // A missing or null list keeps the empty default.
            it.getParcelableArrayList<SmartDevice>("BUNDLE_ARGS_DEVICE_LIST")?.let {
                devices = it
            }

            // The callback holds this dialog so a click can dismiss it and reach
            // itemClickListener.
            deviceListAdapter = DeviceListAdapter(requireContext(), DeviceListCallback(this))
            deviceListAdapter.setItems(devices)
            viewBinding.recyclerView.adapter = deviceListAdapter

            viewBinding.button.setOnClickListener(this)
        }
        return viewBinding.layout
    }

    override fun onClick(view: View) {
        // Only clicks from the binding's button dismiss; other views are ignored.
        if (view == viewBinding.button) {
            dismiss()
        }
    }

    companion object
}
