/*
 * Shows DeviceGroup rows with the room name, a device count, and a drag handle. onCreateViewHolder
 * checks the five required child views in order and throws a NullPointerException naming the first
 * one that is missing. bind fills the texts, puts a CardTouchListener on the handle, and sends
 * taps on the row to the RoomCallback with the group and its bound position.
 */
package app.devices.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.jalletia.parkplace.R
import app.device.DeviceGroup
import listener.RoomCallback
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import ui.binding.ItemRoomBinding

class RoomAdapter(val context: Context, val callback: RoomCallback) :
    BaseListAdapter<DeviceGroup, RoomAdapter.RoomViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_room, parent, false)
        // Looks up every required child view; the id of the first missing one is reported.
        var id = R.id.arrow
        val arrow = ViewBindings.findChildViewById<ImageView>(view, id)
        if (arrow != null) {
            id = R.id.btn_shuffle
            val btnShuffle = ViewBindings.findChildViewById<ImageView>(view, id)
            if (btnShuffle != null) {
                id = R.id.line
                val line = ViewBindings.findChildViewById<View>(view, id)
                if (line != null) {
                    id = R.id.tv_device_count
                    val tvDeviceCount = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvDeviceCount != null) {
                        id = R.id.tv_room
                        val tvRoom = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvRoom != null) {
                            val binding = ItemRoomBinding(
                                view as LinearLayout,
                                arrow,
                                btnShuffle,
                                line,
                                tvDeviceCount,
                                tvRoom
                            )
                            return RoomViewHolder(binding, callback)
                        }
                    }
                }
            }
        }
        // id holds the resource id of the lookup that failed, which is the name shown in the
        // exception.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    inner class RoomViewHolder(
        val binding: ItemRoomBinding,
        @JvmField val callback: RoomCallback
    ) : ItemViewHolder<Any?>(binding.root) {
        override fun bind(item: Any?, position: Int) {
            val deviceGroup = item as DeviceGroup
            (binding.tvRoom as TextView).text = deviceGroup.name
            // Exactly one device picks the singular string; 0 or more than one picks the plural.
            // For example, 0 devices gives the plural string filled with 0.
            val total = if (deviceGroup.smartDevices.size != 1) {
                R.string.controls_multiple_devices_total
            } else {
                R.string.controls_single_device_total
            }
            binding.tvDeviceCount.text = context.getString(total, deviceGroup.smartDevices.size)
            // A new CardTouchListener is attached on each bind, given this holder and the value 0.
            binding.btnShuffle.setOnTouchListener(CardTouchListener(this, 0))

            // The row passes binding.root as the clicked view, together with the group and the
            // position from this bind.
            binding.root.setOnClickListener { callback.onItemClick(binding.root, deviceGroup, position) }
        }
    }
}
