package ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemOptionBinding
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import listener.ItemClickListener

/**
 * Rows of a single-choice picker: one text each, the row at selectedIndex marked as the current
 * value. A tap hands the row's text and position to callback.
 */
class OptionListAdapter(
    val context: Context,
    private val selectedIndex: Int,
    val callback: ItemClickListener
) : BaseListAdapter<String, OptionListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(ItemOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false), callback)
    }

    inner class ViewHolder(val binding: ItemOptionBinding, val callback: ItemClickListener) : ItemViewHolder<String>(binding.root) {

        override fun bind(item: String, position: Int) {
            binding.tvOption.text = item
            binding.imgSelected.visibility = if (position == selectedIndex) View.VISIBLE else View.INVISIBLE
            binding.root.setOnClickListener { callback.onItemClick(binding.root, item, position) }
        }
    }
}
