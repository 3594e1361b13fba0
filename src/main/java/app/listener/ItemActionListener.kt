/*
 * Adds remove and edit callbacks, each given the view and item.
 */
package app.listener

import android.view.View
import listener.ItemClickListener

interface ItemActionListener : ItemClickListener {
    fun onRemove(view: View, item: Any)
    fun onEdit(view: View, item: Any)
}
