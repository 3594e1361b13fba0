/*
 * Holds the views of one of four card-style layouts under shared field names, so callers can read
 * accent, badge, icon, indicator, label, root and value without knowing which layout was inflated.
 * Each constructor fixes variant to its own number, 0 to 3, and maps its seven views onto the same
 * seven fields. The widget type behind a field therefore changes with the variant, and a caller
 * must check variant before casting a field to a specific widget.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardBinding {
    /** Identifies which layout this binding was created for. */
    public final int variant;
    public final View accent;
    public final View badge;
    public final View icon;
    public final View indicator;
    public final TextView label;
    public final LinearLayout root;
    public final TextView value;

    /**
     * Variant 0: icon is a FrameLayout, value and badge are Buttons, indicator is an ImageButton
     * and accent is a second LinearLayout.
     */
    public CardBinding(FrameLayout frameLayout, Button button, Button button2, ImageButton imageButton, LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2) {
        this.variant = 0;
        this.icon = frameLayout;
        this.value = button;
        this.badge = button2;
        this.indicator = imageButton;
        this.root = linearLayout;
        this.label = textView;
        this.accent = linearLayout2;
    }

    /**
     * Variant 1: root is the first LinearLayout, icon is a CheckBox, badge is an ImageView and
     * indicator is a plain View.
     */
    public CardBinding(LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, CheckBox checkBox, TextView textView2, ImageView imageView, View view) {
        this.variant = 1;
        this.root = linearLayout;
        this.accent = linearLayout2;
        this.label = textView;
        this.icon = checkBox;
        this.value = textView2;
        this.badge = imageView;
        this.indicator = view;
    }

    /**
     * Variant 2: icon holds a CardView and badge holds a ConstraintLayout, while accent is a
     * TextView.
     */
    public CardBinding(CardView cardView, TextView textView, TextView textView2, ImageButton imageButton, LinearLayout linearLayout, ConstraintLayout constraintLayout, TextView textView3) {
        this.variant = 2;
        this.icon = cardView;
        this.label = textView;
        this.value = textView2;
        this.indicator = imageButton;
        this.root = linearLayout;
        this.badge = constraintLayout;
        this.accent = textView3;
    }

    /**
     * Variant 3: five TextViews fill label, value, badge, indicator and accent in that order, and
     * icon takes a plain View.
     */
    public CardBinding(LinearLayout linearLayout, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.variant = 3;
        this.root = linearLayout;
        this.icon = view;
        this.label = textView;
        this.value = textView2;
        this.badge = textView3;
        this.indicator = textView4;
        this.accent = textView5;
    }

    /**
     * Returns the root field whatever the variant, since every constructor stores a LinearLayout
     * there.
     */
    public LinearLayout getRoot() {
        switch (this.variant) {
            case 1:
                LinearLayout linearLayout = this.root;
                return linearLayout;
            default:
                LinearLayout linearLayout2 = this.root;
                return linearLayout2;
        }
    }
}
