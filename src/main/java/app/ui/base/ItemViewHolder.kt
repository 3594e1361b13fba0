package app.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder<in ItemType>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Called with the item and its adapter position each time the holder is bound to a row.
     */
    open fun bind(item: ItemType, position: Int) {
        onBindViewHolder(item as Any, position)
    }

    /**
     * The untyped form of bind, for holders that take their item as Any and cast it themselves.
     */
    open fun onBindViewHolder(item: Any, position: Int) {
    }
}
