/*
 * Ties the root LinearLayout of item_facility to its image and name views. inflate builds the view
 * and passes it to bind. bind looks up each required child by id and throws if one is missing.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.parkplace.R;
import com.jalletia.sphlib.view.CustomAspectImageView;

/** View binding of layout item_facility (written by hand in the form view binding generates). */
public final class FacilityItemBinding implements ViewBinding {
    /**
     * Holds the root that bind cast to LinearLayout; getRoot returns it.
     */
    private final LinearLayout rootView;
    public final CustomAspectImageView image;
    public final TextView name;

    public FacilityItemBinding(LinearLayout rootView, CustomAspectImageView image, TextView name) {
        this.rootView = rootView;
        this.image = image;
        this.name = name;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Always inflates with attachToRoot false and adds the view by hand only when attachToParent
     * is true, so parent must be non-null in that case.
     */
    public static FacilityItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_facility, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FacilityItemBinding bind(View rootView) {
        int id;
        // In this labeled block, a missing child breaks out while id still holds the id being
        // looked up, and the error below names that id.
        missingId: {
            id = R.id.img_facility;
            CustomAspectImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.tv_facility_name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            // The cast assumes the root of item_facility is a LinearLayout; any other root throws
            // ClassCastException here.
            return new FacilityItemBinding((LinearLayout) rootView, image, name);
        }
        // Reached only when a required child is missing; getResourceName turns the id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
