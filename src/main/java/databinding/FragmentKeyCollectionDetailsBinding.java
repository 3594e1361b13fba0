/*
 * Inflates the key collection details layout and gathers its schedule texts, the authorization
 * checkbox, the own and authorised person sections, the vehicle number, and the download, help and
 * cancel controls. inflate creates the tree and passes its root to bind, which looks up seventeen
 * children one after another and builds the binding only if all of them exist. A missing child
 * stops the lookups and throws with that child's resource name. The returned binding holds plain
 * references and does no further work.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.parkplace.R;

/** View binding of layout fragment_key_collection_details (written by hand in the form view binding generates). */
public final class FragmentKeyCollectionDetailsBinding implements ViewBinding {
    /**
     * The FrameLayout under which every child is looked up; getRoot returns it as the view a
     * screen attaches.
     */
    private final FrameLayout rootView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView tvTimezone;
    public final TextView tvDate;
    public final TextView tvTimeSlot;
    public final CheckBox checkboxAuthorization;
    public final LinearLayout ownDetailsLayout;
    public final TextView tvOwnName;
    public final TextView tvOwnMobileNo;
    public final LinearLayout authorisedDetailsLayout;
    public final TextView tvAuthorisedName;
    public final TextView tvAuthorisedNric;
    public final TextView tvAuthorisedMobileNo;
    public final TextView tvVehicleNo;
    public final TextView btnDownloadIndividual;
    public final TextView btnDownloadCompany;
    public final TextView tvHelpContact;
    /**
     * Like the two download buttons, btnCancel is typed as a plain TextView, so bind accepts any
     * TextView subclass under these ids.
     */
    public final TextView btnCancel;

    /**
     * Private: instances come only from bind, so every child field is non-null in any binding a
     * caller holds.
     */
    private FragmentKeyCollectionDetailsBinding(FrameLayout rootView, SwipeRefreshLayout swipeRefresh, TextView tvTimezone, TextView tvDate, TextView tvTimeSlot, CheckBox checkboxAuthorization, LinearLayout ownDetailsLayout, TextView tvOwnName, TextView tvOwnMobileNo, LinearLayout authorisedDetailsLayout, TextView tvAuthorisedName, TextView tvAuthorisedNric, TextView tvAuthorisedMobileNo, TextView tvVehicleNo, TextView btnDownloadIndividual, TextView btnDownloadCompany, TextView tvHelpContact, TextView btnCancel) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.tvTimezone = tvTimezone;
        this.tvDate = tvDate;
        this.tvTimeSlot = tvTimeSlot;
        this.checkboxAuthorization = checkboxAuthorization;
        this.ownDetailsLayout = ownDetailsLayout;
        this.tvOwnName = tvOwnName;
        this.tvOwnMobileNo = tvOwnMobileNo;
        this.authorisedDetailsLayout = authorisedDetailsLayout;
        this.tvAuthorisedName = tvAuthorisedName;
        this.tvAuthorisedNric = tvAuthorisedNric;
        this.tvAuthorisedMobileNo = tvAuthorisedMobileNo;
        this.tvVehicleNo = tvVehicleNo;
        this.btnDownloadIndividual = btnDownloadIndividual;
        this.btnDownloadCompany = btnDownloadCompany;
        this.tvHelpContact = tvHelpContact;
        this.btnCancel = btnCancel;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false; the true branch calls parent.addView
     * on it.
     */
    public static FragmentKeyCollectionDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root itself rather than parent, which bind
        // requires. parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_key_collection_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order, from swipe_refresh to btn_cancel, and each one sets id first.
     * Whatever breaks out leaves id naming the first view not found.
     */
    public static FragmentKeyCollectionDetailsBinding bind(View rootView) {
        int id;
        // Worked case: if only authorised_details_layout and btn_cancel are absent, the eight
        // lookups before authorised_details_layout succeed and the ninth breaks. btn_cancel is
        // never searched, and the exception names authorised_details_layout alone.
        missingId: {
            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) break missingId;
            id = R.id.tv_timezone;
            TextView tvTimezone = ViewBindings.findChildViewById(rootView, id);
            if (tvTimezone == null) break missingId;
            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) break missingId;
            id = R.id.tv_time_slot;
            TextView tvTimeSlot = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeSlot == null) break missingId;
            id = R.id.checkbox_authorization;
            // A view with this id that is not a CheckBox fails with ClassCastException here, since
            // the generic result is cast on assignment before the null check runs.
            CheckBox checkboxAuthorization = ViewBindings.findChildViewById(rootView, id);
            if (checkboxAuthorization == null) break missingId;
            id = R.id.own_details_layout;
            LinearLayout ownDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (ownDetailsLayout == null) break missingId;
            id = R.id.tv_own_name;
            TextView tvOwnName = ViewBindings.findChildViewById(rootView, id);
            if (tvOwnName == null) break missingId;
            id = R.id.tv_own_mobile_no;
            TextView tvOwnMobileNo = ViewBindings.findChildViewById(rootView, id);
            if (tvOwnMobileNo == null) break missingId;
            id = R.id.authorised_details_layout;
            LinearLayout authorisedDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (authorisedDetailsLayout == null) break missingId;
            id = R.id.tv_authorised_name;
            TextView tvAuthorisedName = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthorisedName == null) break missingId;
            id = R.id.tv_authorised_nric;
            TextView tvAuthorisedNric = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthorisedNric == null) break missingId;
            id = R.id.tv_authorised_mobile_no;
            TextView tvAuthorisedMobileNo = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthorisedMobileNo == null) break missingId;
            id = R.id.tv_vehicle_no;
            TextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
            if (tvVehicleNo == null) break missingId;
            id = R.id.btn_download_individual;
            TextView btnDownloadIndividual = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadIndividual == null) break missingId;
            id = R.id.btn_download_company;
            TextView btnDownloadCompany = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadCompany == null) break missingId;
            id = R.id.tv_help_contact;
            TextView tvHelpContact = ViewBindings.findChildViewById(rootView, id);
            if (tvHelpContact == null) break missingId;
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) break missingId;
            // All seventeen lookups passed. The root is cast to FrameLayout only now, so a root of
            // another class surfaces as ClassCastException only for a complete layout.
            return new FragmentKeyCollectionDetailsBinding((FrameLayout) rootView, swipeRefresh, tvTimezone, tvDate, tvTimeSlot, checkboxAuthorization, ownDetailsLayout, tvOwnName, tvOwnMobileNo, authorisedDetailsLayout, tvAuthorisedName, tvAuthorisedNric, tvAuthorisedMobileNo, tvVehicleNo, btnDownloadIndividual, btnDownloadCompany, tvHelpContact, btnCancel);
        }
        // Resolves the failing id to its package:id/entry name, so the NullPointerException
        // message names the view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
