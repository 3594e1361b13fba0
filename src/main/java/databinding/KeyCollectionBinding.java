/*
 * Holds one reference to each view of the key-collection screen. The references come in through
 * the constructor and stay in final fields, so a caller creates the views first and the binding
 * only carries them. getRoot returns the SwipeRefreshLayout at the top of the view tree, the value
 * the ViewBinding contract asks for.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/** View binding of layout fragment_key_collection; KeyCollectionFragment looks its views up itself. */
public final class KeyCollectionBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot. Its declared type matches the layout's root,
     * so callers get a SwipeRefreshLayout without a cast.
     */
    private final SwipeRefreshLayout rootView;
    public final TextView btnNext;
    public final MaterialCalendarView calendarView;
    public final LinearLayout layoutInfo;
    public final LinearLayout layoutPendingBooking;
    public final RecyclerView recyclerViewTimeSlot;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LinearLayout timeSlotLayout;
    public final TextView tvInfoDesc;
    public final TextView tvInfoTitle;
    public final TextView tvTimezone;

    /**
     * Stores each argument as given, with no null checks, so a missing view shows up only when its
     * field is used.
     */
    public KeyCollectionBinding(SwipeRefreshLayout rootView, TextView btnNext, MaterialCalendarView calendarView, LinearLayout layoutInfo, LinearLayout layoutPendingBooking, RecyclerView recyclerViewTimeSlot, SwipeRefreshLayout swipeRefreshLayout, LinearLayout timeSlotLayout, TextView tvInfoDesc, TextView tvInfoTitle, TextView tvTimezone) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.calendarView = calendarView;
        this.layoutInfo = layoutInfo;
        this.layoutPendingBooking = layoutPendingBooking;
        this.recyclerViewTimeSlot = recyclerViewTimeSlot;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.timeSlotLayout = timeSlotLayout;
        this.tvInfoDesc = tvInfoDesc;
        this.tvInfoTitle = tvInfoTitle;
        this.tvTimezone = tvTimezone;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
