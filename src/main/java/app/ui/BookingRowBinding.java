/*
 * View binding of one item_booking row. inflate() always inflates without attaching, adds the row
 * to the parent itself when asked, then binds. bind() checks nine child ids in a fixed order and
 * throws on the first one that is missing. The wrapper card and the line must exist but are not
 * kept. The root LinearLayout is exposed twice, as the root and as background.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.parkplace.R;

/** View binding of layout item_booking (written by hand in the form view binding generates). */
public final class BookingRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * This is the same LinearLayout object as rootView, since bind passes the root for both.
     */
    public final LinearLayout background;
    public final ImageView icon;
    public final TextView date;
    public final TextView location;
    public final TextView ref;
    public final TextView status;
    public final TextView time;
    public final TextView timezone;

    public BookingRowBinding(LinearLayout rootView, LinearLayout background, ImageView icon, TextView date,
            TextView location, TextView ref, TextView status, TextView time, TextView timezone) {
        this.rootView = rootView;
        this.background = background;
        this.icon = icon;
        this.date = date;
        this.location = location;
        this.ref = ref;
        this.status = status;
        this.time = time;
        this.timezone = timezone;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null for addView. The row is added before
     * bind runs, so it stays in the parent even if bind then throws.
     */
    public static BookingRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_booking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BookingRowBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before searching, so the throw names the first missing view.
        // For example, if tv_booking_ref is absent, the message carries R.id.tv_booking_ref's
        // resource name.
        missingId: {
            id = R.id.img_booking_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.img_booking_wrapper;
            // The wrapper and the line below only have to be present. Neither is stored in the
            // binding.
            CardView wrapper = ViewBindings.findChildViewById(rootView, id);
            if (wrapper == null) {
                break missingId;
            }
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }
            id = R.id.tv_booking_date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }
            id = R.id.tv_booking_location;
            TextView location = ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }
            id = R.id.tv_booking_ref;
            TextView ref = ViewBindings.findChildViewById(rootView, id);
            if (ref == null) {
                break missingId;
            }
            id = R.id.tv_booking_status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }
            id = R.id.tv_booking_time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }
            id = R.id.tv_timezone;
            TextView timezone = ViewBindings.findChildViewById(rootView, id);
            if (timezone == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or the cast throws ClassCastException. It then
            // fills both the root and background slots.
            LinearLayout root = (LinearLayout) rootView;
            return new BookingRowBinding(root, root, icon, date, location, ref, status, time, timezone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
