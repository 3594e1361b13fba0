/*
 * Lets the user reorder rooms by dragging up or down. Each move step shifts the item inside
 * RoomAdapter.items, notifies the adapter and logs. The dragged row is dimmed while held and
 * restored when released. Swipe directions are 0, so swiping is disabled and onSwiped has nothing
 * to handle.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.devices.ui.RoomAdapter

class RoomDragCallback(private val roomsFragment: RoomsFragment) :
    ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, end: RecyclerView.ViewHolder): Boolean {
        val roomAdapter = (recyclerView.adapter as RoomAdapter)

        var sourceIndex = viewHolder.bindingAdapterPosition
        var destinationIndex = end.bindingAdapterPosition

        // Both branches end with fromIndex at the dragged position and toIndex at the target:
        // dragging from 1 to 3 swaps the pair to 3 and 1, then the ifs give from 1 and to 3.
        val normalisedSourceIndex = sourceIndex < destinationIndex
        if (normalisedSourceIndex) {
            sourceIndex = destinationIndex
            destinationIndex = viewHolder.bindingAdapterPosition
        }

        // The dragged item is taken out of its original position and reinserted at the target.
        val fromIndex = if (normalisedSourceIndex) destinationIndex else sourceIndex
        val toIndex = if (normalisedSourceIndex) sourceIndex else destinationIndex
        val movedItem = roomAdapter.items[fromIndex]
        // Removing and then inserting shifts the items in between: [A,B,C,D] moved from 1 to 3
        // gives [A,C,D,B].
        roomAdapter.items.removeAt(fromIndex)
        roomAdapter.items.add(toIndex, movedItem)

        roomAdapter.notifyItemMoved(fromIndex, toIndex)

        roomsFragment.logger.error(DeviceGroupListMessage(roomsFragment))
        // Returning true tells ItemTouchHelper that the move was applied.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // 2 is the drag state: dim the item while it is being dragged
        if (actionState == 2) {
            viewHolder?.itemView?.alpha = 0.5f
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.alpha = 1.0f
    }
}
