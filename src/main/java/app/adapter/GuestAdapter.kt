/*
 * Turns guest items into list rows: onCreateViewHolder inflates the guest row layout, checks that
 * each child view it needs is present and wraps them in a binding, and GuestViewHolder.bind then
 * fills in the first name and a formatted date from a GuestItem. Row taps go to the
 * ItemClickListener given to the adapter, together with the item and its position.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.jalletia.parkplace.R
import listener.ItemClickListener
import app.event.GuestItem
import app.permissions.DateFormatter
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import androidx.viewbinding.ViewBindings as ViewLookup
import ui.binding.ItemGuestBinding

class GuestAdapter(context: Context, private val callback: ItemClickListener) : BaseListAdapter<GuestItem, GuestAdapter.GuestViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): GuestViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_guest, parent, false)
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.btn_details
        val btnDetails = ViewLookup.findChildViewById(view, missingId) as ImageButton?
        if (btnDetails != null) {
            missingId = R.id.layout_btn
            val layoutBtn = ViewLookup.findChildViewById(view, missingId) as LinearLayout?
            if (layoutBtn != null) {
                missingId = R.id.tv_date
                val tvDate = ViewLookup.findChildViewById(view, missingId) as TextView?
                if (tvDate != null) {
                    missingId = R.id.tv_guest_name
                    val tvGuestName = ViewLookup.findChildViewById(view, missingId) as TextView?
                    if (tvGuestName != null) {
                        // The layout's root must be a LinearLayout, or this cast fails before the
                        // holder is built.
                        val binding = ItemGuestBinding(view as LinearLayout, btnDetails, layoutBtn, tvDate, tvGuestName)
                        return GuestViewHolder(binding, callback)
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId still holds that view's id, so the
        // message names the first missing view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    class GuestViewHolder(internal val binding: ItemGuestBinding, private val callback: ItemClickListener) : ItemViewHolder<GuestItem>(binding.root) {

        override fun bind(item: GuestItem, position: Int) {
            binding.tvGuestName.text = item.firstName
            binding.tvDate.text = DateFormatter.format(item.updatedDate, true)
            // The listener is set again on every bind, so a recycled row reports its current item
            // and position rather than those of an earlier one.
            binding.root.setOnClickListener {
                callback.onClick(it, item, position)
            }
        }
    }
}
