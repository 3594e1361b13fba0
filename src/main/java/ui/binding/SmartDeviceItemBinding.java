package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import deviceres.LayoutIds;
import deviceres.ViewIds;

public final class SmartDeviceItemBinding {
    public final ImageView icon;
    public final FrameLayout loadingLayout;
    public final TextView name;
    public final LinearLayout root;
    public final TextView statusText;
    public final ToggleButton toggle;

    public SmartDeviceItemBinding(LinearLayout root, TextView name, TextView statusText, ToggleButton toggle, ImageView icon, FrameLayout loadingLayout) {
        this.root = root;
        this.name = name;
        this.statusText = statusText;
        this.toggle = toggle;
        this.icon = icon;
        this.loadingLayout = loadingLayout;
    }

    /**
     * Inflates item_smart_device and throws if any required child view is absent, so it never
     * returns a partial binding.
     */
    public static SmartDeviceItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false uses parent only for layout parameters. The row is not attached here, so
        // the caller attaches it.
        View rootView = inflater.inflate(LayoutIds.item_smart_device, parent, false);
        // Holds the id of the view currently being looked up, for the error message.
        int id = ViewIds.control_detail;
        // control_detail and line are looked up only to require them. Neither is kept in the
        // binding.
        LinearLayout checkView = (LinearLayout) ae.i_2.o(rootView, id);
        if (checkView != null) {
            // id is reassigned before every lookup, so after a null result it still names the view
            // that was missing.
            id = ViewIds.control_name;
            TextView nameView = (TextView) ae.i_2.o(rootView, id);
            if (nameView != null) {
                id = ViewIds.control_status;
                TextView statusView = (TextView) ae.i_2.o(rootView, id);
                if (statusView != null) {
                    id = ViewIds.control_switch;
                    ToggleButton toggleView = (ToggleButton) ae.i_2.o(rootView, id);
                    if (toggleView != null) {
                        id = ViewIds.img_control;
                        ImageView iconView = (ImageView) ae.i_2.o(rootView, id);
                        if (iconView != null) {
                            id = ViewIds.line;
                            View checkView2 = ae.i_2.o(rootView, id);
                            if (checkView2 != null) {
                                id = ViewIds.switch_loading_layout;
                                FrameLayout loadingLayout = (FrameLayout) ae.i_2.o(rootView, id);
                                if (loadingLayout != null) {
                                    // The inflated root must be a LinearLayout, or this cast
                                    // throws ClassCastException.
                                    return new SmartDeviceItemBinding((LinearLayout) rootView, nameView, statusView, toggleView, iconView, loadingLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. If control_status is missing, for example, the
        // message ends with that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
