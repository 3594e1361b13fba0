/*
 * Shows handbook entries, each a pair of a number and a title, as rows that pass taps to the given
 * listener. Rows come from item_handbook, whose tv_name view is required, and each bind writes the
 * title and sets a new click handler.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.ItemHandbookBinding
import listener.ItemClickListener
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import com.jalletia.parkplace.R

class HandbookAdapter(val callback: ItemClickListener) : BaseListAdapter<Pair<Long, String>, HandbookAdapter.HandbookViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_handbook, parent, false)
        // A missing tv_name fails here at once, with its resource name in the message, rather than
        // later at bind.
        val name = ViewBindings.findChildViewById<TextView>(view, R.id.tv_name)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_name))
        val layout = view as LinearLayout
        return HandbookViewHolder(ItemHandbookBinding(layout, name), callback)
    }

    /**
     * The holder is nested rather than inner, so it gets the listener through its own constructor
     * instead of from the adapter.
     */
    class HandbookViewHolder(val binding: ItemHandbookBinding, val callback: ItemClickListener) : ItemViewHolder<Pair<Long, String>>(binding.root) {

        companion object {
            const val viewType = 0
        }

        override fun bind(item: Pair<Long, String>, position: Int) {
            // Only the second part of the pair is shown; the whole pair, number included, goes to
            // the listener on click.
            binding.handbookName.text = item.second
            binding.root.setOnClickListener { callback.onItemClick(it, item, position) }
        }
    }
}
