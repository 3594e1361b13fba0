/*
 * Inflates the dashboard layout and collects its notification panels, quick-action list and
 * buttons into one object. inflate creates the view tree and passes its root to bind. bind looks
 * up each required child in a fixed order and either returns a filled binding or throws, naming
 * the first child it could not find. The root is itself the pull-to-refresh container, so getRoot
 * and swipeRefresh return the same view.
 */
package databinding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.widget.TextView;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.parkplace.R;

/** View binding of layout fragment_dashboard (written by hand in the form view binding generates). */
public final class FragmentDashboardBinding implements ViewBinding {
    private final SwipeRefreshLayout rootView;
    /**
     * Same object as rootView: bind takes it from the root by a cast, not by a child lookup.
     */
    public final SwipeRefreshLayout swipeRefresh;
    public final LinearLayout layoutCollapsedNotification;
    public final LinearLayout layoutExpandedNotification;
    public final TextView layoutNoNotification;
    public final TextView btnSeeLessNotification;
    public final TextView btnMoreNotification;
    public final TextView tvNotificationViewAll;
    public final TextView tvManageActions;
    public final TextView tvFirstNotificationTitle;
    public final TextView tvFirstNotificationDate;
    public final TextView tvNotificationCount;
    public final RecyclerView rvQuickAction;
    public final RecyclerView rvNotification;

    /**
     * Private, so bindings come only from bind, which passes views only after its null checks.
     */
    private FragmentDashboardBinding(SwipeRefreshLayout rootView, SwipeRefreshLayout swipeRefresh, LinearLayout layoutCollapsedNotification, LinearLayout layoutExpandedNotification, TextView layoutNoNotification, TextView btnSeeLessNotification, TextView btnMoreNotification, TextView tvNotificationViewAll, TextView tvManageActions, TextView tvFirstNotificationTitle, TextView tvFirstNotificationDate, TextView tvNotificationCount, RecyclerView rvQuickAction, RecyclerView rvNotification) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.layoutCollapsedNotification = layoutCollapsedNotification;
        this.layoutExpandedNotification = layoutExpandedNotification;
        this.layoutNoNotification = layoutNoNotification;
        this.btnSeeLessNotification = btnSeeLessNotification;
        this.btnMoreNotification = btnMoreNotification;
        this.tvNotificationViewAll = tvNotificationViewAll;
        this.tvManageActions = tvManageActions;
        this.tvFirstNotificationTitle = tvFirstNotificationTitle;
        this.tvFirstNotificationDate = tvFirstNotificationDate;
        this.tvNotificationCount = tvNotificationCount;
        this.rvQuickAction = rvQuickAction;
        this.rvNotification = rvNotification;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false, because the true branch calls
     * parent.addView.
     */
    public static FragmentDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes inflate return the new layout root rather than the
        // parent, which is what bind needs. Passing parent still lets the inflater create layout
        // params for it.
        View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDashboardBinding bind(View rootView) {
        int id;
        // In this labelled block, each lookup first stores its id, and a null result breaks out,
        // so after the block id holds the first missing view. If layout_no_notification is absent,
        // the two panels before it are found, id stays at R.id.layout_no_notification, and the
        // thrown message names that entry.
        missingId: {
            // This cast runs before any lookup, so a root that is not a SwipeRefreshLayout fails
            // with ClassCastException instead of the missing-view message.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;
            id = R.id.layout_collapsed_notification;
            // findChildViewById is generic. A view found under this id but of another class fails
            // with ClassCastException at this assignment rather than breaking out.
            LinearLayout layoutCollapsedNotification = ViewBindings.findChildViewById(rootView, id);
            if (layoutCollapsedNotification == null) break missingId;
            id = R.id.layout_expanded_notification;
            LinearLayout layoutExpandedNotification = ViewBindings.findChildViewById(rootView, id);
            if (layoutExpandedNotification == null) break missingId;
            id = R.id.layout_no_notification;
            TextView layoutNoNotification = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoNotification == null) break missingId;
            id = R.id.btn_see_less_notification;
            TextView btnSeeLessNotification = ViewBindings.findChildViewById(rootView, id);
            if (btnSeeLessNotification == null) break missingId;
            id = R.id.btn_more_notification;
            TextView btnMoreNotification = ViewBindings.findChildViewById(rootView, id);
            if (btnMoreNotification == null) break missingId;
            id = R.id.tv_notification_view_all;
            TextView tvNotificationViewAll = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationViewAll == null) break missingId;
            id = R.id.tv_manage_actions;
            TextView tvManageActions = ViewBindings.findChildViewById(rootView, id);
            if (tvManageActions == null) break missingId;
            id = R.id.tv_first_notification_title;
            TextView tvFirstNotificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstNotificationTitle == null) break missingId;
            id = R.id.tv_first_notification_date;
            TextView tvFirstNotificationDate = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstNotificationDate == null) break missingId;
            id = R.id.tv_notification_count;
            TextView tvNotificationCount = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationCount == null) break missingId;
            id = R.id.rv_quick_action;
            RecyclerView rvQuickAction = ViewBindings.findChildViewById(rootView, id);
            if (rvQuickAction == null) break missingId;
            id = R.id.rv_notification;
            RecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
            if (rvNotification == null) break missingId;
            // Reached only when all twelve child lookups succeeded.
            return new FragmentDashboardBinding((SwipeRefreshLayout) rootView, swipeRefresh, layoutCollapsedNotification, layoutExpandedNotification, layoutNoNotification, btnSeeLessNotification, btnMoreNotification, tvNotificationViewAll, tvManageActions, tvFirstNotificationTitle, tvFirstNotificationDate, tvNotificationCount, rvQuickAction, rvNotification);
        }
        // getResourceName turns the numeric id into its package:id/entry name, so the message
        // names the layout entry rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
