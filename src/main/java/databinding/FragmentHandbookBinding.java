/*
 * Inflates the handbook layout and exposes its refresh container, two title texts, the useful-info
 * section and the expandable list. bind checks five children in a fixed order. The first one it
 * cannot find stops the checks and is named in the thrown exception.
 */
package databinding;

import android.widget.FrameLayout;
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

/** View binding of layout fragment_handbook (written by hand in the form view binding generates). */
public final class FragmentHandbookBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView tvTitleGeneral;
    public final TextView tvCirculars;
    public final LinearLayout layoutUsefulInfo;
    public final RecyclerView expandableRecyclerView;

    private FragmentHandbookBinding(FrameLayout rootView, SwipeRefreshLayout swipeRefreshLayout, TextView tvTitleGeneral, TextView tvCirculars, LinearLayout layoutUsefulInfo, RecyclerView expandableRecyclerView) {
        this.rootView = rootView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvTitleGeneral = tvTitleGeneral;
        this.tvCirculars = tvCirculars;
        this.layoutUsefulInfo = layoutUsefulInfo;
        this.expandableRecyclerView = expandableRecyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, so bind receives the layout root, not the parent. The root is
     * then attached by addView only when asked.
     */
    public static FragmentHandbookBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_handbook, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in this order: swipe_refresh_layout, tv_title_general, tv_circulars,
     * layout_useful_info, expandable_recycler_view. If both tv_circulars and
     * expandable_recycler_view are absent, only tv_circulars is reported, because the break leaves
     * id at the first failure.
     */
    public static FragmentHandbookBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) break missingId;
            id = R.id.tv_title_general;
            TextView tvTitleGeneral = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleGeneral == null) break missingId;
            id = R.id.tv_circulars;
            TextView tvCirculars = ViewBindings.findChildViewById(rootView, id);
            if (tvCirculars == null) break missingId;
            id = R.id.layout_useful_info;
            LinearLayout layoutUsefulInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutUsefulInfo == null) break missingId;
            id = R.id.expandable_recycler_view;
            RecyclerView expandableRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (expandableRecyclerView == null) break missingId;
            // The root is cast to FrameLayout only after all five lookups pass. A root of another
            // class then throws ClassCastException, not the missing-view error.
            return new FragmentHandbookBinding((FrameLayout) rootView, swipeRefreshLayout, tvTitleGeneral, tvCirculars, layoutUsefulInfo, expandableRecyclerView);
        }
        // Maps the failing numeric id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
