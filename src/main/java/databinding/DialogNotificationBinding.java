/*
 * Binds the notification dialog's title, date, message and OK views to fields. inflate builds the
 * layout and passes its root to bind. bind looks up each child by id in a fixed order and creates
 * the binding only if all four are found; the first missing view ends the lookup and is reported
 * by its resource name.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.parkplace.R;

/** View binding of layout dialog_notification (written by hand in the form view binding generates). */
public final class DialogNotificationBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvTitle;
    public final TextView tvDate;
    public final TextView tvMessage;
    public final TextView btnOk;

    private DialogNotificationBinding(LinearLayout rootView, TextView tvTitle, TextView tvDate, TextView tvMessage, TextView btnOk) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvDate = tvDate;
        this.tvMessage = tvMessage;
        this.btnOk = btnOk;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false and added afterwards, so root is the layout's own root view
        // rather than the parent; attachToParent set to true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogNotificationBinding bind(View rootView) {
        int id;
        // Each break leaves id set to the missing view's id for the error after the block. For
        // example, if tv_date is absent, id holds R.id.tv_date and tv_message is never looked up.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;
            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) break missingId;
            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) break missingId;
            id = R.id.btn_ok;
            TextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) break missingId;
            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new DialogNotificationBinding((LinearLayout) rootView, tvTitle, tvDate, tvMessage, btnOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException carrying its resource name, instead
        // of a null return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
