/*
 * Shows QuickAction items as tappable text tiles. onCreateViewHolder inflates one TextView per
 * tile. Each holder's bind then fills in the label and the top icon, and routes the tap to the
 * ItemClickListener given to the constructor.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import com.jalletia.parkplace.R
import listener.ItemClickListener
import model.QuickAction

/** Category tiles (icon above label); a tap hands the tile's QuickAction to the callback. */
class CategoryAdapter(private val callback: ItemClickListener) :
    BaseListAdapter<QuickAction, CategoryAdapter.CategoryViewHolder>() {

    /**
     * The cast assumes the root of item_category is a TextView; any other root type fails here
     * with ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        CategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_category, parent, false) as TextView)

    inner class CategoryViewHolder(private val tvCategory: TextView) : ItemViewHolder<QuickAction>(tvCategory) {
        override fun bind(item: QuickAction, position: Int) {
            tvCategory.text = item.title
            // The arguments are start, top, end and bottom, so the icon sits above the text; 0
            // means no drawable on that side.
            tvCategory.setCompoundDrawablesRelativeWithIntrinsicBounds(0, item.drawableRes, 0, 0)
            // The listener is set again on every bind, so a recycled tile reports the item and
            // position it shows now.
            tvCategory.setOnClickListener { callback.onItemClick(it, item, position) }
        }
    }
}
