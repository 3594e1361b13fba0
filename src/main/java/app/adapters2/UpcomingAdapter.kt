/*
 * Lists upcoming activities with an icon and a short label chosen by activityType, a formatted
 * activity date and a details line built from a string resource. onCreateViewHolder requires three
 * child views of item_upcoming and reports the first missing one by name. The inner view holder
 * uses the adapter's context for the details string and hands row taps to the listener.
 */
package app.adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.ItemUpcomingBinding
import listener.ItemClickListener
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import app.permissions.DateFormatter
import com.jalletia.parkplace.R
import condo.Activity2

class UpcomingAdapter(val context: Context, val callback: ItemClickListener) : BaseListAdapter<Activity2, UpcomingAdapter.UpcomingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_upcoming, parent, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.img_upcoming
        // missingId is updated before each lookup, so the throw names the view being looked up,
        // such as tv_invite_date when the first two were found.
        val image = ViewBindings.findChildViewById<ImageView>(view, R.id.img_upcoming)
        if (image != null) {
            missingId = R.id.tv_event_details
            val eventDetails = ViewBindings.findChildViewById<TextView>(view, R.id.tv_event_details)
            if (eventDetails != null) {
                missingId = R.id.tv_invite_date
                val inviteDate = ViewBindings.findChildViewById<TextView>(view, R.id.tv_invite_date)
                if (inviteDate != null) {
                    // A root that is not a LinearLayout throws ClassCastException here.
                    val layout = view as LinearLayout
                    return UpcomingViewHolder(ItemUpcomingBinding(layout, image, eventDetails, inviteDate), callback)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    inner class UpcomingViewHolder(val binding: ItemUpcomingBinding, val callback: ItemClickListener) : ItemViewHolder<Activity2>(binding.root) {

        private val viewType = 0

        override fun bind(item: Activity2, position: Int) {
            val activityType = item.activityType;
            // Only the three known type strings set an image; any other type matches no branch,
            // and the image is not set here.
            when (activityType) {
                "FACILITY_BOOKING" -> {
                    binding.image.setImageResource(R.drawable.my_booking_4x);
                }

                "INVITE_EVENT" -> {
                    binding.image.setImageResource(R.drawable.invites_4x);
                }

                "FREQUENT_VISITOR" -> {
                    binding.image.setImageResource(R.drawable.my_visitor_4x);
                }
            }
            binding.inviteDate.text = DateFormatter.formatDateText(item.activityDate, true)
            // The same three types map to a label, so INVITE_EVENT becomes Invite; any other type
            // gives an empty label.
            val type = when (activityType) {
                "FACILITY_BOOKING" -> "Booking"
                "INVITE_EVENT" -> "Invite"
                "FREQUENT_VISITOR" -> "Visitor"
                else -> ""
            }
            // getString fills the resource's placeholders with the label and the activity name, in
            // that order.
            binding.eventDetails.text = context.getString(R.string.community_event_details, type, item.activityName)
            // Taps report the view, the activity and the position given at this bind.
            binding.root.setOnClickListener { callback.onItemClick(it, item, position) }
        }
    }
}
