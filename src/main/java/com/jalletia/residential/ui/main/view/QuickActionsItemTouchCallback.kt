/*
 * Lets the user reorder quick actions by dragging rows up or down; the swipe flags are 0, so
 * swiping is off. Each move rewrites the adapter's item list in place and marks the fragment as
 * rearranged. It also logs the fragment's selected list as JSON. While a row is held it is drawn
 * at half opacity, and clearView restores it on drop.
 */
package com.jalletia.residential.ui.main.view

import app.adapters2.QuickActionAdapter as QuickActionsAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class QuickActionsItemTouchCallback(
    private val fragment: ManageQuickActionsFragment
) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Set on every move before the list changes, and never reset in this class.
        fragment.isRearranged = true
        val adapter = recyclerView.adapter as QuickActionsAdapter
        var from = source.adapterPosition
        var to = target.adapterPosition
        // Remove then insert moves one item. For [A,B,C] moved from 0 to 2, removing gives [B,C]
        // and inserting at 2 gives [B,C,A].
        val sourceQuickAction = adapter.items[from]
        adapter.items.removeAt(from)
        adapter.items.add(to, sourceQuickAction)
        // Reports the same from/to pair so the RecyclerView's rows stay in step with the reordered
        // list.
        adapter.notifyItemMoved(from, to)

        // Passes a supplier rather than a built string. The supplier serialises
        // fragment.selectedQuickActionList with Gson when invoked.
        fragment.logger.debug(SelectedQuickActionsJsonSupplier(fragment))
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // 2 is ItemTouchHelper.ACTION_STATE_DRAG, so only the start of a drag dims the row.
        if (actionState == 2) {
            // The held row is dimmed to half opacity until clearView is called.
            viewHolder?.itemView?.alpha = 0.5f
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        //do nothing
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Restored after super.clearView, so a dropped row always ends fully opaque.
        viewHolder.itemView.alpha = 1.0f
    }
}
