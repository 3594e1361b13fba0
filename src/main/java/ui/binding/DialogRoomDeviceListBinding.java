/*
 * Holds typed references to the room device list dialog's views, so callers reach them as fields
 * instead of looking them up. The constructor stores the views it is given, and getRoot returns
 * the coordinator layout at the top.
 */
package ui.binding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout dialog_room_device_list (written by hand in the form view binding generates). */
public final class DialogRoomDeviceListBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final ImageButton btnClose;
    public final LinearLayout dialogBg;
    public final RecyclerView rvList;
    public final TextView title;
    public final TextView tvDesc;
    public final TextView tvOk;

    /**
     * Takes every view ready-made and does no lookup or null check, so the caller supplies the
     * layout's own views.
     */
    public DialogRoomDeviceListBinding(CoordinatorLayout rootView, ImageButton btnClose, LinearLayout dialogBg, RecyclerView rvList, TextView title, TextView tvDesc, TextView tvOk) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.dialogBg = dialogBg;
        this.rvList = rvList;
        this.title = title;
        this.tvDesc = tvDesc;
        this.tvOk = tvOk;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
