/*
 * Holds the views of a loading screen: a scrolling root, the layout inside it, a progress bar, and
 * title and message texts.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

public final class LoadingBinding {
    public final NestedScrollView root;
    public final ProgressBar progress;
    public final LinearLayout scrollRoot;
    public final TextView title;
    public final TextView message;

    /**
     * root is the NestedScrollView; scrollRoot holds the LinearLayout passed second.
     */
    public LoadingBinding(NestedScrollView nestedScrollView, LinearLayout linearLayout, ProgressBar progressBar, TextView textView, TextView textView2) {
        this.root = nestedScrollView;
        this.scrollRoot = linearLayout;
        this.progress = progressBar;
        this.title = textView;
        this.message = textView2;
    }
}
