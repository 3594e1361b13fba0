package databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fragment_manage_account (written by hand in the form view binding generates; the screen looks its views up). */
public final class ManageAccountBinding implements ViewBinding {
    private final SwipeRefreshLayout rootView;
    public final RecyclerView rvAccountInUnit;
    public final RecyclerView rvPairingRequests;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public ManageAccountBinding(SwipeRefreshLayout rootView, RecyclerView rvAccountInUnit, RecyclerView rvPairingRequests, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.rvAccountInUnit = rvAccountInUnit;
        this.rvPairingRequests = rvPairingRequests;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
