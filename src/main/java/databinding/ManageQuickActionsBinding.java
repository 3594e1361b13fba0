/*
 * Carries the quick-action management screen's three lists and its active-section title, each set
 * once through the constructor into a final field. getRoot returns the NestedScrollView passed
 * first.
 */
package databinding;

import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fragment_manage_quick_actions (written by hand in the form view binding generates; the screen binds it). */
public final class ManageQuickActionsBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final RecyclerView rvFixedQuickAction;
    public final RecyclerView rvSelectedQuickAction;
    public final RecyclerView rvUnselectedQuickAction;
    public final TextView tvActiveTitle;

    /**
     * Stores the arguments as given, with no checks. The parameter order follows the field order
     * with the root first, so positional callers must keep to it.
     */
    public ManageQuickActionsBinding(NestedScrollView rootView, RecyclerView rvFixedQuickAction, RecyclerView rvSelectedQuickAction, RecyclerView rvUnselectedQuickAction, TextView tvActiveTitle) {
        this.rootView = rootView;
        this.rvFixedQuickAction = rvFixedQuickAction;
        this.rvSelectedQuickAction = rvSelectedQuickAction;
        this.rvUnselectedQuickAction = rvUnselectedQuickAction;
        this.tvActiveTitle = tvActiveTitle;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
