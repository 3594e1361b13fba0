/*
 * Lists a routine's timed on/off actions, one row per ScheduleConfig, showing each action's kind,
 * a 12-hour time and a 1-based action number. Removal goes back through RoutineActionCallback.
 * Toggling and time changes go to listener objects that are given the holder, the item, the
 * position and this adapter.
 */
package app.devices.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import ui.binding.ItemRoutineActionBinding
import callback.RoutineActionCallback
import com.jalletia.parkplace.R
import app.device.ScheduleConfig
import java.text.SimpleDateFormat
import java.util.Date

class RoutineActionAdapter(
    val context: Context,
    val callback: RoutineActionCallback
) :
    BaseListAdapter<ScheduleConfig, RoutineActionAdapter.RoutineActionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_routine_action, parent, false)
        return RoutineActionViewHolder(ItemRoutineActionBinding.bind(view), callback)
    }

    inner class RoutineActionViewHolder(
        @JvmField val binding: ItemRoutineActionBinding,
        @JvmField val callback: RoutineActionCallback
    ) : ItemViewHolder<ScheduleConfig>(binding.root) {

        override fun bind(item: ScheduleConfig, position: Int) {
            // The kind depends on scheduleOn alone: any non-null on time makes the row an "on"
            // action, even if an off time is also set.
            binding.btnOnOff.text = context.getString(if (item.scheduleOn != null) R.string.routine_on else R.string.routine_off)
            // Shows the "on" time when set, otherwise the "off" time
            val time = item.scheduleOn ?: item.scheduleOff!!
            // Times are epoch milliseconds formatted in the default time zone, so 14:05 local
            // shows as "02:05 PM". If formatting throws, the time button is left blank.
            val timeText = try {
                SimpleDateFormat("hh:mm a").format(Date(time))
            } catch (exception: Exception) {
                ""
            }
            binding.btnTime.text = timeText
            binding.btnRemove.setOnClickListener {
                // Sends the position captured when this row was bound.
                callback.removeRoutineAction(item, position)
            }
            // The on/off label swaps the action's kind; the time opens a time picker.
            binding.btnOnOff.setOnClickListener(CardClickListener(this, item, position, this@RoutineActionAdapter, 0))
            binding.btnTime.setOnClickListener(ClickHandler(this, item, position, this@RoutineActionAdapter))
            // Position 0 is shown as action 1.
            binding.tvActionNo.text = context.getString(R.string.routine_action_no, (position + 1))
        }
    }
}
