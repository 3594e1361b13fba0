/*
 * Inflates the fragment_device_network_settings layout and keeps typed references to its text,
 * input and button views so a fragment can use them directly. inflate builds the tree, attaches it
 * to the parent only on request, and hands the root to the private constructor, which looks each
 * view up once by id.
 */
package com.jalletia.resi_smart_controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalletia.parkplace.R;

/** View binding of layout fragment_device_network_settings (written by hand in the form view binding generates). */
public final class FragmentDeviceNetworkSettingsBinding implements ViewBinding {
    /**
     * The cast in inflate means the layout's root must be a LinearLayout, or construction fails
     * with a ClassCastException.
     */
    private final LinearLayout rootView;
    public final TextView tvDesc;
    public final TextInputLayout wifiNameLayout;
    public final TextInputEditText etWifiName;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText etPassword;
    public final Button tempBtnDisconnect;

    private FragmentDeviceNetworkSettingsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Lookups search only under the root; a view missing from this layout leaves its field
        // null rather than failing here.
        tvDesc = rootView.findViewById(R.id.tv_desc);
        wifiNameLayout = rootView.findViewById(R.id.wifi_name_layout);
        etWifiName = rootView.findViewById(R.id.et_wifi_name);
        passwordLayout = rootView.findViewById(R.id.password_layout);
        etPassword = rootView.findViewById(R.id.et_password);
        tempBtnDisconnect = rootView.findViewById(R.id.temp_btn_disconnect);
    }

    public static FragmentDeviceNetworkSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_device_network_settings, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentDeviceNetworkSettingsBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
