/*
 * Keeps a list and its pull-to-refresh layout together, each in a final field set by the
 * constructor.
 */
package ui.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RecyclerBinding {
    public final RecyclerView list;
    public final SwipeRefreshLayout refresh;

    public RecyclerBinding(LinearLayout linearLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.list = recyclerView;
        this.refresh = swipeRefreshLayout;
    }
}
