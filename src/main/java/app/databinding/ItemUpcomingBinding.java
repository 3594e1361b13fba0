/*
 * Holds the root, an image and two text views of one item_upcoming row. They are supplied through
 * the public constructor, since this class has no inflate or bind.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout item_upcoming (written by hand in the form view binding generates). */
public final class ItemUpcomingBinding implements ViewBinding {
    /**
     * The row's outer LinearLayout, returned by getRoot.
     */
    private final LinearLayout rootView;
    public final ImageView image;
    public final TextView eventDetails;
    public final TextView inviteDate;

    public ItemUpcomingBinding(LinearLayout rootView, ImageView image, TextView eventDetails, TextView inviteDate) {
        this.rootView = rootView;
        this.image = image;
        this.eventDetails = eventDetails;
        this.inviteDate = inviteDate;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
