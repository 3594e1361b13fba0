package ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.device.SmartDevice
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import listener.ItemClickListener
import ui.binding.ItemDeviceSelectBinding

/**
 * Rows of the room device chooser (ui/dialog/RoomDeviceDialog): one check box per device showing
 * its checked flag. A tap flips the flag and hands the device and its position to callback.
 */
class DeviceSelectAdapter(
    val context: Context,
    val callback: ItemClickListener
) : BaseListAdapter<SmartDevice, DeviceSelectAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(ItemDeviceSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false), callback)
    }

    inner class ViewHolder(val binding: ItemDeviceSelectBinding, val callback: ItemClickListener) : ItemViewHolder<SmartDevice>(binding.root) {

        override fun bind(item: SmartDevice, position: Int) {
            binding.cbDevice.text = item.deviceData.name
            binding.cbDevice.isChecked = item.checked
            binding.cbDevice.setOnClickListener {
                item.checked = binding.cbDevice.isChecked
                callback.onItemClick(binding.cbDevice, item, position)
            }
        }
    }
}
