/*
 * Binds fragment_verify_main_user. inflate builds the tree, and bind finds three required
 * TextViews under the LinearLayout root and returns them with it. If any of them is absent, bind
 * throws instead of returning a partial binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.resi_login.R;

/** View binding of layout fragment_verify_main_user (written by hand in the form view binding generates). */
public final class FragmentVerifyMainUserBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvNeedHelp;
    public final TextView tvScan;
    public final TextView tvScanQrDesc;

    /**
     * The public constructor performs no checks. Only instances produced by bind are known to hold
     * three non-null views.
     */
    public FragmentVerifyMainUserBinding(LinearLayout rootView, TextView tvNeedHelp, TextView tvScan, TextView tvScanQrDesc) {
        this.rootView = rootView;
        this.tvNeedHelp = tvNeedHelp;
        this.tvScan = tvScan;
        this.tvScanQrDesc = tvScanQrDesc;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it.
     */
    public static FragmentVerifyMainUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_verify_main_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVerifyMainUserBinding bind(View rootView) {
        int id;
        // Checks run in the order tv_need_help, tv_scan, tv_scan_qr_desc. With tv_scan absent, id
        // is still R.id.tv_scan at the break, and the message is the fixed prefix followed by that
        // id's resource name.
        missingId: {
            id = R.id.tv_need_help;
            TextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvNeedHelp == null) {
                break missingId;
            }
            id = R.id.tv_scan;
            TextView tvScan = ViewBindings.findChildViewById(rootView, id);
            if (tvScan == null) {
                break missingId;
            }
            id = R.id.tv_scan_qr_desc;
            TextView tvScanQrDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvScanQrDesc == null) {
                break missingId;
            }
            // The cast fails with ClassCastException if the layout root is not a LinearLayout.
            return new FragmentVerifyMainUserBinding((LinearLayout) rootView, tvNeedHelp, tvScan, tvScanQrDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
