/*
 * Inflates the list screen layout and binds its views into final fields. inflate builds the view
 * tree, adds it to the parent only on request, looks up each child by id and passes the results to
 * the constructor in a fixed order. A caller gets a binding whose root is already in the parent
 * when attachToParent is true, and otherwise must add root itself.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalletia.parkplace.R;

public final class ListScreenBinding {
    public final SwipeRefreshLayout root;
    public final ConstraintLayout container;
    public final View emptyView;
    public final LinearLayout header;
    public final ImageView image;
    public final RecyclerView list;
    public final LinearLayout panel;
    public final SwipeRefreshLayout refresh;
    public final TextView status;

    /**
     * The layout's root is its refresh layout, so the same view comes as root and as refresh.
     */
    public ListScreenBinding(SwipeRefreshLayout swipeRefreshLayout, LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView, ConstraintLayout constraintLayout, RecyclerView recyclerView, View view, SwipeRefreshLayout swipeRefreshLayout2, TextView textView) {
        this.root = swipeRefreshLayout;
        this.header = linearLayout;
        this.panel = linearLayout2;
        this.image = imageView;
        this.container = constraintLayout;
        this.list = recyclerView;
        this.emptyView = view;
        this.refresh = swipeRefreshLayout2;
        this.status = textView;
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls addView on it.
     */
    public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets parent supply layout parameters without adding the view, so
        // the add below happens only once and only on request.
        View root = inflater.inflate(R.layout.fragment_list_screen, parent, false);
        if (attachToParent) parent.addView(root);
        // The findViewById results go straight into the fields without null checks, so a view
        // absent from the layout is stored as null. The root must be a SwipeRefreshLayout, or the
        // cast throws ClassCastException.
        return new ListScreenBinding((SwipeRefreshLayout) root, root.findViewById(R.id.header), root.findViewById(R.id.panel),
                root.findViewById(R.id.image), root.findViewById(R.id.container), root.findViewById(R.id.list),
                root.findViewById(R.id.empty_view), (SwipeRefreshLayout) root, root.findViewById(R.id.status));
    }
}
