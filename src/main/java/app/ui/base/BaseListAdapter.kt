/*
 * Base RecyclerView adapter holding one list of items, which each view holder renders by position.
 * Subclasses supply only holder creation. Every list change rebinds the whole list.
 */
package app.ui.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter <ItemType : Any, ViewHolder : ItemViewHolder<ItemType>> :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items = ArrayList<ItemType>()
        private set

    abstract fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return onCreateViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(items[position], position)

    }

    fun addItems(items: ArrayList<ItemType>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun clearItems() {
        this.items.clear()
        notifyDataSetChanged()
    }

    /**
     * Keeps the given list itself, not a copy, so later addItems or clearItems calls also change
     * the caller's list.
     */
    fun setItems(itemNameList: ArrayList<ItemType>) {
        items = itemNameList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
