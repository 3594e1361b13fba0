/*
 * Builds list rows for visitor items that are either frequent visitors or events.
 * onCreateViewHolder inflates the visitor row layout, requires every child view to exist and packs
 * them into a binding. VisitorViewHolder.bind then picks a branch on item.type and fills in the
 * title, icon, date text, and either the status or the guest count. The inner holder uses the
 * adapter's context for Glide and string resources, and the showTimezone flag passed to the
 * adapter decides whether event rows show a zone name. Taps go to the ItemClickListener with the
 * item and its position.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jalletia.parkplace.R
import listener.ItemClickListener
import app.event.DayOfWeekFrequency
import app.event.Event
import app.event.FrequentVisitor
import app.event.VisitorItem
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import androidx.viewbinding.ViewBindings as ViewLookup
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import ui.binding.ItemVisitorBinding

class VisitorAdapter(private val context: Context, private val callback: ItemClickListener, private val showTimezone: Boolean) : BaseListAdapter<VisitorItem, VisitorAdapter.VisitorViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): VisitorViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_visitor, parent, false)
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.img_invite_icon
        val imgInviteIcon = ViewLookup.findChildViewById(view, missingId) as ImageView?
        if (imgInviteIcon != null) {
            missingId = R.id.line
            // The view with id line must exist, but it is not kept in the binding.
            if (ViewLookup.findChildViewById<View>(view, missingId) != null) {
                missingId = R.id.tv_frequent_visitor_status
                val tvFrequentVisitorStatus = ViewLookup.findChildViewById(view, missingId) as TextView?
                if (tvFrequentVisitorStatus != null) {
                    missingId = R.id.tv_invite_date_time
                    val tvInviteDateTime = ViewLookup.findChildViewById(view, missingId) as TextView?
                    if (tvInviteDateTime != null) {
                        missingId = R.id.tv_invite_guest_count
                        val tvInviteGuestCount = ViewLookup.findChildViewById(view, missingId) as TextView?
                        if (tvInviteGuestCount != null) {
                            missingId = R.id.tv_invite_title
                            val tvInviteTitle = ViewLookup.findChildViewById(view, missingId) as TextView?
                            if (tvInviteTitle != null) {
                                missingId = R.id.tv_timezone
                                val tvTimezone = ViewLookup.findChildViewById(view, missingId) as TextView?
                                if (tvTimezone != null) {
                                    // The root must be a LinearLayout for this cast to succeed.
                                    val binding = ItemVisitorBinding(view as LinearLayout, imgInviteIcon, tvFrequentVisitorStatus, tvInviteDateTime, tvInviteGuestCount, tvInviteTitle, tvTimezone)
                                    return VisitorViewHolder(binding, callback, showTimezone)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; missingId still holds that view's id, so the message
        // names the first missing view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Declared inner so that bind can reach the adapter's context for Glide calls and string
     * lookups.
     */
    inner class VisitorViewHolder(private val binding: ItemVisitorBinding, private val callback: ItemClickListener, private val timezoneVisible: Boolean) : ItemViewHolder<VisitorItem>(binding.root) {

        /**
         * Rows are recycled, so each branch sets the visibility of every view it toggles. An item
         * whose type is not 0, 1 or 2 leaves all views as they were last bound and only gets a
         * fresh click listener.
         */
        override fun bind(item: VisitorItem, position: Int) {
            // Type 1 is a frequent visitor; types 0 and 2 are shown as invites.
            when (item.type) {
                1 -> {
                    // The cast relies on type 1 items being FrequentVisitor instances; otherwise
                    // it throws ClassCastException.
                    val visitor: FrequentVisitor = item as FrequentVisitor
                    binding.tvInviteTitle.text = visitor.firstName
                    // Clearing first cancels any Glide load still pending from an earlier event
                    // bound to this row, so that load cannot later overwrite the fixed icon.
                    Glide.with(context).clear(binding.imgInviteIcon)
                    binding.imgInviteIcon.setImageResource(R.drawable.my_visitor_4x)
                    binding.tvInviteGuestCount.visibility = View.GONE
                    binding.tvTimezone.visibility = View.GONE
                    // There is one slot per weekday, Monday first, so the output follows weekday
                    // order whatever order the frequencies arrive in. A repeated day just
                    // overwrites its slot, and unrecognised strings are skipped.
                    val days = arrayListOf("", "", "", "", "", "", "")
                    if (visitor.dayOfWeekFrequencies != null) {
                        for (frequency: DayOfWeekFrequency in visitor.dayOfWeekFrequencies) {
                            // Each known upper-case name is lower-cased and its first letter
                            // title-cased in the default locale; for example, FRIDAY becomes
                            // Friday.
                            when (frequency.dayOfWeek) {
                                "MONDAY" -> days[0] = frequency.dayOfWeek.lowercase(Locale.getDefault()).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                                "TUESDAY" -> days[1] = frequency.dayOfWeek.lowercase(Locale.getDefault()).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                                "WEDNESDAY" -> days[2] = frequency.dayOfWeek.lowercase(Locale.getDefault()).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                                "THURSDAY" -> days[3] = frequency.dayOfWeek.lowercase(Locale.getDefault()).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                                "FRIDAY" -> days[4] = frequency.dayOfWeek.lowercase(Locale.getDefault()).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                                "SATURDAY" -> days[5] = frequency.dayOfWeek.lowercase(Locale.getDefault()).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                                "SUNDAY" -> days[6] = frequency.dayOfWeek.lowercase(Locale.getDefault()).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                            }
                        }
                    }

                    val daysList = mutableListOf<String>()
                    for (day: String in days) {
                        if (day != "") {
                                daysList.add(day)
                        }
                    }
                    // Worked example: frequencies FRIDAY then MONDAY fill slots 4 and 0, which
                    // builds "Monday, Friday, ". The substring drops the trailing comma and space,
                    // so the text becomes "Every Monday, Friday". With no matched days the text
                    // stays empty.
                    var dateTextValue = ""
                    if (daysList.isNotEmpty()) {
                        for (day: String in daysList) {
                            dateTextValue += "$day, "
                        }
                        dateTextValue = "Every " + dateTextValue.substring(0, dateTextValue.length - 2)
                    }
                    binding.tvInviteDateTime.text = dateTextValue
                    // The status line is shown only for suspended visitors; otherwise it is
                    // hidden, so a recycled row cannot keep it.
                    if (visitor.suspended) {
                        binding.tvFrequentVisitorStatus.visibility = View.VISIBLE
                        binding.tvFrequentVisitorStatus.text = context.getString(R.string.frequent_suspended)
                    } else {
                        binding.tvFrequentVisitorStatus.visibility = View.GONE
                    }
                }
                0, 2 -> {
                    // Types 0 and 2 must be Event instances for this cast to succeed.
                    val event: Event = item as Event
                    binding.tvInviteTitle.text = event.name
                    Glide.with(context).clear(binding.imgInviteIcon)
                    // The invites icon stays as a fallback when the event has no image path;
                    // otherwise Glide replaces it once the load completes.
                    binding.imgInviteIcon.setImageResource(R.drawable.invites_4x)
                    binding.tvFrequentVisitorStatus.visibility = View.GONE
                    binding.tvInviteGuestCount.visibility = View.VISIBLE
                    var dateText = ""
                    // The pattern gives the day, short month name, four-digit year and 12-hour
                    // time with an AM/PM marker. Any exception while formatting leaves the date
                    // text empty.
                    try {
                        val millisecond = event.from
                        val formatter = SimpleDateFormat("dd MMM yyyy, hh:mma")
                        dateText = formatter.format(Date(millisecond))
                    } catch (e: Exception) {
                    }
                    binding.tvInviteDateTime.text = dateText
                    if (event.imagePath != null) {
                        Glide.with(context).load(event.imagePath).into(binding.imgInviteIcon)
                    }
                    // registeredCount fills the format argument of the invite_guest_count string
                    // resource.
                    binding.tvInviteGuestCount.text = context.getString(R.string.invite_guest_count, event.registeredCount)
                    if (timezoneVisible) {
                        binding.tvTimezone.visibility = View.VISIBLE
                        // Selects the short standard or daylight-saving name of the device
                        // default zone, as in effect at the event's start.
                        val timeZone: TimeZone = TimeZone.getDefault()
                        val tzDisplayName: String = timeZone.getDisplayName(timeZone.inDaylightTime(Date(event.from)), TimeZone.SHORT)
                        binding.tvTimezone.text = tzDisplayName
                    } else {
                        binding.tvTimezone.visibility = View.GONE
                    }
                }
            }
            // Reassigned on every bind, so the callback receives this row's current item and
            // position.
            binding.root.setOnClickListener {
                callback.onClick(it, item, position)
            }
        }
    }
}
