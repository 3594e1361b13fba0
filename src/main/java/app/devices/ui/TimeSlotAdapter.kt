/*
 * Shows time slots as single-choice check boxes. selectedPosition holds the chosen row, and each
 * bind checks only that row. When the user checks a box, the selection moves, the old row is
 * rebound and the slot is reported to the listener. Unchecking is undone, and taps within
 * debounceMillis of the last accepted tap are reverted.
 */
package app.devices.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import condo.TimeSlot as ActivationBookingResponse
import listener.ItemClickListener
import com.jalletia.parkplace.R.id as IdRes
import com.jalletia.parkplace.R.layout as LayoutIds
import app.ui.ScheduleRowBinding
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder

class TimeSlotAdapter(val listener: ItemClickListener) : BaseListAdapter<ActivationBookingResponse, TimeSlotAdapter.TimeSlotViewHolder>() {

    /**
     * -1 means nothing is selected yet.
     */
    var selectedPosition = -1
    var lastClickTime: Long = 0L
    val debounceMillis: Long = 100

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_smart_home_activation_time_slot, parent, false)
        val id = IdRes.tvTime
        val checkBox = ViewBindings.findChildViewById<CheckBox>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val layout = view as LinearLayout
        // 1 marks the time-slot layout variant
        return TimeSlotViewHolder(ScheduleRowBinding(layout, checkBox, 1))
    }

    inner class TimeSlotViewHolder(private val binding: ScheduleRowBinding) : ItemViewHolder<Any>(binding.layout) {

        override fun bind(item: Any, position: Int) {
            item as ActivationBookingResponse
            binding.checkBox.text = item.name
            // The listener is removed before isChecked is set, so the listener left from a
            // previous bind does not fire for this programmatic change.
            binding.checkBox.setOnCheckedChangeListener(null)
            binding.checkBox.isChecked = position == selectedPosition

            binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                val currentTime = System.currentTimeMillis()
                // lastClickTime is shared by every row, so a second tap on any row within 100 ms
                // is rejected.
                if (currentTime - lastClickTime < debounceMillis) {
                    if (buttonView.isPressed) buttonView.isChecked = position == selectedPosition
                    return@setOnCheckedChangeListener
                }
                lastClickTime = currentTime
                // isPressed separates a user tap from programmatic changes. Example: with row 2
                // selected, tapping row 5 rebinds row 2 unchecked, sets selectedPosition to 5 and
                // reports row 5.
                if (buttonView.isPressed) {
                    if (isChecked) {
                        if (selectedPosition != -1) {
                            notifyItemChanged(selectedPosition)
                        }
                        selectedPosition = position
                        listener.onItemClick(item, position)
                    } else {
                        buttonView.isChecked = true
                    }
                }
            }
        }
    }

}
