package app.devices.ui;

import android.view.MotionEvent;
import android.view.View;

import app.adapters2.QuickActionAdapter;
import app.store.NullChecks;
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
                NullChecks.checkParameter(roomViewHolder, "");
                if (motionEvent.getActionMasked() == 0) {
                    roomViewHolder.callback.onStartDrag(roomViewHolder);
                }
                return true;
            }
        }
        final QuickActionAdapter.QuickActionViewHolder quickActionViewHolder = (QuickActionAdapter.QuickActionViewHolder) target;
        int viewType = QuickActionAdapter.QuickActionViewHolder.viewType;
        NullChecks.checkParameter(quickActionViewHolder, "");
        if (motionEvent.getActionMasked() == 0) {
            quickActionViewHolder.callback.onDragHandleTouched(quickActionViewHolder);
        }
        return true;
    }
}
