/*
 * Makes the room device dialog non-cancelable once any item is clicked.
 */
package ui.dialog

import android.view.View
import listener.ItemClickListener

class RoomDeviceCallback(val dialog: RoomDeviceDialog) : ItemClickListener {

    override fun onItemClick(view: View?, item: Any, position: Int) {
        dialog.isCancelable = false
    }
}
