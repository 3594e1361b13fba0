/*
 * Dismisses the logo dialog on item click, then forwards item and position to its listener,
 * casting the dialog's content to CoordinatorLayout.
 */
package ui.dialog

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import listener.ItemClickListener

class LogoListCallback(val dialog: LogoListDialog) : ItemClickListener {

    override fun onItemClick(view: View?, item: Any, position: Int) {
        dialog.dismiss()
        dialog.itemClickListener.onItemClick(
            dialog.viewBinding.content as CoordinatorLayout,
            item, position
        )
    }
}
