/*
 * Displays facilities as list rows. onCreateViewHolder inflates item_facility, requires the image
 * and name children by id, and wraps them together with the root in a FacilityItemBinding. bind
 * then shows one Facility's name and its Glide-loaded icon, and forwards taps with the item and
 * its position to the ItemClickListener.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.jalletia.parkplace.R
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import com.bumptech.glide.Glide
import com.jalletia.sphlib.view.CustomAspectImageView
import app.bindings.FacilityItemBinding
import com.jalletia.resi_booking.data.model.Facility
import listener.ItemClickListener

class FacilityAdapter(
    private val context: Context,
    private val listener: ItemClickListener
): BaseListAdapter<Facility, FacilityAdapter.FacilityViewHolder>() {
    inner class FacilityViewHolder(
        private val binding: FacilityItemBinding,
        private val callback: ItemClickListener
    ): ItemViewHolder<Any>(binding.root) {
        override fun bind(itemData: Any, position: Int) {
            // itemData is declared Any, so an element that is not a Facility throws
            // ClassCastException here.
            val item = itemData as Facility
            (binding.name as TextView).text = item.name
            Glide.with(context).load(item.iconPath).into(binding.image as CustomAspectImageView)

            // The listener receives the position as it was when the row was bound.
            binding.root.setOnClickListener { callback.onItemClick(item, position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_facility, parent, false)
        // Each required child view is looked up in turn; the first missing one is reported.
        var id = R.id.img_facility
        val image = ViewBindings.findChildViewById(view, id) as CustomAspectImageView?
        if (image != null) {
            id = R.id.tv_facility_name
            val name = ViewBindings.findChildViewById(view, id) as TextView?
            if (name != null) {
                // The root is cast only after both children are found; a root other than
                // LinearLayout throws ClassCastException.
                val layout = view as LinearLayout
                val binding = FacilityItemBinding(layout, image, name)
                return FacilityViewHolder(binding, listener)
            }
        }
        // id holds the lookup that failed, for example tv_facility_name when the image exists but
        // the name view does not.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
