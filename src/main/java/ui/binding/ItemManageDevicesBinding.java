/*
 * Holds typed references to one row of the device management list: an icon, name and status texts,
 * a remove button, a second image and a separator view. The constructor stores them unchanged, and
 * getRoot returns the linear layout.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout item_manage_devices (written by hand in the form view binding generates). */
public final class ItemManageDevicesBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton btnRemove;
    public final ImageView btnShuffle;
    public final TextView controlName;
    public final TextView controlStatus;
    public final ImageView imgControl;
    public final View line;

    /**
     * Takes the views ready-made, with no lookup or null check, so callers must pass the row's own
     * children.
     */
    public ItemManageDevicesBinding(LinearLayout rootView, ImageButton btnRemove, ImageView btnShuffle, TextView controlName, TextView controlStatus, ImageView imgControl, View line) {
        this.rootView = rootView;
        this.btnRemove = btnRemove;
        this.btnShuffle = btnShuffle;
        this.controlName = controlName;
        this.controlStatus = controlStatus;
        this.imgControl = imgControl;
        this.line = line;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
