package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout item_handbook (written by hand in the form view binding generates). */
public final class ItemHandbookBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView handbookName;

    public ItemHandbookBinding(LinearLayout rootView, TextView handbookName) {
        this.rootView = rootView;
        this.handbookName = handbookName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
