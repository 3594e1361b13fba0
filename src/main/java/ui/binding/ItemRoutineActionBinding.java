/*
 * Binds one routine action card. bind looks up its number text, its on/off and time texts and its
 * remove button inside a given root, and builds the binding only when all four are found. The
 * private constructor is reached only through bind.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.parkplace.R;

/** View binding of layout item_routine_action (written by hand in the form view binding generates). */
public final class ItemRoutineActionBinding implements ViewBinding {
    private final CardView rootView;
    public final TextView btnOnOff;
    public final ImageButton btnRemove;
    public final TextView btnTime;
    public final TextView tvActionNo;

    private ItemRoutineActionBinding(CardView rootView, TextView btnOnOff, ImageButton btnRemove, TextView btnTime, TextView tvActionNo) {
        this.rootView = rootView;
        this.btnOnOff = btnOnOff;
        this.btnRemove = btnRemove;
        this.btnTime = btnTime;
        this.tvActionNo = tvActionNo;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemRoutineActionBinding bind(View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id naming the first view not
        // found. For example, a layout without btn_time breaks with id = R.id.btn_time.
        missingId: {
            id = R.id.btn_on_off;
            TextView btnOnOff = ViewBindings.findChildViewById(rootView, id);
            if (btnOnOff == null) break missingId;
            id = R.id.btn_remove;
            ImageButton btnRemove = ViewBindings.findChildViewById(rootView, id);
            if (btnRemove == null) break missingId;
            id = R.id.btn_time;
            TextView btnTime = ViewBindings.findChildViewById(rootView, id);
            if (btnTime == null) break missingId;
            id = R.id.tv_action_no;
            TextView tvActionNo = ViewBindings.findChildViewById(rootView, id);
            if (tvActionNo == null) break missingId;
            // Reached only when all four views exist; the cast assumes the root is a CardView.
            return new ItemRoutineActionBinding((CardView) rootView, btnOnOff, btnRemove, btnTime, tvActionNo);
        }
        // The message carries the resource name, not the bare number, so a crash points at the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
