/*
 * Shows each SmartDevice as one row of the shared option layout. onCreateViewHolder inflates the
 * row and hands the adapter's callback to the holder, and bind fills the row with the device name
 * and reports taps.
 */
package ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemOptionBinding
import app.device.SmartDevice
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import listener.ItemClickListener

/**
 * Rows of the device picker (ui/dialog/DeviceListDialog): one device name each. A tap hands the
 * device and its position to callback.
 */
class DeviceListAdapter(
    val context: Context,
    val callback: ItemClickListener
) : BaseListAdapter<SmartDevice, DeviceListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // False keeps the row detached, since RecyclerView adds it itself; parent still supplies
        // its layout params.
        return ViewHolder(ItemOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false), callback)
    }

    inner class ViewHolder(val binding: ItemOptionBinding, val callback: ItemClickListener) : ItemViewHolder<SmartDevice>(binding.root) {

        override fun bind(item: SmartDevice, position: Int) {
            binding.tvOption.text = item.deviceData.name
            binding.imgSelected.visibility = View.INVISIBLE
            // Set again on each bind so a recycled row reports its current device and position.
            binding.root.setOnClickListener { callback.onItemClick(binding.root, item, position) }
        }
    }
}
