package com.jalletia.residential.ui.main.view

import adapter.QuickActionsAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.p_2

class QuickActionsItemTouchCallback(
    private val fragment: ManageQuickActionsFragment
) : p_2.g_2() {
    override fun h(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) {
        // Flagged before the list changes, so any drag counts as a rearrangement.
        fragment.isRearranged = true
        val adapter = recyclerView.adapter as QuickActionsAdapter
        var from = source.e()
        var to = target.e()
        // The item at the higher position is always moved to the lower one.
        if (source.e() < target.e()) {
            from = target.e()
            to = source.e()
        }
        val sourceQuickAction = adapter.items[from]
        adapter.items.removeAt(from)
        // Example: [A,B,C,D] with from=3 and to=1 removes D and gives [A,D,B,C].
        if (to < from) adapter.items.add(to, sourceQuickAction)
        else adapter.items.add(to - 1, sourceQuickAction)
        adapter.g(from, to)

        fragment.logger.e(SelectedQuickActionsJsonSupplier(fragment))
    }

    override fun i(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState == 2) {
            // The held row is dimmed to half opacity until a is called.
            viewHolder?.itemView?.alpha = 0.5f
        }
    }

    override fun j(viewHolder: RecyclerView.ViewHolder) {
        //do nothing
    }

    override fun a(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.a(recyclerView, viewHolder)
        // Restored after super.a, so a dropped row always ends fully opaque.
        viewHolder.itemView.alpha = 1.0f
    }
}
