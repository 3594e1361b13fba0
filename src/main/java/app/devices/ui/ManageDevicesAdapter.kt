/*
 * Shows a list of SmartDevice rows for managing devices. Each row has the device name, its group's
 * name, an icon, a remove button and a drag handle. onCreateViewHolder checks that each of the six
 * child views exists and throws a NullPointerException naming the first one that is missing. bind
 * fills the row and sends drag starts and removals to the DeviceCallback. When manageMode is true,
 * the remove button is hidden on every row.
 */
package app.devices.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.jalletia.parkplace.R
import app.device.SmartDevice
import listener.DeviceCallback
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import ui.binding.ItemManageDevicesBinding
import com.bumptech.glide.Glide

class ManageDevicesAdapter(
    val context: Context,
    val manageMode: Boolean,
    val callback: DeviceCallback
) : BaseListAdapter<SmartDevice, ManageDevicesAdapter.ManageDevicesViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_manage_devices, parent, false)
        // Looks up every required child view; the id of the first missing one is reported.
        var id = R.id.btn_remove
        val btnRemove = ViewBindings.findChildViewById<ImageButton>(view, id)
        if (btnRemove != null) {
            id = R.id.btn_shuffle
            val btnShuffle = ViewBindings.findChildViewById<ImageView>(view, id)
            if (btnShuffle != null) {
                id = R.id.control_name
                val controlName = ViewBindings.findChildViewById<TextView>(view, id)
                if (controlName != null) {
                    id = R.id.control_status
                    val controlStatus = ViewBindings.findChildViewById<TextView>(view, id)
                    if (controlStatus != null) {
                        id = R.id.img_control
                        val imgControl = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (imgControl != null) {
                            id = R.id.line
                            val line = ViewBindings.findChildViewById<View>(view, id)
                            if (line != null) {
                                val binding = ItemManageDevicesBinding(
                                    view as LinearLayout,
                                    btnRemove,
                                    btnShuffle,
                                    controlName,
                                    controlStatus,
                                    imgControl,
                                    line
                                )
                                return ManageDevicesViewHolder(binding, callback)
                            }
                        }
                    }
                }
            }
        }
        // id holds the id of the lookup that failed, so the message names the view that is
        // missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    inner class ManageDevicesViewHolder(
        val binding: ItemManageDevicesBinding,
        val callback: DeviceCallback
    ) : ItemViewHolder<Any?>(binding.root) {
        /**
         * The item is cast to SmartDevice, so binding any other type throws a ClassCastException.
         */
        override fun bind(item: Any?, position: Int) {
            //Check item type
            val smartDevice = item as SmartDevice
            binding.controlName.text = smartDevice.deviceData.name
            // The second text line shows the name of the device's group, not a device status.
            binding.controlStatus.text = smartDevice.smartDeviceGroup.name
            (binding.btnRemove as ImageButton).visibility = View.VISIBLE
            (binding.btnShuffle as ImageView).visibility = View.VISIBLE
            // Both buttons are made visible first so that a recycled holder loses any earlier
            // hiding; after that, manageMode alone decides whether remove is hidden.
            if (manageMode) {
                (binding.btnRemove as ImageButton).visibility = View.GONE
            }
            (binding.btnShuffle as ImageView).setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    callback.onDragStart(this)
                }
                true
            }
            // Only the vendor string "TUYA_CLIENT" loads tuyaIcon through Glide into the image.
            // Any other vendor uses the device's iconId drawable resource.
            when (smartDevice.vendor) {
                "TUYA_CLIENT" -> {
                    Glide.with(context)
                        .load(smartDevice.tuyaIcon)
                        .into(binding.imgControl as ImageView)
                }
                else -> {
                    (binding.imgControl as ImageView).setImageResource(smartDevice.deviceData.iconId)
                }
            }
            (binding.btnRemove as ImageButton).setOnClickListener {
                // The position sent is the one this bind received; the listener is set again on
                // each bind.
                callback.onDeviceRemoved(it, smartDevice, position)
            }
        }
    }
}
