/*
 * Bundles a coordinator layout with its image button, list and status text. Unlike the other
 * multi-layout bindings, the variant tag is not fixed by the constructor but supplied by the
 * caller. getLayout returns the same layout field for any tag.
 */
package ui.binding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CoordinatorBinding {
    /** Identifies which layout this binding was created for. */
    public final int variant;
    public final CoordinatorLayout layout;
    public final ImageButton button;
    public final RecyclerView recyclerView;
    public final TextView statusText;

    /**
     * The last argument is stored unchanged as variant, and no range is checked, so any int is
     * accepted.
     */
    public CoordinatorBinding(CoordinatorLayout layout, ImageButton button, RecyclerView recyclerView, TextView statusText, int parent) {
        this.variant = parent;
        this.layout = layout;
        this.button = button;
        this.recyclerView = recyclerView;
        this.statusText = statusText;
    }

    public CoordinatorLayout getLayout() {
        switch (this.variant) {
            case 0:
                CoordinatorLayout coordinatorLayout = this.layout;
                return coordinatorLayout;
            default:
                CoordinatorLayout coordinatorLayout2 = this.layout;
                return coordinatorLayout2;
        }
    }
}
