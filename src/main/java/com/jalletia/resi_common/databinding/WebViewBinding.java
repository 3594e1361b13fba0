/*
 * Binds the fragment_webview layout, a LinearLayout root holding a progress bar, an unable-to-load
 * message and a WebView. inflate creates the view tree without attaching it, adds it to the parent
 * on request, and calls bind. bind resolves the three views by ID in order and returns the
 * binding, or throws for the first one missing.
 */
package com.jalletia.resi_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.resi_common.R;

/** View binding of layout fragment_webview (written by hand in the form view binding generates). */
public final class WebViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ProgressBar progressBar;
    public final TextView tvUnableToLoad;
    public final WebView webView;

    public WebViewBinding(LinearLayout rootView, ProgressBar progressBar, TextView tvUnableToLoad, WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvUnableToLoad = tvUnableToLoad;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebViewBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it still names the view that
        // failed. With no progressBar, the message carries the resource name of R.id.progressBar.
        missingId: {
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
            // The root must be a LinearLayout or the cast throws.
            return new WebViewBinding((LinearLayout) rootView, progressBar, tvUnableToLoad, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
