/*
 * Binds one routine row's name text, status text and image. bind searches the given root for each
 * in turn and returns a binding only when all three exist; otherwise it throws.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.parkplace.R;

/** View binding of layout item_routine (written by hand in the form view binding generates). */
public final class ItemRoutineBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView controlName;
    public final TextView controlStatus;
    public final ImageView imgControl;

    private ItemRoutineBinding(LinearLayout rootView, TextView controlName, TextView controlStatus, ImageView imgControl) {
        this.rootView = rootView;
        this.controlName = controlName;
        this.controlStatus = controlStatus;
        this.imgControl = imgControl;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemRoutineBinding bind(View rootView) {
        int id;
        // Leaving this block by break skips the return, and id still holds the id that was being
        // searched when the lookup failed.
        missingId: {
            id = R.id.control_name;
            TextView controlName = ViewBindings.findChildViewById(rootView, id);
            if (controlName == null) break missingId;
            id = R.id.control_status;
            TextView controlStatus = ViewBindings.findChildViewById(rootView, id);
            if (controlStatus == null) break missingId;
            id = R.id.img_control;
            ImageView imgControl = ViewBindings.findChildViewById(rootView, id);
            if (imgControl == null) break missingId;
            // Checks run in field order, so if both control_status and img_control are absent the
            // error names control_status.
            return new ItemRoutineBinding((LinearLayout) rootView, controlName, controlStatus, imgControl);
        }
        // The id is resolved to its resource name only on failure, which keeps the normal path
        // free of resource lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
