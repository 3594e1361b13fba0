/*
 * Binds the single check box of a device selection row. inflate builds item_device_select and
 * passes the root to bind, which finds the check box and throws when the layout lacks it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.parkplace.R;

/** View binding of layout item_device_select (written by hand in the form view binding generates). */
public final class ItemDeviceSelectBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CheckBox cbDevice;

    private ItemDeviceSelectBinding(LinearLayout rootView, CheckBox cbDevice) {
        this.rootView = rootView;
        this.cbDevice = cbDevice;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemDeviceSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated detached and added only when asked, so bind receives the row's own
        // root.
        View root = inflater.inflate(R.layout.item_device_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDeviceSelectBinding bind(View rootView) {
        int id = R.id.cb_device;
        CheckBox cbDevice = ViewBindings.findChildViewById(rootView, id);
        if (cbDevice == null) {
            // getResourceName turns the numeric id into its resource name, so the exception says
            // which view is missing.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast assumes the layout's root is a LinearLayout.
        return new ItemDeviceSelectBinding((LinearLayout) rootView, cbDevice);
    }
}
