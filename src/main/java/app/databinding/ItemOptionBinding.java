/*
 * Binds one item_option row: a LinearLayout root with the option text and a selected-marker image.
 * inflate creates the row and calls bind. bind requires both children and throws, naming the first
 * missing id, otherwise.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.parkplace.R;

/** View binding of layout item_option (written by hand in the form view binding generates). */
public final class ItemOptionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvOption;
    /**
     * Uses the same R.id.img_selected constant as ItemLogoBinding. Lookups are scoped to this
     * row's root, so the two layouts do not interfere.
     */
    public final ImageView imgSelected;

    public ItemOptionBinding(LinearLayout rootView, TextView tvOption, ImageView imgSelected) {
        this.rootView = rootView;
        this.tvOption = tvOption;
        this.imgSelected = imgSelected;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing false returns the row's own root for bind. parent must be non-null if attachToParent
     * is true.
     */
    public static ItemOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOptionBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.tv_option;
            TextView tvOption = ViewBindings.findChildViewById(rootView, id);
            if (tvOption == null) {
                break missingId;
            }
            id = R.id.img_selected;
            ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
            if (imgSelected == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemOptionBinding((LinearLayout) rootView, tvOption, imgSelected);
        }
        // Example: if tv_option is present but img_selected is not, id is R.id.img_selected when
        // the block exits, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
