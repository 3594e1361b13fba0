/*
 * Wraps the fragment_new_feedback layout: inflate builds the view tree from the layout resource
 * and hands it to bind. bind finds thirteen required child views by id and packs them, with the
 * FrameLayout root, into one holder whose fields cannot be reassigned. Callers then reach the
 * views through the public final fields and put getRoot on screen. A binding exists only if every
 * required view was found; otherwise bind throws and returns nothing.
 */
package databinding;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.parkplace.R;

/** View binding of layout fragment_new_feedback (written by hand in the form view binding generates). */
public final class FragmentNewFeedbackBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private so callers get it through getRoot. bind casts the
     * view it receives to FrameLayout, so a layout with any other root type fails there with a
     * ClassCastException.
     */
    private final FrameLayout rootView;
    public final LinearLayout mainLayout;
    public final AutoCompleteTextView spinnerFeedback;
    public final EditText etDetail;
    public final TextView tvFeedbackType;
    public final TextView tvFeedbackDetail;
    public final LinearLayout uploadImageLayout;
    public final TextView cameraLayout;
    public final TextView galleryLayout;
    public final RecyclerView rvUploaded;
    public final TextView tvSubmit;
    public final LinearLayout submittedFeedbackLayout;
    public final TextView tvFeedbackSubmitted;
    public final TextView tvClose;

    /**
     * Private, so bind is the only way to get an instance, and bind reaches this call only after
     * each of the thirteen lookups returned a non-null view.
     */
    private FragmentNewFeedbackBinding(FrameLayout rootView, LinearLayout mainLayout, AutoCompleteTextView spinnerFeedback, EditText etDetail, TextView tvFeedbackType, TextView tvFeedbackDetail, LinearLayout uploadImageLayout, TextView cameraLayout, TextView galleryLayout, RecyclerView rvUploaded, TextView tvSubmit, LinearLayout submittedFeedbackLayout, TextView tvFeedbackSubmitted, TextView tvClose) {
        this.rootView = rootView;
        this.mainLayout = mainLayout;
        this.spinnerFeedback = spinnerFeedback;
        this.etDetail = etDetail;
        this.tvFeedbackType = tvFeedbackType;
        this.tvFeedbackDetail = tvFeedbackDetail;
        this.uploadImageLayout = uploadImageLayout;
        this.cameraLayout = cameraLayout;
        this.galleryLayout = galleryLayout;
        this.rvUploaded = rvUploaded;
        this.tvSubmit = tvSubmit;
        this.submittedFeedbackLayout = submittedFeedbackLayout;
        this.tvFeedbackSubmitted = tvFeedbackSubmitted;
        this.tvClose = tvClose;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because the root is then
     * added to it directly. With false, parent may be null and the tree stays detached.
     */
    public static FragmentNewFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new root itself rather than parent, and bind
        // needs that root. parent is still passed so the root gets layout parameters that suit
        // that container.
        View root = inflater.inflate(R.layout.fragment_new_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNewFeedbackBinding bind(View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error path. id always
        // holds the last id tried, so after a break it names the view that was not found.
        missingId: {
            id = R.id.main_layout;
            // Lookups run in field order and stop at the first miss. For example, if tv_submit is
            // absent, the first nine views are found and then discarded, id equals R.id.tv_submit,
            // and the exception names only that view even if later ones are absent too.
            LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) break missingId;
            id = R.id.spinner_feedback;
            AutoCompleteTextView spinnerFeedback = ViewBindings.findChildViewById(rootView, id);
            if (spinnerFeedback == null) break missingId;
            id = R.id.et_detail;
            EditText etDetail = ViewBindings.findChildViewById(rootView, id);
            if (etDetail == null) break missingId;
            id = R.id.tv_feedback_type;
            TextView tvFeedbackType = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedbackType == null) break missingId;
            id = R.id.tv_feedback_detail;
            TextView tvFeedbackDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedbackDetail == null) break missingId;
            id = R.id.upload_image_layout;
            LinearLayout uploadImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (uploadImageLayout == null) break missingId;
            id = R.id.camera_layout;
            TextView cameraLayout = ViewBindings.findChildViewById(rootView, id);
            if (cameraLayout == null) break missingId;
            id = R.id.gallery_layout;
            TextView galleryLayout = ViewBindings.findChildViewById(rootView, id);
            if (galleryLayout == null) break missingId;
            id = R.id.rv_uploaded;
            RecyclerView rvUploaded = ViewBindings.findChildViewById(rootView, id);
            if (rvUploaded == null) break missingId;
            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) break missingId;
            id = R.id.submitted_feedback_layout;
            LinearLayout submittedFeedbackLayout = ViewBindings.findChildViewById(rootView, id);
            if (submittedFeedbackLayout == null) break missingId;
            id = R.id.tv_feedback_submitted;
            TextView tvFeedbackSubmitted = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedbackSubmitted == null) break missingId;
            id = R.id.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) break missingId;
            // Reached only when all thirteen lookups succeeded, so every argument after the root
            // is non-null.
            return new FragmentNewFeedbackBinding((FrameLayout) rootView, mainLayout, spinnerFeedback, etDetail, tvFeedbackType, tvFeedbackDetail, uploadImageLayout, cameraLayout, galleryLayout, rvUploaded, tvSubmit, submittedFeedbackLayout, tvFeedbackSubmitted, tvClose);
        }
        // getResourceName turns the numeric id into its full package:type/entry name so the
        // message says which view it was.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
