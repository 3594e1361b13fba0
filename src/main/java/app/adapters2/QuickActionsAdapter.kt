/*
 * Shows QuickAction tiles inflated from parent.context. bind sets the icon from drawableRes and
 * the title text. Each tap sends the action and its position to the ItemClickListener.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import databinding.ItemQuickActionTileBinding
import listener.ItemClickListener
import model.QuickAction

/** The tiles of the dashboard's and the community page's grids: icon and title; a tap hands the action on. */
class QuickActionsAdapter(val callback: ItemClickListener) :
    BaseListAdapter<QuickAction, QuickActionsAdapter.QuickActionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        QuickActionViewHolder(ItemQuickActionTileBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class QuickActionViewHolder(val binding: ItemQuickActionTileBinding) : ItemViewHolder<QuickAction>(binding.root) {
        override fun bind(item: QuickAction, position: Int) {
            // drawableRes must be a valid drawable resource id, because setImageResource loads it
            // by id.
            binding.imgQuickAction.setImageResource(item.drawableRes)
            binding.tvQuickAction.text = item.title
            // The listener is set again on every bind, so a recycled tile reports the action it
            // now shows.
            binding.root.setOnClickListener { callback.onItemClick(it, item, position) }
        }
    }
}
