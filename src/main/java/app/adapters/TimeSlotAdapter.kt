package app.adapters

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.jalletia.parkplace.R
import app.ui.ScheduleRowBinding
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import condo.TimeSlot as TimeSlotItem
import listener.ItemClickListener
import android.view.LayoutInflater

/**
 * Single-choice list of time slots: at most one box is meant to be checked, the one at
 * selectedPosition.
 */
class TimeSlotAdapter (
    private val listener: ItemClickListener
) : BaseListAdapter<TimeSlotItem, TimeSlotAdapter.TimeSlotViewHolder>() {
    var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Time of the last change the listener accepted; zero until the first one.
     */
    private var lastClickTime = 0L
    private val clickDelay: Long = 100

    inner class TimeSlotViewHolder(private val binding: ScheduleRowBinding) : ItemViewHolder<Any>(binding.layout) {
        override fun bind(itemData: Any, position: Int) {
            val item = itemData as TimeSlotItem
            binding.checkBox.text = item.name
            // The listener from an earlier bind is detached first, so this change reaches no listener.
            binding.checkBox.setOnCheckedChangeListener(null)
            binding.checkBox.isChecked = position == selectedPosition

            binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                val currentTime = System.currentTimeMillis()
                // A change closer than clickDelay ms to the previous one is dropped and leaves the
                // selection untouched; a tapped box is put back to match it.
                if (currentTime - lastClickTime < clickDelay) {
                    if (buttonView.isPressed) buttonView.isChecked = position == selectedPosition
                    return@setOnCheckedChangeListener
                }
                lastClickTime = currentTime

                // Only touches count. Changes made in code have isPressed false.
                if (buttonView.isPressed) {
                    if (isChecked) {
                        // Deselect the previously selected item
                        if (selectedPosition != RecyclerView.NO_POSITION) {
                            // The old row is rebound after selectedPosition moves below, so its
                            // box comes back unchecked.
                            notifyItemChanged(selectedPosition)
                        }

                        // Select the current item
                        selectedPosition = position
                        listener.onItemClick(item, position)
                    } else {
                        // Prevent unchecking the last checked item
                        buttonView.isChecked = true
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_time_slot, parent, false)
        val id = R.id.tvTime
        val box = ViewBindings.findChildViewById(view, id) as CheckBox?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val layout = view as LinearLayout
        return TimeSlotViewHolder(
            ScheduleRowBinding(layout, box, 0)
        )
    }

}
