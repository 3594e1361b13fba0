/*
 * Binds item_quick_action_tile, a LinearLayout tile with an icon ImageView and a label TextView.
 * inflate creates the tile, and bind returns both views with the root, or throws naming the first
 * one absent.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.parkplace.R;

/** View binding of layout item_quick_action_tile (written by hand in the form view binding generates). */
public final class ItemQuickActionTileBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgQuickAction;
    public final TextView tvQuickAction;

    /**
     * Private, so every instance has passed bind's null checks.
     */
    private ItemQuickActionTileBinding(LinearLayout rootView, ImageView imgQuickAction, TextView tvQuickAction) {
        this.rootView = rootView;
        this.imgQuickAction = imgQuickAction;
        this.tvQuickAction = tvQuickAction;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A non-null parent is needed when attachToParent is true; with false, parent only supplies
     * layout params.
     */
    public static ItemQuickActionTileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_quick_action_tile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemQuickActionTileBinding bind(View rootView) {
        int id;
        // The image is looked up before the label, so when both are absent the exception names
        // img_quick_action.
        missingId: {
            id = R.id.img_quick_action;
            ImageView imgQuickAction = ViewBindings.findChildViewById(rootView, id);
            if (imgQuickAction == null) break missingId;
            id = R.id.tv_quick_action;
            TextView tvQuickAction = ViewBindings.findChildViewById(rootView, id);
            if (tvQuickAction == null) break missingId;
            // The cast throws ClassCastException if the tile's root is not a LinearLayout.
            return new ItemQuickActionTileBinding((LinearLayout) rootView, imgQuickAction, tvQuickAction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
