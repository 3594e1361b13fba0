/*
 * Binds the controls screen's views. inflate builds the fragment_controls layout, and the private
 * constructor finds each child by id once, so fragments read typed fields afterwards. The root is
 * a SwipeRefreshLayout, and the same object is exposed as swipeRefresh.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.jalletia.parkplace.R;

/** View binding of layout fragment_controls (written by hand in the form view binding generates). */
public final class FragmentControlsBinding implements ViewBinding {
    private final SwipeRefreshLayout rootView;
    public final SwipeRefreshLayout swipeRefresh;
    public final LinearLayout layoutSmartHomeActivated;
    public final LinearLayout layoutSmartHomeNotActivated;
    public final ProgressBar progressBar;
    public final RecyclerView rvControlsCategory;
    public final RecyclerView rvRooms;
    public final TextView tvAdd;
    public final TextView tvInfoDesc;

    private FragmentControlsBinding(SwipeRefreshLayout rootView) {
        this.rootView = rootView;
        // The layout's root is itself the pull-to-refresh container, so it needs no lookup.
        swipeRefresh = rootView;
        // Each field is looked up once here; the layout must define these ids for the fields to
        // hold views.
        layoutSmartHomeActivated = rootView.findViewById(R.id.layout_smart_home_activated);
        layoutSmartHomeNotActivated = rootView.findViewById(R.id.layout_smart_home_not_activated);
        progressBar = rootView.findViewById(R.id.progress_bar);
        rvControlsCategory = rootView.findViewById(R.id.rv_controls_category);
        rvRooms = rootView.findViewById(R.id.rv_rooms);
        tvAdd = rootView.findViewById(R.id.tv_add);
        tvInfoDesc = rootView.findViewById(R.id.tv_info_desc);
    }

    public static FragmentControlsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added by hand afterwards, so the returned root is the
        // inflated view rather than parent.
        View root = inflater.inflate(R.layout.fragment_controls, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentControlsBinding((SwipeRefreshLayout) root);
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
