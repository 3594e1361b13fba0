/*
 * Holds the views of the fragment_list_page layout under a ConstraintLayout root. These are a
 * swipe-to-refresh container, a nested scroll view and an inner layout around a RecyclerView, a
 * progress bar, title, add and disclaimer text views, and an image with title and text for the
 * no-record state. Every view is passed in through the public constructor, since there is no
 * inflate or bind.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fragment_list_page (written by hand in the form view binding generates). */
public final class ListPageBinding implements ViewBinding {
    /**
     * The outer ConstraintLayout returned by getRoot. It is distinct from rootLayout, which is a
     * separate LinearLayout field.
     */
    private final ConstraintLayout rootView;
    public final ImageView imgNoRecord;
    public final ProgressBar loadingBar;
    public final NestedScrollView nestedScrollView;
    public final LinearLayout rootLayout;
    public final RecyclerView rvList;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView tvAdd;
    public final TextView tvDisclaimer;
    public final TextView tvNoRecord;
    public final TextView tvNoRecordTitle;
    public final TextView tvTitle;

    /**
     * Takes all twelve views in the order the fields are declared. Each argument is stored
     * unchanged in its matching final field.
     */
    public ListPageBinding(ConstraintLayout rootView, ImageView imgNoRecord, ProgressBar loadingBar, NestedScrollView nestedScrollView, LinearLayout rootLayout, RecyclerView rvList, SwipeRefreshLayout swipeRefresh, TextView tvAdd, TextView tvDisclaimer, TextView tvNoRecord, TextView tvNoRecordTitle, TextView tvTitle) {
        this.rootView = rootView;
        this.imgNoRecord = imgNoRecord;
        this.loadingBar = loadingBar;
        this.nestedScrollView = nestedScrollView;
        this.rootLayout = rootLayout;
        this.rvList = rvList;
        this.swipeRefresh = swipeRefresh;
        this.tvAdd = tvAdd;
        this.tvDisclaimer = tvDisclaimer;
        this.tvNoRecord = tvNoRecord;
        this.tvNoRecordTitle = tvNoRecordTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
