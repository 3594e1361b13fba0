/*
 * Binds item_image: a FrameLayout root holding one required ImageView. inflate creates it and bind
 * returns both, or throws if the image view is absent.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.parkplace.R;

/** View binding of layout item_image (written by hand in the form view binding generates). */
public final class ItemImageBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView imgAttachment;

    /**
     * Private, so instances come only from bind.
     */
    private ItemImageBinding(FrameLayout rootView, ImageView imgAttachment) {
        this.rootView = rootView;
        this.imgAttachment = imgAttachment;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Pass a non-null parent when attachToParent is true, because the root is added to it.
     */
    public static ItemImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemImageBinding bind(View rootView) {
        int id;
        missingId: {
            // With one required view, the only failure bind can report names img_attachment.
            id = R.id.img_attachment;
            ImageView imgAttachment = ViewBindings.findChildViewById(rootView, id);
            if (imgAttachment == null) break missingId;
            // The cast requires a FrameLayout root.
            return new ItemImageBinding((FrameLayout) rootView, imgAttachment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
