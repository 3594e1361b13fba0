/*
 * Binds one item_account_in_unit row: a LinearLayout root with a more-options image and three text
 * views for the name, status and added time. inflate creates the row and calls bind. bind looks up
 * the four children in a fixed order and returns a binding only when all are found, otherwise it
 * throws naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.parkplace.R;

/** View binding of layout item_account_in_unit (written by hand in the form view binding generates). */
public final class ItemAccountInUnitBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView btnMoreOptions;
    public final TextView tvAddedTime;
    public final TextView tvName;
    public final TextView tvStatus;

    public ItemAccountInUnitBinding(LinearLayout rootView, ImageView btnMoreOptions, TextView tvAddedTime,
            TextView tvName, TextView tvStatus) {
        this.rootView = rootView;
        this.btnMoreOptions = btnMoreOptions;
        this.tvAddedTime = tvAddedTime;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with false makes inflate return the row's own root, which bind needs. parent, when
     * non-null, only supplies layout params unless attachToParent is true, in which case parent
     * must be non-null.
     */
    public static ItemAccountInUnitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_account_in_unit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAccountInUnitBinding bind(View rootView) {
        // Set before each lookup, so after a break it holds the id of the view that was not found.
        int id;
        missingId: {
            id = R.id.btn_more_options;
            ImageView btnMoreOptions = ViewBindings.findChildViewById(rootView, id);
            if (btnMoreOptions == null) {
                break missingId;
            }
            id = R.id.tv_added_time;
            TextView tvAddedTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAddedTime == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemAccountInUnitBinding((LinearLayout) rootView, btnMoreOptions, tvAddedTime, tvName, tvStatus);
        }
        // Example: if tv_status is the only missing view, the first three lookups succeed, id ends
        // as R.id.tv_status, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
