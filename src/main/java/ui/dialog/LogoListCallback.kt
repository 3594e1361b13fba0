package ui.dialog

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import listener.ItemClickListener

class LogoListCallback(val dialog: LogoListDialog) : ItemClickListener {

    override fun onItemSelected(view: View?, item: Any, position: Int) {
        dialog.dismiss()
        // Dismisses first, then forwards the binding's content as a CoordinatorLayout instead of
        // the tapped row view.
        dialog.itemClickListener.onItemSelected(
            dialog.viewBinding.content as CoordinatorLayout,
            item, position
        )
    }
}
