/*
 * Binds one item_pairing_request row: a LinearLayout root with approve and reject text views, the
 * requester's name and the request time. inflate creates the row and calls bind. bind looks up the
 * four children in order and returns a binding only when every one is found, otherwise it throws
 * naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.parkplace.R;

/** View binding of layout item_pairing_request (written by hand in the form view binding generates). */
public final class ItemPairingRequestBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView btnApprove;
    public final TextView btnReject;
    public final TextView tvName;
    public final TextView tvRequestedTime;

    public ItemPairingRequestBinding(LinearLayout rootView, TextView btnApprove, TextView btnReject,
            TextView tvName, TextView tvRequestedTime) {
        this.rootView = rootView;
        this.btnApprove = btnApprove;
        this.btnReject = btnReject;
        this.tvName = tvName;
        this.tvRequestedTime = tvRequestedTime;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing false makes inflate return the row's own root, which bind needs. parent, when
     * non-null, still supplies layout params. When attachToParent is true, parent must be non-null
     * or addView throws.
     */
    public static ItemPairingRequestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pairing_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPairingRequestBinding bind(View rootView) {
        // Set before each lookup, so after a break it holds the id of the view that was not found.
        int id;
        missingId: {
            id = R.id.btn_approve;
            TextView btnApprove = ViewBindings.findChildViewById(rootView, id);
            if (btnApprove == null) {
                break missingId;
            }
            id = R.id.btn_reject;
            TextView btnReject = ViewBindings.findChildViewById(rootView, id);
            if (btnReject == null) {
                break missingId;
            }
            // R.id.tv_name is also used by ItemAccountInUnitBinding. The lookup is scoped to this
            // row's root, so the two layouts do not clash.
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_requested_time;
            TextView tvRequestedTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRequestedTime == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemPairingRequestBinding((LinearLayout) rootView, btnApprove, btnReject, tvName, tvRequestedTime);
        }
        // Example: if btn_reject is missing, the block exits right after the approve lookup,
        // tv_name and tv_requested_time are never looked up, and the message names btn_reject.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
