/*
 * Binds one item_logo row: a LinearLayout root with the logo image and a selected-marker image.
 * inflate creates the row and calls bind. bind requires both images and throws, naming the first
 * missing id, if either is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.parkplace.R;

/** View binding of layout item_logo (written by hand in the form view binding generates). */
public final class ItemLogoBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgLogo;
    public final ImageView imgSelected;

    public ItemLogoBinding(LinearLayout rootView, ImageView imgLogo, ImageView imgSelected) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.imgSelected = imgSelected;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing false makes inflate return the row's own root, which bind needs. parent must be
     * non-null when attachToParent is true.
     */
    public static ItemLogoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_logo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLogoBinding bind(View rootView) {
        // Keeps the last id tried, so the exception can name it after a break.
        int id;
        missingId: {
            id = R.id.img_logo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }
            id = R.id.img_selected;
            ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
            if (imgSelected == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemLogoBinding((LinearLayout) rootView, imgLogo, imgSelected);
        }
        // Example: if img_logo is missing, img_selected is never looked up and the message names
        // img_logo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
