/*
 * Binds the fragment_qr_scanner layout. inflate creates the LinearLayout-rooted tree and passes it
 * to bind. bind requires a CodeScannerView and a TextView under the root and returns them together
 * in one holder. The layout and ids come from the imported R class, so they must exist in that
 * resource set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.budiyev.android.codescanner.CodeScannerView;
import com.jalletia.resi_common.R;

/** View binding of layout fragment_qr_scanner (written by hand in the form view binding generates). */
public final class FragmentQrScannerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CodeScannerView scannerView;
    public final TextView tvQr;

    /**
     * Public, so a caller can also build a binding from views found some other way, without the
     * null checks bind performs.
     */
    public FragmentQrScannerBinding(LinearLayout rootView, CodeScannerView scannerView, TextView tvQr) {
        this.rootView = rootView;
        this.scannerView = scannerView;
        this.tvQr = tvQr;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Pass a non-null parent when attachToParent is true. The view is added only after inflation,
     * so bind always receives the root itself.
     */
    public static FragmentQrScannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_qr_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentQrScannerBinding bind(View rootView) {
        int id;
        // scanner_view is checked first, so when both views are absent the message names
        // scanner_view.
        missingId: {
            id = R.id.scanner_view;
            CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
            if (scannerView == null) {
                break missingId;
            }
            id = R.id.tv_qr;
            TextView tvQr = ViewBindings.findChildViewById(rootView, id);
            if (tvQr == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new FragmentQrScannerBinding((LinearLayout) rootView, scannerView, tvQr);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
