/*
 * Dismisses the option dialog on item click, then forwards item and position to its listener with
 * the dialog's layout.
 */
package ui.dialog

import android.view.View
import listener.ItemClickListener

class OptionListCallback(val dialog: OptionListDialog) : ItemClickListener {

    override fun onItemClick(view: View?, item: Any, position: Int) {
        dialog.dismiss()
        dialog.itemClickListener.onItemClick(dialog.viewBinding.layout, item, position)
    }
}
