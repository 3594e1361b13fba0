/*
 * Binds item_ev_charging, a LinearLayout row with location and available-lots TextViews. inflate
 * creates the row, and bind returns both views with the root, or throws if either is absent.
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

/** View binding of layout item_ev_charging (written by hand in the form view binding generates). */
public final class ItemEvChargingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvLocation;
    public final TextView tvAvailableLots;

    /**
     * Private, so every instance comes through bind with both text views present.
     */
    private ItemEvChargingBinding(LinearLayout rootView, TextView tvLocation, TextView tvAvailableLots) {
        this.rootView = rootView;
        this.tvLocation = tvLocation;
        this.tvAvailableLots = tvAvailableLots;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent true adds the row to parent immediately, so parent must then be non-null.
     * With false, the row is returned detached.
     */
    public static ItemEvChargingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ev_charging, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemEvChargingBinding bind(View rootView) {
        int id;
        // id records the lookup in progress. With only tv_available_lots absent, tv_location is
        // found, the second check breaks out, and the error names tv_available_lots.
        missingId: {
            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) break missingId;
            id = R.id.tv_available_lots;
            TextView tvAvailableLots = ViewBindings.findChildViewById(rootView, id);
            if (tvAvailableLots == null) break missingId;
            return new ItemEvChargingBinding((LinearLayout) rootView, tvLocation, tvAvailableLots);
        }
        // Turns the failing id into its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
