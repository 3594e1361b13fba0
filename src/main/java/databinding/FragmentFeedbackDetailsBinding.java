/*
 * Inflates the feedback detail layout and gathers its text fields and its two photo sections,
 * uploaded and rectified, each a LinearLayout with a RecyclerView. inflate builds the tree and
 * hands the root to bind, which checks twelve children in order and throws on the first absent
 * one. Unlike the dashboard binding, the pull-to-refresh view is a child found by id, and the root
 * is a FrameLayout.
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

/** View binding of layout fragment_feedback_details (written by hand in the form view binding generates). */
public final class FragmentFeedbackDetailsBinding implements ViewBinding {
    /**
     * Kept apart from swipeRefresh, which is found by a lookup under this root rather than being
     * the root itself.
     */
    private final FrameLayout rootView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView tvReference;
    public final TextView tvSubmittedDate;
    public final TextView tvType;
    public final TextView tvStatus;
    public final TextView tvDetail;
    public final TextView tvFaultReportRemarks;
    public final TextView tvRemarks;
    public final LinearLayout layoutUploaded;
    public final RecyclerView rvUploaded;
    public final LinearLayout layoutRectified;
    public final RecyclerView rvRectified;

    private FragmentFeedbackDetailsBinding(FrameLayout rootView, SwipeRefreshLayout swipeRefresh, TextView tvReference, TextView tvSubmittedDate, TextView tvType, TextView tvStatus, TextView tvDetail, TextView tvFaultReportRemarks, TextView tvRemarks, LinearLayout layoutUploaded, RecyclerView rvUploaded, LinearLayout layoutRectified, RecyclerView rvRectified) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.tvReference = tvReference;
        this.tvSubmittedDate = tvSubmittedDate;
        this.tvType = tvType;
        this.tvStatus = tvStatus;
        this.tvDetail = tvDetail;
        this.tvFaultReportRemarks = tvFaultReportRemarks;
        this.tvRemarks = tvRemarks;
        this.layoutUploaded = layoutUploaded;
        this.rvUploaded = rvUploaded;
        this.layoutRectified = layoutRectified;
        this.rvRectified = rvRectified;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, the view is added to parent after inflation, so parent must not
     * be null then. With false, the root stays detached and the caller adds it.
     */
    public static FragmentFeedbackDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_feedback_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step sets id before the lookup, so a break leaves id on the view that failed. With
     * tv_status absent, the reference, submitted date and type views are found, the block exits at
     * tv_status, and nothing after it is looked up.
     */
    public static FragmentFeedbackDetailsBinding bind(View rootView) {
        int id;
        missingId: {
            // The refresh container is checked first, so a layout lacking it reports swipe_refresh
            // even if later views are also absent.
            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) break missingId;
            id = R.id.tv_reference;
            TextView tvReference = ViewBindings.findChildViewById(rootView, id);
            if (tvReference == null) break missingId;
            id = R.id.tv_submitted_date;
            TextView tvSubmittedDate = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmittedDate == null) break missingId;
            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) break missingId;
            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) break missingId;
            id = R.id.tv_detail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) break missingId;
            id = R.id.tv_fault_report_remarks;
            TextView tvFaultReportRemarks = ViewBindings.findChildViewById(rootView, id);
            if (tvFaultReportRemarks == null) break missingId;
            id = R.id.tv_remarks;
            TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
            if (tvRemarks == null) break missingId;
            id = R.id.layout_uploaded;
            LinearLayout layoutUploaded = ViewBindings.findChildViewById(rootView, id);
            if (layoutUploaded == null) break missingId;
            id = R.id.rv_uploaded;
            RecyclerView rvUploaded = ViewBindings.findChildViewById(rootView, id);
            if (rvUploaded == null) break missingId;
            id = R.id.layout_rectified;
            LinearLayout layoutRectified = ViewBindings.findChildViewById(rootView, id);
            if (layoutRectified == null) break missingId;
            id = R.id.rv_rectified;
            RecyclerView rvRectified = ViewBindings.findChildViewById(rootView, id);
            if (rvRectified == null) break missingId;
            // The cast to FrameLayout happens only here, after all twelve children were found. A
            // root of another class therefore fails with ClassCastException only when nothing is
            // missing.
            return new FragmentFeedbackDetailsBinding((FrameLayout) rootView, swipeRefresh, tvReference, tvSubmittedDate, tvType, tvStatus, tvDetail, tvFaultReportRemarks, tvRemarks, layoutUploaded, rvUploaded, layoutRectified, rvRectified);
        }
        // Reached only by a break. The resource name of id makes the NullPointerException message
        // readable, for example ending in id/tv_status in the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
