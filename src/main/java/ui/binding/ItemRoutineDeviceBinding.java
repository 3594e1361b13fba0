/*
 * Binds one routine device row. bind finds a toggle, an action count text and a day-of-week text
 * inside the root, and returns the binding only if every one is present.
 */
package ui.binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.parkplace.R;

/** View binding of layout item_routine_device (written by hand in the form view binding generates). */
public final class ItemRoutineDeviceBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Typed as CompoundButton, so the layout may use any checkable button such as a CheckBox or
     * Switch.
     */
    public final CompoundButton btnToggle;
    public final TextView tvActionCount;
    public final TextView tvDayOfWeek;

    private ItemRoutineDeviceBinding(LinearLayout rootView, CompoundButton btnToggle, TextView tvActionCount, TextView tvDayOfWeek) {
        this.rootView = rootView;
        this.btnToggle = btnToggle;
        this.tvActionCount = tvActionCount;
        this.tvDayOfWeek = tvDayOfWeek;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemRoutineDeviceBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so the exception after the block names the view whose
        // search returned null.
        missingId: {
            id = R.id.btn_toggle;
            CompoundButton btnToggle = ViewBindings.findChildViewById(rootView, id);
            if (btnToggle == null) break missingId;
            id = R.id.tv_action_count;
            TextView tvActionCount = ViewBindings.findChildViewById(rootView, id);
            if (tvActionCount == null) break missingId;
            id = R.id.tv_day_of_week;
            TextView tvDayOfWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvDayOfWeek == null) break missingId;
            // Reached only with all three views non-null; the cast assumes the root is a
            // LinearLayout.
            return new ItemRoutineDeviceBinding((LinearLayout) rootView, btnToggle, tvActionCount, tvDayOfWeek);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
