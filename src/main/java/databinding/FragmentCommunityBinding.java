/*
 * Keeps the community screen's lists, section layouts and pull-to-refresh container for its
 * caller. It has only a constructor and getRoot, so the caller must find every view before
 * building it.
 */
package databinding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fragment_community (written by hand in the form view binding generates; the screen binds it). */
public final class FragmentCommunityBinding implements ViewBinding {
    /**
     * Returned by getRoot and never reassigned after construction.
     */
    private final SwipeRefreshLayout rootView;
    public final LinearLayout layoutFree;
    public final LinearLayout layoutLimitedFunctionality;
    public final LinearLayout layoutUpcomingEvents;
    public final RecyclerView rvCommunityCategory;
    public final RecyclerView rvUpcoming;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * rootView and swipeRefresh are separate parameters of the same type. Nothing here checks
     * whether they are one view, and no argument is checked for null.
     */
    public FragmentCommunityBinding(SwipeRefreshLayout rootView, LinearLayout layoutFree, LinearLayout layoutLimitedFunctionality, LinearLayout layoutUpcomingEvents, RecyclerView rvCommunityCategory, RecyclerView rvUpcoming, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.layoutFree = layoutFree;
        this.layoutLimitedFunctionality = layoutLimitedFunctionality;
        this.layoutUpcomingEvents = layoutUpcomingEvents;
        this.rvCommunityCategory = rvCommunityCategory;
        this.rvUpcoming = rvUpcoming;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
