/*
 * Shows time slots as check boxes of which at most one is selected, and reports each new selection
 * to the listener. The adapter holds the selected position and the time of the last accepted
 * change. Each bind restores the box from selectedPosition and installs a listener that ignores
 * changes within debounceMillis and refuses unchecking by the user. On a new pick, that listener
 * rebinds the old row before it moves the selection.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import listener.ItemClickListener
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import app.ui.ScheduleRowBinding
import com.jalletia.parkplace.R
import condo.TimeSlot
import java.text.SimpleDateFormat
import java.util.Date

class TimeSlotAdapter(val callback: ItemClickListener, val showName: Boolean) : BaseListAdapter<TimeSlot, TimeSlotAdapter.TimeSlotViewHolder>() {

    /**
     * -1 means no slot is selected; any other value is the adapter position of the checked slot.
     */
    var selectedPosition = -1
    /**
     * Time in milliseconds of the last change the listener accepted; the starting value 0 lets the
     * first change through.
     */
    var createdAt: Long = 0L
    val debounceMillis = 100L;

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_key_collection_time_slot, parent, false)
        val checkBox = ViewBindings.findChildViewById<CheckBox>(view, R.id.tvTime)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvTime))
        val layout = view as LinearLayout
        return TimeSlotViewHolder(ScheduleRowBinding(layout, checkBox, 2))
    }

    inner class TimeSlotViewHolder(val binding: ScheduleRowBinding) : ItemViewHolder<TimeSlot>(binding.layout) {

        private val viewType = 0

        override fun bind(item: TimeSlot, position: Int) {
            if (showName) {
                binding.checkBox.text = item.name
            } else {
                // Uses a 12-hour clock with an AM/PM marker in the default time zone, so a start
                // at half past nine in the evening shows as 09:30 PM.
                val dateFormat = SimpleDateFormat("hh:mm a")
                val startTime = item.from
                var startTimeStr = ""
                try {
                    startTimeStr = dateFormat.format(Date(startTime))
                } catch (_: Exception) { }
                binding.checkBox.text = startTimeStr
            }
            // Removing the old listener first keeps the isChecked assignment below from running a
            // listener left over from an earlier bind of this recycled holder.
            binding.checkBox.setOnCheckedChangeListener(null)
            binding.checkBox.isChecked = position == selectedPosition
            binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                val currentTime = System.currentTimeMillis()
                // With debounceMillis at 100 and the last accepted change at 1000, a change at
                // 1050 is dropped and one at 1100 is accepted.
                if (currentTime - createdAt < debounceMillis) {
                    // A dropped user tap is undone by setting the box back to whether this row is
                    // the selected one.
                    if (buttonView.isPressed) buttonView.isChecked = position == selectedPosition
                    return@setOnCheckedChangeListener
                }
                createdAt = currentTime
                // isPressed limits the selection logic to user touches; changes made in code while
                // the box is not pressed have no effect here.
                if (buttonView.isPressed) {
                    if (isChecked) {
                        if (selectedPosition != -1) {
                            // Asks for a rebind of the previous row. By the time that row is
                            // rebound, selectedPosition points here, so it is drawn unchecked.
                            notifyItemChanged(selectedPosition)
                        }
                        selectedPosition = position
                        callback.onItemClick(item, position)
                    } else {
                        // Tapping the checked box checks it again, so the user can move a
                        // selection but cannot clear it.
                        buttonView.isChecked = true
                    }
                }
            }
        }
    }
}
