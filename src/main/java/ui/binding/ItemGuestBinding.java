/*
 * Holds typed references to one guest row's name and date texts, its details button and the layout
 * around it. The constructor stores them as given, and getRoot returns the row's root.
 */
package ui.binding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout item_guest (written by hand in the form view binding generates). */
public final class ItemGuestBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton btnDetails;
    public final LinearLayout layoutBtn;
    public final TextView tvDate;
    public final TextView tvGuestName;

    /**
     * No lookup happens here, so each argument must already belong to the row.
     */
    public ItemGuestBinding(LinearLayout rootView, ImageButton btnDetails, LinearLayout layoutBtn, TextView tvDate, TextView tvGuestName) {
        this.rootView = rootView;
        this.btnDetails = btnDetails;
        this.layoutBtn = layoutBtn;
        this.tvDate = tvDate;
        this.tvGuestName = tvGuestName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
