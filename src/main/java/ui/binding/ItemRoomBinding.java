/*
 * Holds typed references to one room row: room name and device count texts, two images and a
 * separator. The constructor stores them as given, and getRoot returns the row's linear layout.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout item_room (written by hand in the form view binding generates). */
public final class ItemRoomBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView arrow;
    public final ImageView btnShuffle;
    public final View line;
    public final TextView tvDeviceCount;
    public final TextView tvRoom;

    /**
     * Each argument is kept as passed; nothing here finds or checks the views.
     */
    public ItemRoomBinding(LinearLayout rootView, ImageView arrow, ImageView btnShuffle, View line, TextView tvDeviceCount, TextView tvRoom) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.btnShuffle = btnShuffle;
        this.line = line;
        this.tvDeviceCount = tvDeviceCount;
        this.tvRoom = tvRoom;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
