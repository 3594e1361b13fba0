/*
 * Inflates one smart device row and binds its views. inflate builds the row, attaches it on
 * request, then looks up seven child ids in a fixed order. The first id that is missing stops the
 * lookups and is reported by resource name in a NullPointerException. The control_detail and line
 * views only have to exist and are not stored in the binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.viewbinding.ViewBindings;
import com.jalletia.parkplace.R;

public final class SmartDeviceItemBinding {
    public final ImageView icon;
    public final FrameLayout loadingLayout;
    public final TextView name;
    public final LinearLayout root;
    public final TextView statusText;
    public final ToggleButton toggle;

    /**
     * root is the top LinearLayout of the row, and the other five views come from the lookups in
     * inflate.
     */
    public SmartDeviceItemBinding(LinearLayout root, TextView name, TextView statusText, ToggleButton toggle, ImageView icon, FrameLayout loadingLayout) {
        this.root = root;
        this.name = name;
        this.statusText = statusText;
        this.toggle = toggle;
        this.icon = icon;
        this.loadingLayout = loadingLayout;
    }

    public static SmartDeviceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false uses parent only for layout parameters. The row is attached here only when
        // attachToParent is true; otherwise the caller attaches it.
        View rootView = inflater.inflate(R.layout.item_smart_device, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Holds the id of the view currently being looked up, for the error message.
        int id = R.id.control_detail;
        // Each lookup runs only if all earlier ones found their view, and id is overwritten just
        // before each lookup. When a check fails, id therefore names that view. For example, if
        // control_status is absent, the exception below reports control_status.
        LinearLayout checkView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (checkView != null) {
            id = R.id.control_name;
            TextView nameView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameView != null) {
                id = R.id.control_status;
                TextView statusView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (statusView != null) {
                    id = R.id.control_switch;
                    ToggleButton toggleView = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
                    if (toggleView != null) {
                        id = R.id.img_control;
                        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (iconView != null) {
                            id = R.id.line;
                            // The line view must exist for the binding to be built, but it is not
                            // passed on.
                            View checkView2 = ViewBindings.findChildViewById(rootView, id);
                            if (checkView2 != null) {
                                id = R.id.switch_loading_layout;
                                FrameLayout loadingLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                if (loadingLayout != null) {
                                    // The root is cast to LinearLayout here, only after all seven
                                    // lookups have succeeded.
                                    return new SmartDeviceItemBinding((LinearLayout) rootView, nameView, statusView, toggleView, iconView, loadingLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only when some lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
