/*
 * Fires a row callback when a finger goes down on a row handle, for room rows (type 0) or
 * quick-action rows (any other type). Only masked action 0, ACTION_DOWN, triggers the callback.
 * Every event still returns true, so the view's own onTouchEvent never runs for it.
 */
package app.devices.ui;

import android.view.MotionEvent;
import android.view.View;

import app.adapters2.QuickActionAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.ui.base.ItemViewHolder;

public final class CardTouchListener implements View.OnTouchListener {
    public final ItemViewHolder target;
    public final int type;

    public CardTouchListener(final ItemViewHolder target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent motionEvent) {
        switch (type) {
            case 0: {
                final RoomAdapter.RoomViewHolder roomViewHolder = (RoomAdapter.RoomViewHolder) target;
                Intrinsics.checkNotNullParameter(roomViewHolder, "");
                if (motionEvent.getActionMasked() == 0) {
                    // The holder passes itself so the callback can start dragging that row.
                    roomViewHolder.callback.onDragStart(roomViewHolder);
                }
                return true;
            }
        }
        final QuickActionAdapter.QuickActionViewHolder quickActionViewHolder = (QuickActionAdapter.QuickActionViewHolder) target;
        Intrinsics.checkNotNullParameter(quickActionViewHolder, "");
        if (motionEvent.getActionMasked() == 0) {
            quickActionViewHolder.getCallback().onTouch(quickActionViewHolder);
        }
        return true;
    }
}
