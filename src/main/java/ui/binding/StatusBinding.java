/*
 * Binds a status row in one of two layouts, and variant, 0 or 1, records which constructor filled
 * it. root, icon and label have the same types in both. status is a TextView in variant 0 and an
 * ImageView in variant 1, so callers check variant before casting it.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class StatusBinding {
    /** Identifies which layout this binding was created for. */
    public final int variant;
    public final ImageView icon;
    public final TextView label;
    public final LinearLayout root;
    public final View status;

    public StatusBinding(LinearLayout linearLayout, ImageView imageView, TextView textView, TextView textView2) {
        this.variant = 0;
        this.root = linearLayout;
        this.icon = imageView;
        this.label = textView;
        this.status = textView2;
    }

    /**
     * The second ImageView becomes status, and the TextView, which comes last here, becomes label.
     */
    public StatusBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, TextView textView) {
        this.variant = 1;
        this.root = linearLayout;
        this.icon = imageView;
        this.status = imageView2;
        this.label = textView;
    }
}
