package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout item_vendor (written by hand in the form view binding generates). */
public final class ItemVendorBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgVendorIcon;
    public final TextView tvLinkVendorName;

    public ItemVendorBinding(LinearLayout rootView, ImageView imgVendorIcon, TextView tvLinkVendorName) {
        this.rootView = rootView;
        this.imgVendorIcon = imgVendorIcon;
        this.tvLinkVendorName = tvLinkVendorName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
