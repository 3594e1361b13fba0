/*
 * Binds the dialog_option_list_item layout, a LinearLayout root holding one TextView, either by
 * inflating it or by wrapping an existing tree. inflate always ends in bind, which requires the
 * single child and throws with its resource name if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.parkplace.R;

/** View binding of layout dialog_option_list_item (written by hand in the form view binding generates). */
public final class DialogOptionListItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView text;

    public DialogOptionListItemBinding(LinearLayout rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent only supplies layout params unless attachToParent is true. In that case parent must
     * be non-null, and the root is added to it after inflation.
     */
    public static DialogOptionListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_option_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogOptionListItemBinding bind(View rootView) {
        int id;
        // On a break, id still equals R.id.text, so the exception names that id.
        missingId: {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            // Throws ClassCastException if the given root is not a LinearLayout.
            return new DialogOptionListItemBinding((LinearLayout) rootView, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
