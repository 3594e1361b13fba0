package listener;

import android.view.View;

import app.devices.ui.RoomAdapter;

/** Taps on a room row (app.devices.ui.RoomAdapter) and touches on its drag handle. */
public interface RoomCallback {

    void onItemClick(View view, Object objects, int position);

    void onDragStart(RoomAdapter.RoomViewHolder holder);
}
