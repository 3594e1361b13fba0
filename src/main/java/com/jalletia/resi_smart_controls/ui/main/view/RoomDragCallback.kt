package com.jalletia.resi_smart_controls.ui.main.view

import adapter.RoomAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.p_2

/**
 * Drag handler for the room list: reorders the adapter's list, then logs the group list.
 */
class RoomDragCallback(private val roomsFragment: RoomsFragment) : p_2.g_2() {

    override fun h(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, end: RecyclerView.ViewHolder) {
        val roomAdapter = (recyclerView.adapter as RoomAdapter)

        // The two indices are swapped when the source is smaller, so after this the source is
        // never below the destination.
        var sourceIndex = viewHolder.e()
        var destinationIndex = end.e()

        // Example: source 1 and destination 4 become source 4 and destination 1.
        val normalisedSourceIndex = sourceIndex < destinationIndex
        if (normalisedSourceIndex) {
            sourceIndex = destinationIndex
            destinationIndex = viewHolder.e()
        }

        // The item at the larger index is taken out before being reinserted at the smaller one.
        val movedItem = roomAdapter.itemList[sourceIndex]
        roomAdapter.itemList.removeAt(sourceIndex)

        // After the swap, the else branch is reached only when both indices are equal.
        if (destinationIndex < sourceIndex) {
            roomAdapter.itemList.add(destinationIndex, movedItem)
        } else {
            roomAdapter.itemList.add(destinationIndex - 1, movedItem)
        }

        // The adapter is told about the move only after the list itself has changed.
        roomAdapter.g(sourceIndex, destinationIndex)

        roomsFragment.logger.e(DeviceGroupListMessage(roomsFragment))
    }

    /**
     * Swipe actions are ignored.
     */
    override fun j(viewHolder: RecyclerView.ViewHolder) {}

    override fun i(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // 2 is the drag state: dim the item while it is being dragged
        if (actionState == 2) {
            viewHolder?.itemView?.alpha = 0.5f
        }
    }

    /**
     * Restores the full opacity that was dimmed to 0.5 while dragging.
     */
    override fun a(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.a(recyclerView, viewHolder)
        viewHolder.itemView.alpha = 1.0f
    }
}
