/*
 * Binds the image-zoom layout. inflate creates it detached, optionally adds it to the parent, and
 * passes the root to bind. bind finds the one required ImageView by ID and wraps it together with
 * the ConstraintLayout root, or throws naming the ID when the view is absent.
 */
package com.jalletia.resi_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.resi_common.R;

/** View binding of layout fragment_image_zoom (written by hand in the form view binding generates). */
public final class FragmentImageZoomBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView expandedImage;

    public FragmentImageZoomBinding(ConstraintLayout rootView, ImageView expandedImage) {
        this.rootView = rootView;
        this.expandedImage = expandedImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentImageZoomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root gets layout params from the parent without being attached, so the inflated
        // view, not the parent, is returned to bind.
        View root = inflater.inflate(R.layout.fragment_image_zoom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentImageZoomBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.expanded_image;
            ImageView expandedImage = ViewBindings.findChildViewById(rootView, id);
            if (expandedImage == null) {
                break missingId;
            }
            return new FragmentImageZoomBinding((ConstraintLayout) rootView, expandedImage);
        }
        // Reached only through the break, with id naming the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
