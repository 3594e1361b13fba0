/*
 * Shows HistoryEvent items as rows with a lock status icon, a formatted date and a description.
 * onCreateViewHolder inflates the row and checks each required child view in turn, throwing a
 * NullPointerException named after the first missing id. bind then fills the views from one event.
 */
package app.devices.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.jalletia.parkplace.R
import app.device.HistoryEvent
import app.permissions.DateFormatter
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import ui.binding.ItemDeviceHistoryBinding

class DeviceHistoryAdapter : BaseListAdapter<HistoryEvent, DeviceHistoryAdapter.DeviceHistoryViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_device_history, parent, false)
        // Looks up every required child view; the id of the first missing one is reported.
        var id = R.id.img_history_icon
        val imgHistoryIcon = ViewBindings.findChildViewById<ImageView>(view, id)
        if (imgHistoryIcon != null) {
            id = R.id.line
            // The line view only has to be present; it is checked but not passed to the binding.
            if (ViewBindings.findChildViewById<View>(view, id) != null) {
                id = R.id.tv_history_date
                val tvHistoryDate = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvHistoryDate != null) {
                    id = R.id.tv_history_desc
                    val tvHistoryDesc = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvHistoryDesc != null) {
                        val binding = ItemDeviceHistoryBinding(
                            view as LinearLayout,
                            imgHistoryIcon,
                            tvHistoryDate,
                            tvHistoryDesc
                        )
                        return DeviceHistoryViewHolder(binding)
                    }
                }
            }
        }
        // id still holds the resource id of the lookup that failed, so the message names the view
        // that is missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    inner class DeviceHistoryViewHolder(
        val binding: ItemDeviceHistoryBinding
    ) :
        ItemViewHolder<Any?>(binding.root) {

        /**
         * The item arrives as Any? and is cast to HistoryEvent, so binding any other type throws a
         * ClassCastException.
         */
        override fun bind(item: Any?, position: Int) {
            //Check item type
            val deviceEvent = item as HistoryEvent
            // Type 0 shows the lock-off icon and type 1 the lock-on icon; any other type shows
            // no icon.
            if (deviceEvent.type == 0L) {
                binding.imgHistoryIcon.setImageResource(R.drawable.status_lock_off_32x32_4x)
            } else if (deviceEvent.type == 1L) {
                binding.imgHistoryIcon.setImageResource(R.drawable.status_lock_on_32x32_4x)
            } else {
                // The icon is cleared here so that a recycled row does not keep the icon of an
                // earlier event.
                binding.imgHistoryIcon.setImageDrawable(null)
            }
            // The event date goes through DateFormatter.formatDate with its flag set to true; the
            // result is shown as it is.
            binding.tvHistoryDate.text = DateFormatter.formatDate(
                deviceEvent.eventDate,
                true
            )
            (binding.tvHistoryDesc as TextView).text = deviceEvent.descriptionText
        }
    }

}
