/*
 * Binds item_document, a LinearLayout row with a caption TextView and a description TextView.
 * inflate creates the row, and bind checks that both views exist and returns them with the root.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.parkplace.R;

/** View binding of layout item_document (written by hand in the form view binding generates). */
public final class ItemDocumentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvCaption;
    public final TextView tvDescription;

    /**
     * Private, so every instance comes from bind with both text views present.
     */
    private ItemDocumentBinding(LinearLayout rootView, TextView tvCaption, TextView tvDescription) {
        this.rootView = rootView;
        this.tvCaption = tvCaption;
        this.tvDescription = tvDescription;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a parent and attachToParent false, the row gets layout params from that parent but is
     * not added to it. With true, it is added at once, which requires parent to be non-null.
     */
    public static ItemDocumentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDocumentBinding bind(View rootView) {
        int id;
        // tv_caption is looked up first, so if both views are absent the exception names
        // tv_caption.
        missingId: {
            id = R.id.tv_caption;
            TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvCaption == null) break missingId;
            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) break missingId;
            // The cast requires the row's root to be a LinearLayout; any other root type throws
            // here.
            return new ItemDocumentBinding((LinearLayout) rootView, tvCaption, tvDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
