/*
 * Lists CondoMessage items as rows with a subject, a formatted creation date and an icon shown
 * while the message is not acknowledged. onCreateViewHolder inflates item_notification and checks
 * five child views in a fixed order before it wraps them in a binding. bind then fills that
 * binding for one message and sets the row's click handler.
 */
package app.adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.ItemNotificationBinding
import listener.ItemClickListener
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import app.permissions.DateFormatter
import com.jalletia.parkplace.R
import condo.CondoMessage

class NotificationAdapter2(context: Context, val callback: ItemClickListener) : BaseListAdapter<CondoMessage, NotificationAdapter2.NotificationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false)
        // The cast runs before any lookup, so a layout whose root is not a LinearLayout fails with
        // ClassCastException before its children are checked.
        val layout = view as LinearLayout
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.btn_details
        // Each nested step first moves missingId to the next id, so the exception after the chain
        // names the first view that was absent. For example, if btn_details and img_new_icon exist
        // but line does not, it reports line.
        val detailsButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.btn_details)
        if (detailsButton != null) {
            missingId = R.id.img_new_icon
            val newIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.img_new_icon)
            if (newIcon != null) {
                missingId = R.id.line
                val line = ViewBindings.findChildViewById<View>(view, R.id.line)
                if (line != null) {
                    missingId = R.id.tv_date
                    val date = ViewBindings.findChildViewById<TextView>(view, R.id.tv_date)
                    if (date != null) {
                        missingId = R.id.tv_title
                        val title = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                        if (title != null) {
                            return NotificationViewHolder(ItemNotificationBinding(layout, detailsButton, newIcon, line, date, title), callback)
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    class NotificationViewHolder(val binding: ItemNotificationBinding, val callback: ItemClickListener) : ItemViewHolder<CondoMessage>(binding.root) {

        companion object {
            const val viewType = 0
        }

        override fun bind(item: CondoMessage, position: Int) {
            binding.subject.text = item.subject
            binding.date.text = DateFormatter.formatDate(item.createdDate, true)
            // INVISIBLE rather than GONE keeps the icon's space, so acknowledged rows and new rows
            // stay aligned. Both branches set the visibility because the holder may be reused for
            // another message.
            if(item.acknowledge) binding.newIcon.visibility = View.INVISIBLE else binding.newIcon.visibility = View.VISIBLE
            // The listener gets the tapped view, the message and the position given at this bind.
            binding.root.setOnClickListener { callback.onItemClick(it, item, position) }
        }
    }
}
