/*
 * Holds typed references to one history row's icon, date text and description text. The
 * constructor stores the given views unchanged, and getRoot returns the row's linear layout.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout item_device_history (written by hand in the form view binding generates). */
public final class ItemDeviceHistoryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgHistoryIcon;
    public final TextView tvHistoryDate;
    public final TextView tvHistoryDesc;

    /**
     * The caller must pass views from the same inflated row, since nothing here checks them.
     */
    public ItemDeviceHistoryBinding(LinearLayout rootView, ImageView imgHistoryIcon, TextView tvHistoryDate, TextView tvHistoryDesc) {
        this.rootView = rootView;
        this.imgHistoryIcon = imgHistoryIcon;
        this.tvHistoryDate = tvHistoryDate;
        this.tvHistoryDesc = tvHistoryDesc;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
