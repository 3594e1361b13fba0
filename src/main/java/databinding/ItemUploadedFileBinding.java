/*
 * Binds item_uploaded_file, a ConstraintLayout row with a file ImageView and a file-name TextView.
 * inflate creates the row and passes it to bind. bind returns the two views with the root, or
 * throws if either is absent.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.parkplace.R;

/** View binding of layout item_uploaded_file (written by hand in the form view binding generates). */
public final class ItemUploadedFileBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView imgFile;
    public final TextView tvFileName;

    /**
     * Private, so instances come only from bind with both views non-null.
     */
    private ItemUploadedFileBinding(ConstraintLayout rootView, ImageView imgFile, TextView tvFileName) {
        this.rootView = rootView;
        this.imgFile = imgFile;
        this.tvFileName = tvFileName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true, parent must be non-null, because the row is added to it after
     * inflation.
     */
    public static ItemUploadedFileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_uploaded_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemUploadedFileBinding bind(View rootView) {
        int id;
        // img_file is checked before tv_file_name. If only tv_file_name is absent, img_file is
        // found, and the message names tv_file_name.
        missingId: {
            id = R.id.img_file;
            ImageView imgFile = ViewBindings.findChildViewById(rootView, id);
            if (imgFile == null) break missingId;
            id = R.id.tv_file_name;
            TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) break missingId;
            // This cast requires the row's root to be a ConstraintLayout rather than the
            // LinearLayout used by most sibling rows.
            return new ItemUploadedFileBinding((ConstraintLayout) rootView, imgFile, tvFileName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
