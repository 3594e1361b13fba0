/*
 * Gives typed access to the views of the full-screen web-view layout under its RelativeLayout
 * root. inflate builds the layout unattached, adds it to the parent only when asked, and then
 * hands the root to bind. bind looks up five child views by ID in a fixed order and builds the
 * binding only when every lookup succeeds. Otherwise it throws with the resource name of the first
 * ID not found.
 */
package com.jalletia.resi_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.resi_common.R;

/** View binding of layout fragment_full_screen_web_view (written by hand in the form view binding generates). */
public final class FragmentFullScreenWebViewBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageButton btnBack;
    public final ImageButton btnClose;
    public final ProgressBar progressBar;
    public final TextView tvUnableToLoad;
    public final WebView webView;

    public FragmentFullScreenWebViewBinding(RelativeLayout rootView, ImageButton btnBack, ImageButton btnClose, ProgressBar progressBar, TextView tvUnableToLoad, WebView webView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.progressBar = progressBar;
        this.tvUnableToLoad = tvUnableToLoad;
        this.webView = webView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentFullScreenWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false gives the root layout params from the parent but returns
        // the layout's own root, which bind needs. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_full_screen_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFullScreenWebViewBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the ID it looked for.
        // For example, if btn_close is absent, the error names R.id.btn_close.
        missingId: {
            id = R.id.btn_back;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_close;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.tvUnableToLoad;
            TextView tvUnableToLoad = ViewBindings.findChildViewById(rootView, id);
            if (tvUnableToLoad == null) {
                break missingId;
            }
            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a RelativeLayout.
            return new FragmentFullScreenWebViewBinding((RelativeLayout) rootView, btnBack, btnClose, progressBar, tvUnableToLoad, webView);
        }
        // getResourceName turns the numeric ID into its package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
