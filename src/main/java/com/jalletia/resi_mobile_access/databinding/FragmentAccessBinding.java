/*
 * Inflates the fragment_access layout and keeps direct references to its views, so a fragment can
 * use them without repeated lookups. The static inflate builds the view tree, optionally attaches
 * it to the parent, and passes the root to the private constructor, which resolves each child once
 * by id; getRoot returns that same root.
 */
package com.jalletia.resi_mobile_access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.jalletia.resi_mobile_access.R;

/** View binding of layout fragment_access (written by hand in the form view binding generates). */
public final class FragmentAccessBinding implements ViewBinding {
    /**
     * The cast in inflate requires the layout's root to be a SwipeRefreshLayout, otherwise a
     * ClassCastException is thrown before this object exists.
     */
    private final SwipeRefreshLayout rootView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView btnUseMobileAccess;
    public final TextView btnInfo;
    public final TextView btnScan;
    public final TextView tvNeedHelp;
    public final TextView tvResidentName;
    public final TextView tvResidentStatus;
    public final TextView howToActivateText;
    public final View howToActivateLayout;

    private FragmentAccessBinding(SwipeRefreshLayout rootView) {
        this.rootView = rootView;
        // swipeRefresh is the root itself rather than a child found by id, so both fields name the
        // same object.
        this.swipeRefresh = rootView;
        this.btnUseMobileAccess = rootView.findViewById(R.id.btn_use_mobile_access);
        this.btnInfo = rootView.findViewById(R.id.btn_info);
        this.btnScan = rootView.findViewById(R.id.btn_scan);
        this.tvNeedHelp = rootView.findViewById(R.id.tv_need_help);
        this.tvResidentName = rootView.findViewById(R.id.tv_resident_name);
        this.tvResidentStatus = rootView.findViewById(R.id.tv_resident_status);
        this.howToActivateText = rootView.findViewById(R.id.how_to_activate_text);
        this.howToActivateLayout = rootView.findViewById(R.id.how_to_activate_layout);
    }

    public static FragmentAccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root, with parent used only for
        // layout params; when attachToParent is true, parent must be non-null for the addView
        // below.
        View root = inflater.inflate(R.layout.fragment_access, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentAccessBinding((SwipeRefreshLayout) root);
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
