/*
 * Typed holder for a visitor invite row's root and its six views: icon, title, date and time,
 * guest count, timezone and frequent-visitor status. The caller finds the views itself and passes
 * them in.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout item_visitor (written by hand in the form view binding generates). */
public final class ItemVisitorBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgInviteIcon;
    public final TextView tvFrequentVisitorStatus;
    public final TextView tvInviteDateTime;
    public final TextView tvInviteGuestCount;
    public final TextView tvInviteTitle;
    public final TextView tvTimezone;

    /**
     * Stores each argument as given, with no lookup or null check, so a null passed in stays null
     * in its field.
     */
    public ItemVisitorBinding(LinearLayout rootView, ImageView imgInviteIcon, TextView tvFrequentVisitorStatus, TextView tvInviteDateTime, TextView tvInviteGuestCount, TextView tvInviteTitle, TextView tvTimezone) {
        this.rootView = rootView;
        this.imgInviteIcon = imgInviteIcon;
        this.tvFrequentVisitorStatus = tvFrequentVisitorStatus;
        this.tvInviteDateTime = tvInviteDateTime;
        this.tvInviteGuestCount = tvInviteGuestCount;
        this.tvInviteTitle = tvInviteTitle;
        this.tvTimezone = tvTimezone;
    }

    /**
     * Returns the row root passed to the constructor, already typed as LinearLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
