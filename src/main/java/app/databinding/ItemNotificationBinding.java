/*
 * Holds the root and five child views of one item_notification row: the details button, the
 * new-item icon, a divider line, the date and the subject. All are passed through the public
 * constructor, since the class has no inflate or bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout item_notification (written by hand in the form view binding generates). */
public final class ItemNotificationBinding implements ViewBinding {
    /**
     * The row's outer LinearLayout, returned by getRoot.
     */
    private final LinearLayout rootView;
    public final ImageButton btnDetails;
    public final ImageView newIcon;
    public final View line;
    public final TextView date;
    public final TextView subject;

    public ItemNotificationBinding(LinearLayout rootView, ImageButton btnDetails, ImageView newIcon, View line, TextView date, TextView subject) {
        this.rootView = rootView;
        this.btnDetails = btnDetails;
        this.newIcon = newIcon;
        this.line = line;
        this.date = date;
        this.subject = subject;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
