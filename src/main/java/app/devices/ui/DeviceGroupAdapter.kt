/*
 * Shows one row per DeviceGroup, with its name, a device count that works as an expand toggle, and
 * either a "no devices" layout or a nested list of the group's devices. Each bind creates a fresh
 * DeviceListAdapter for the nested list. Its device events go through a GroupSwitchListener, which
 * reports them to the group's callback with the group row's position. Expanding is handled outside
 * this adapter: bind only reads deviceGroup.expanded, and a tap on the count just calls
 * onGroupExpanded, so the caller must update the flag and rebind.
 */
package app.devices.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.jalletia.parkplace.R
import app.device.DeviceGroup
import callback.GroupCallback
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import ui.binding.ItemDeviceGroupBinding

class DeviceGroupAdapter(val context: Context, val callback: GroupCallback) :
    BaseListAdapter<DeviceGroup, DeviceGroupAdapter.DeviceGroupViewHolder>() {
    /**
     * The field holds the nested adapter of whichever row was bound most recently, because every
     * bind replaces it.
     */
    lateinit var smartDeviceAdapter: DeviceListAdapter
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_device_group, parent, false)
        // Looks up every required child view; the id of the first missing one is reported.
        var id = R.id.layout_no_devices
        val layoutNoDevices = ViewBindings.findChildViewById<RelativeLayout>(view, id)
        if (layoutNoDevices != null) {
            id = R.id.rv_devices
            val rvDevices = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (rvDevices != null) {
                id = R.id.tv_device_count
                val tvDeviceCount = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvDeviceCount != null) {
                    id = R.id.tv_room
                    val tvRoom = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvRoom != null) {
                        val binding = ItemDeviceGroupBinding(
                            view as LinearLayout,
                            layoutNoDevices,
                            rvDevices,
                            tvDeviceCount,
                            tvRoom
                        )
                        return DeviceGroupViewHolder(binding, callback)
                    }
                }
            }
        }
        // This is reached only when a lookup failed; id still holds the resource id of that first
        // missing view, so its name appears in the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * The class is an inner class so that bind can use the adapter's context and assign the
     * adapter's smartDeviceAdapter field.
     */
    inner class DeviceGroupViewHolder(
        val binding: ItemDeviceGroupBinding,
        val callback: GroupCallback
    ) : ItemViewHolder<Any?>(binding.root as LinearLayout) {
        override fun bind(item: Any?, position: Int) {
            //Check item type
            val deviceGroup = item as DeviceGroup
            (binding.tvRoom as TextView).text = deviceGroup.name
            // A size of exactly 1 picks the singular string and any other size, 0 included, picks
            // the plural one. For example, 3 devices gives the plural string filled with 3.
            val total = if (deviceGroup.smartDevices.size != 1) {
                R.string.controls_multiple_devices_total
            } else {
                R.string.controls_single_device_total
            }
            (binding.tvDeviceCount as TextView).text = context.getString(total, deviceGroup.smartDevices.size)

            //check if device list is empty or not
            when {
                // An empty group shows the placeholder and hides both the count and the list, so
                // an empty group has nothing to tap to expand.
                deviceGroup.smartDevices.size == 0 -> {
                    (binding.layoutNoDevices as RelativeLayout).visibility = View.VISIBLE
                    (binding.tvDeviceCount as TextView).visibility = View.GONE
                    (binding.rvDevices as RecyclerView).visibility = View.GONE
                }
                else -> {
                    (binding.layoutNoDevices as RelativeLayout).visibility = View.GONE
                    (binding.tvDeviceCount as TextView).visibility = View.VISIBLE
                    // An expanded group shows the list with a down chevron and a collapsed one
                    // hides it with a right chevron. Both branches set every view, so a reused
                    // holder shows no state left over from an earlier row.
                    if (deviceGroup.expanded) {
                        (binding.rvDevices as RecyclerView).visibility = View.VISIBLE
                        (binding.tvDeviceCount as TextView).setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.system_chevron_down_22x22_4x,
                            0
                        )
                    } else {
                        (binding.rvDevices as RecyclerView).visibility = View.GONE
                        (binding.tvDeviceCount as TextView).setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.system_chevron_right_22x22_4x,
                            0
                        )
                    }
                }
            }

            (binding.tvDeviceCount as TextView).setOnClickListener { callback.onGroupExpanded(it, deviceGroup, position) }
            // The listener keeps the group row's position, so nested switch toggles refresh and
            // report this row, not the device's position inside the inner list.
            smartDeviceAdapter = DeviceListAdapter(
                context,
                GroupSwitchListener(this@DeviceGroupAdapter, this, position)
            )
            (binding.rvDevices as RecyclerView).adapter = smartDeviceAdapter
            smartDeviceAdapter.setItems(deviceGroup.smartDevices)
            (binding.root as LinearLayout).setOnClickListener {
                // A tap anywhere else on the row selects the room, apart from the count, which has
                // its own listener.
                callback.onRoomSelected(it, deviceGroup, position)
            }
        }
    }
}
