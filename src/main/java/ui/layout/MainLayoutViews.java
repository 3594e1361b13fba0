/*
 * Holds references to the views of one screen layout: a container, a swipe-to-refresh wrapper and
 * six text views. The constructor takes the views in a fixed order, and each field is assigned
 * from its matching parameter, so callers must pass them in that order.
 */
package ui.layout;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class MainLayoutViews {
    public final LinearLayout container;
    public final TextView hintView;
    public final TextView labelView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView statusView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView valueView;

    public MainLayoutViews(SwipeRefreshLayout layout, LinearLayout previewView, SwipeRefreshLayout badgeView, TextView surfaceable, TextView clipBack, TextView openGLRenderable, TextView textSize, TextView horizontalAlignment, TextView defaultFieldEndOfLine) {
        this.container = previewView;
        // The stored refresh view comes from the third argument, not from the first layout
        // argument.
        this.swipeRefresh = badgeView;
        this.titleView = surfaceable;
        this.subtitleView = clipBack;
        this.statusView = openGLRenderable;
        this.valueView = textSize;
        this.labelView = horizontalAlignment;
        this.hintView = defaultFieldEndOfLine;
    }
}
