/*
 * Binds fragment_visitor_pass. inflate creates the LinearLayout-rooted tree, and bind looks up
 * seven required views: a QR ImageView with its container, two validity texts and three TextViews
 * named as buttons. It returns them in one holder. Instances come only from bind, through the
 * private constructor, so every field is non-null once a binding exists; if any view is absent,
 * bind throws.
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

/** View binding of layout fragment_visitor_pass (written by hand in the form view binding generates). */
public final class FragmentVisitorPassBinding implements ViewBinding {
    /**
     * Private; getRoot hands it out typed as LinearLayout.
     */
    private final LinearLayout rootView;
    public final LinearLayout layoutQrCode;
    public final ImageView imageViewQrCode;
    public final TextView textViewValidity;
    public final TextView textViewValidityInfo;
    /**
     * Declared as TextView, so the view with id btn_generate must be a TextView or a subclass of
     * it. The same holds for btnEditValidity and btnShare.
     */
    public final TextView btnGenerate;
    public final TextView btnEditValidity;
    public final TextView btnShare;

    /**
     * Private, so instances come only from bind.
     */
    private FragmentVisitorPassBinding(LinearLayout rootView, LinearLayout layoutQrCode, ImageView imageViewQrCode, TextView textViewValidity, TextView textViewValidityInfo, TextView btnGenerate, TextView btnEditValidity, TextView btnShare) {
        this.rootView = rootView;
        this.layoutQrCode = layoutQrCode;
        this.imageViewQrCode = imageViewQrCode;
        this.textViewValidity = textViewValidity;
        this.textViewValidityInfo = textViewValidityInfo;
        this.btnGenerate = btnGenerate;
        this.btnEditValidity = btnEditValidity;
        this.btnShare = btnShare;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null because the root is added to it after
     * inflation.
     */
    public static FragmentVisitorPassBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_visitor_pass, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVisitorPassBinding bind(View rootView) {
        int id;
        // Seven lookups in fixed order. For example, a layout lacking text_view_validity_info
        // fails after three successful finds, with id equal to R.id.text_view_validity_info when
        // the block is left.
        missingId: {
            id = R.id.layout_qr_code;
            LinearLayout layoutQrCode = ViewBindings.findChildViewById(rootView, id);
            if (layoutQrCode == null) break missingId;
            id = R.id.image_view_qr_code;
            // Assigning the result to an ImageView variable casts it. A view with this id but of
            // another type throws ClassCastException instead of being reported as not found.
            ImageView imageViewQrCode = ViewBindings.findChildViewById(rootView, id);
            if (imageViewQrCode == null) break missingId;
            id = R.id.text_view_validity;
            TextView textViewValidity = ViewBindings.findChildViewById(rootView, id);
            if (textViewValidity == null) break missingId;
            id = R.id.text_view_validity_info;
            TextView textViewValidityInfo = ViewBindings.findChildViewById(rootView, id);
            if (textViewValidityInfo == null) break missingId;
            id = R.id.btn_generate;
            TextView btnGenerate = ViewBindings.findChildViewById(rootView, id);
            if (btnGenerate == null) break missingId;
            id = R.id.btn_edit_validity;
            TextView btnEditValidity = ViewBindings.findChildViewById(rootView, id);
            if (btnEditValidity == null) break missingId;
            id = R.id.btn_share;
            TextView btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) break missingId;
            return new FragmentVisitorPassBinding((LinearLayout) rootView, layoutQrCode, imageViewQrCode, textViewValidity, textViewValidityInfo, btnGenerate, btnEditValidity, btnShare);
        }
        // Resolves the last id tried into a readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
