/*
 * Lists Announcement rows for one handbook category. Holders are inflated from the parent's
 * context. bind sets the caption and description text, and routes taps to the callback.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import condo.Announcement
import databinding.ItemDocumentBinding
import listener.ItemClickListener

/** The documents of a handbook category, one row each (caption and description); a tap hands the document on. */
class HandbookDocumentAdapter(val callback: ItemClickListener) :
    BaseListAdapter<Announcement, HandbookDocumentAdapter.DocumentViewHolder>() {

    /**
     * Uses parent.context, which is why the constructor takes no Context.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        DocumentViewHolder(ItemDocumentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class DocumentViewHolder(val binding: ItemDocumentBinding) : ItemViewHolder<Announcement>(binding.root) {
        override fun bind(item: Announcement, position: Int) {
            binding.tvCaption.text = item.caption
            binding.tvDescription.text = item.description
            // The callback receives the tapped view, the Announcement and its adapter position;
            // the listener is set again on every bind for recycled rows.
            binding.root.setOnClickListener { callback.onItemClick(it, item, position) }
        }
    }
}
