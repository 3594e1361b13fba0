/*
 * Displays booking rows in a RecyclerView list. onCreateViewHolder inflates item_booking, checks
 * each child view it needs by id, wraps them in a BookingRowBinding and returns a
 * BookingViewHolder. bind copies one BookingItem into those views, loads the facility image with
 * Glide, picks the background by booking type, optionally shows a time zone label and sends taps
 * to the ItemClickListener. The adapter's Context supplies strings, colors and the Glide request,
 * and its showTimeZone and appTimeZone settings reach every row.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.jalletia.parkplace.R
import com.jalletia.parkplace.R.color as ColorIds
import listener.ItemClickListener
import com.jalletia.resi_booking.data.model.BookingItem
import app.permissions.DateFormatter
import app.ui.BookingRowBinding
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import com.bumptech.glide.Glide
import androidx.viewbinding.ViewBindings
import java.util.Date
import java.util.TimeZone

/**
 * Takes the Context used for resources and image loading, the listener that receives row taps, and
 * the time zone settings shared by all rows.
 */
class BookingAdapter(
    private val context: Context,
    private val listener: ItemClickListener,
    private val showTimeZone: Boolean,
    private val appTimeZone: String
): BaseListAdapter<BookingItem, BookingAdapter.BookingViewHolder>() {
    inner class BookingViewHolder(
        private val binding: BookingRowBinding,
        private val callback: ItemClickListener,
        private val showTimeZone: Boolean,
        appTimeZone: String
    ): ItemViewHolder<Any>(binding.root) {
        override fun bind(itemData: Any, position: Int) {
            // The holder accepts Any, so a list element that is not a BookingItem makes this cast
            // throw ClassCastException.
            val item = itemData as BookingItem

            // With no facility the location text is set to null, which a TextView shows as empty.
            binding.location.text = item.facility?.name
            binding.date.text = DateFormatter.formatDate(item.from, false)
            binding.time.text = DateFormatter.formatTimeRange(item.from, item.to)
            // requestNo is inserted as the format argument of the booking_booking_ref string
            // resource.
            binding.ref.text = context.getString(R.string.booking_booking_ref, item.requestNo)
            // When facility is null the icon's image is cleared, so a recycled row does not keep
            // the previous booking's image.
            item.facility?.let {
                Glide.with(context).load(it.imagePath).into(binding.icon)
            } ?: Glide.with(context).clear(binding.icon)

            // The booking type selects the row background.
            when(item.type) {
                0 -> {
                    binding.background.setBackgroundColor(context.getColor(android.R.color.white))
                    binding.status.visibility = View.VISIBLE
                    binding.status.text = item.status
                }
                1 -> {
                    binding.background.setBackgroundColor(context.getColor(ColorIds.background_light))
                    binding.status.visibility = View.VISIBLE
                    binding.status.text = item.status
                }
            }

            if (showTimeZone) {
                binding.timezone.visibility = View.VISIBLE
                // The label comes from the configured app zone, using the daylight-saving short
                // name only when that zone is in daylight time at the booking's start.
                val zone = TimeZone.getTimeZone(appTimeZone)
                // item.from is read as epoch milliseconds; for example, with appTimeZone
                // "America/New_York" a booking starting in July gives "EDT" and one in January
                // gives "EST", and an id TimeZone does not recognise falls back to GMT.
                val tz = zone.getDisplayName(zone.inDaylightTime(Date(item.from)), TimeZone.SHORT)
                binding.timezone.text = tz
            } else {
                binding.timezone.visibility = View.GONE
            }

            // position is captured when the row is bound, so the listener gets that bind-time
            // position together with the item.
            binding.root.setOnClickListener { callback.onItemClick(item, position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_booking, parent, false)
        // The layout's root must be a LinearLayout, otherwise this cast throws before any child
        // lookup.
        val layout = view as LinearLayout
        // Each required child view is looked up in turn; the first missing one is reported.
        var id = R.id.img_booking_icon
        val icon = ViewBindings.findChildViewById(view, id) as ImageView?
        if (icon != null) {
            id = R.id.img_booking_wrapper
            // The card wrapper and the line are only checked for presence; neither is passed to
            // the binding.
            if ((ViewBindings.findChildViewById(view, id) as CardView?) != null) {
                id = R.id.line
                if (ViewBindings.findChildViewById<View>(view, id) != null) {
                    id = R.id.tv_booking_date
                    val date = ViewBindings.findChildViewById(view, id) as TextView?
                    if (date != null) {
                        id = R.id.tv_booking_location
                        val location = ViewBindings.findChildViewById(view, id) as TextView?
                        if (location != null) {
                            id = R.id.tv_booking_ref
                            val ref = ViewBindings.findChildViewById(view, id) as TextView?
                            if (ref != null) {
                                id = R.id.tv_booking_status
                                val status = ViewBindings.findChildViewById(view, id) as TextView?
                                if (status != null) {
                                    id = R.id.tv_booking_time
                                    val time = ViewBindings.findChildViewById(view, id) as TextView?
                                    if (time != null) {
                                        id = R.id.tv_timezone
                                        val timezone = ViewBindings.findChildViewById(view, id) as TextView?
                                        if (timezone != null) {
                                            // layout is passed as both of the first two arguments,
                                            // so those two binding views are the same row root.
                                            val binding = BookingRowBinding(layout, layout, icon, date, location,
                                                ref, status, time, timezone)
                                            return BookingViewHolder(binding, listener, showTimeZone, appTimeZone)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; id still holds that lookup's id, so a
        // missing tv_booking_ref is the one named in the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
