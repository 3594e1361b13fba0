/*
 * Binds a toolbar-like row built either from a coordinator screen or from a plain linear layout.
 * Both forms use the shared names button, content, footer, root and title. The two constructors
 * differ in which widgets fill content and footer.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ToolbarBinding {
    public final ImageButton button;
    public final ViewGroup content;
    public final View footer;
    public final LinearLayout root;
    public final TextView title;

    /**
     * Coordinator form: the CoordinatorLayout becomes content, the button container becomes root,
     * the RecyclerView becomes footer and the status text becomes title.
     */
    public ToolbarBinding(CoordinatorLayout layout, ImageButton button, LinearLayout buttonContainer, RecyclerView recyclerView, TextView statusText) {
        this.content = layout;
        this.button = button;
        this.root = buttonContainer;
        this.footer = recyclerView;
        this.title = statusText;
    }

    /**
     * Linear form: content is a LinearLayout and footer is a TextView, both stored under the same
     * names.
     */
    public ToolbarBinding(LinearLayout root, ImageButton button, LinearLayout content, TextView title, TextView footer) {
        this.root = root;
        this.button = button;
        this.content = content;
        this.title = title;
        this.footer = footer;
    }
}
