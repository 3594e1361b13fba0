/*
 * Lists a weekly schedule with one row per day, showing the day name, how many actions it holds
 * and an enable switch. Row taps go to RoutineDeviceCallback. Switch changes go to a
 * ScheduleSwitchListener built from the day, this holder and the position.
 */
package app.devices.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import ui.binding.ItemRoutineDeviceBinding
import callback.RoutineDeviceCallback
import com.jalletia.parkplace.R
import app.device.WeeklySchedule
import java.util.Locale

class RoutineDeviceAdapter(
    val context: Context,
    private val callback: RoutineDeviceCallback
) :
    BaseListAdapter<WeeklySchedule, RoutineDeviceAdapter.RoutineDeviceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_routine_device, parent, false)
        return RoutineDeviceViewHolder(ItemRoutineDeviceBinding.bind(view), callback)
    }

    inner class RoutineDeviceViewHolder(
        @JvmField val binding: ItemRoutineDeviceBinding,
        @JvmField val callback: RoutineDeviceCallback
    ) : ItemViewHolder<WeeklySchedule>(binding.root) {

        override fun bind(item: WeeklySchedule, position: Int) {
            // Lowercases the day and then capitalises the first letter, so "MONDAY" becomes
            // "Monday".
            binding.tvDayOfWeek.text = item.dayOfWeek.lowercase(Locale.getDefault()).replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
            binding.tvActionCount.text = context.getString(
                R.string.controls_action_count,
                item.smartDeviceScheduleConfigs.size
            )
            // The singular wording replaces the count text only when the day has exactly one
            // action.
            if (item.smartDeviceScheduleConfigs.size == 1) {
                binding.tvActionCount.text = context.getString(R.string.controls_action_single)
            }
            // A day with no actions cannot be toggled, but its switch still shows the stored
            // enabled flag.
            binding.btnToggle.isEnabled = item.smartDeviceScheduleConfigs.isNotEmpty()
            binding.btnToggle.isChecked = item.enabled

            // This listener is attached after isChecked has been set, so setting the checked state
            // above does not reach it.
            binding.btnToggle.setOnCheckedChangeListener(ScheduleSwitchListener(item, this, position))

            binding.root.setOnClickListener {
                callback.onItemClick(binding.root, item, position)
            }
        }
    }
}
