/*
 * Shows each smart device as a tappable row with its name, icon and active-routine count. Each tap
 * is sent to an ItemClickListener with the row view, the device and its position.
 */
package app.devices.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import com.bumptech.glide.Glide
import com.jalletia.parkplace.R
import listener.ItemClickListener
import app.device.SmartDevice
import ui.binding.ItemRoutineBinding

class RoutineAdapter(
    val context: Context,
    private val callback: ItemClickListener,
) :
    BaseListAdapter<SmartDevice, RoutineAdapter.RoutineViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_routine, parent, false)
        return RoutineViewHolder(ItemRoutineBinding.bind(view), callback)
    }

    inner class RoutineViewHolder(
        private val binding: ItemRoutineBinding,
        private val callback: ItemClickListener
    ) : ItemViewHolder<SmartDevice>(binding.root) {

        override fun bind(item: SmartDevice, position: Int) {
            binding.controlName.text = item.deviceData.name
            // The count wording is set first and then replaced by the singular string only when
            // the count is exactly 1. So 0 or 3 show the count form and 1 shows the single form.
            binding.controlStatus.text = context.getString(R.string.controls_active_routine_count, item.activeRoutinesCount)
            if (item.activeRoutinesCount == 1L) {
                binding.controlStatus.text = context.getString(R.string.controls_active_routine_single)
            }
            // Devices with this vendor tag load their icon from tuyaIcon through Glide. All other
            // devices use a bundled drawable resource id.
            if (item.vendor == "TUYA_CLIENT") {
                Glide.with(context).load(item.tuyaIcon).into(binding.imgControl)
            } else {
                binding.imgControl.setImageResource(item.deviceData.iconId)
            }
            // The listener is set again on every bind, so a recycled row reports its current item
            // and position.
            binding.root.setOnClickListener {
                callback.onItemClick(binding.root, item, position)
            }
        }
    }
}
