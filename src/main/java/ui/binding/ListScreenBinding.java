package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ListScreenBinding {
    public final ConstraintLayout container;
    public final View emptyView;
    public final LinearLayout header;
    public final ImageView image;
    public final RecyclerView list;
    public final LinearLayout panel;
    public final SwipeRefreshLayout refresh;
    public final TextView status;

    /**
     * The first SwipeRefreshLayout argument is not stored. Refresh takes the second one, so the
     * order of the two matters.
     */
    public ListScreenBinding(SwipeRefreshLayout swipeRefreshLayout, LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView, ConstraintLayout constraintLayout, RecyclerView recyclerView, View view, SwipeRefreshLayout swipeRefreshLayout2, TextView textView) {
        this.header = linearLayout;
        this.panel = linearLayout2;
        this.image = imageView;
        this.container = constraintLayout;
        this.list = recyclerView;
        this.emptyView = view;
        this.refresh = swipeRefreshLayout2;
        this.status = textView;
    }
}
