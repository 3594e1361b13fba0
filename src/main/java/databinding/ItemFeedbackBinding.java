/*
 * Binds item_feedback, a LinearLayout row holding three TextViews for a serial number, a subject
 * and a status. inflate creates the row and passes it to bind. bind returns the three views with
 * the root only when all are present; otherwise it throws.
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

/** View binding of layout item_feedback (written by hand in the form view binding generates). */
public final class ItemFeedbackBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvSerialNo;
    public final TextView tvSubject;
    public final TextView tvFeedbackStatus;

    /**
     * Private, so every instance passes through bind's checks.
     */
    private ItemFeedbackBinding(LinearLayout rootView, TextView tvSerialNo, TextView tvSubject, TextView tvFeedbackStatus) {
        this.rootView = rootView;
        this.tvSerialNo = tvSerialNo;
        this.tvSubject = tvSubject;
        this.tvFeedbackStatus = tvFeedbackStatus;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Requires a non-null parent whenever attachToParent is true, since addView is called on it
     * after inflation.
     */
    public static ItemFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFeedbackBinding bind(View rootView) {
        int id;
        // Lookups run tv_serial_no, tv_subject, tv_feedback_status. If tv_subject is absent,
        // tv_serial_no is found and discarded, and the error names tv_subject even if
        // tv_feedback_status is absent too.
        missingId: {
            id = R.id.tv_serial_no;
            TextView tvSerialNo = ViewBindings.findChildViewById(rootView, id);
            if (tvSerialNo == null) break missingId;
            id = R.id.tv_subject;
            TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
            if (tvSubject == null) break missingId;
            id = R.id.tv_feedback_status;
            TextView tvFeedbackStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedbackStatus == null) break missingId;
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemFeedbackBinding((LinearLayout) rootView, tvSerialNo, tvSubject, tvFeedbackStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
