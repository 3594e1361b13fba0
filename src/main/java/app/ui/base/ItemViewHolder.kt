package app.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder<ItemType>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Called with the item and its adapter position each time the holder is bound to a row.
     */
    abstract fun bind(item: ItemType, position: Int)
}
