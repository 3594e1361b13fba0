/*
 * Holds the views of a list screen: header and panel rows, a progress bar, two lists, a
 * pull-to-refresh layout and title and subtitle texts. Each field is set once in the constructor
 * and never changes.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ListBinding {
    public final RecyclerView list;
    public final LinearLayout header;
    public final LinearLayout panel;
    public final ProgressBar progress;
    public final RecyclerView secondaryList;
    public final SwipeRefreshLayout refresh;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Arguments map by position. The second and third LinearLayouts become header and panel, and
     * the two RecyclerViews become list and secondaryList in that order.
     */
    public ListBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, ProgressBar progressBar, RecyclerView recyclerView, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout, TextView textView, TextView textView2) {
        this.header = linearLayout2;
        this.panel = linearLayout3;
        this.progress = progressBar;
        this.list = recyclerView;
        this.secondaryList = recyclerView2;
        this.refresh = swipeRefreshLayout;
        this.title = textView;
        this.subtitle = textView2;
    }
}
