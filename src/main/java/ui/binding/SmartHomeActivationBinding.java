/*
 * Typed holder for the booking step's scroll root and five views: next button, calendar, slot
 * list, the layout holding the slots, and timezone label. All are passed in by the caller.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/** View binding of layout fragment_new_smart_home_activation_booking (written by hand in the form view binding generates). */
public final class SmartHomeActivationBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final TextView btnNext;
    public final MaterialCalendarView calendarView;
    public final RecyclerView recyclerView;
    public final LinearLayout timeSlotLayout;
    public final TextView tvTimezone;

    /**
     * Stores the views exactly as given, with no lookup or null check, so a null argument stays
     * null in its field.
     */
    public SmartHomeActivationBinding(NestedScrollView rootView, TextView btnNext, MaterialCalendarView calendarView,
            RecyclerView recyclerView, LinearLayout timeSlotLayout, TextView tvTimezone) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.calendarView = calendarView;
        this.recyclerView = recyclerView;
        this.timeSlotLayout = timeSlotLayout;
        this.tvTimezone = tvTimezone;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
