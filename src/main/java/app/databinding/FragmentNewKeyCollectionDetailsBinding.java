/*
 * Gives typed access to eighteen views of the fragment_new_key_collection_details layout under a
 * ScrollView root. The constructor is private, so an instance can only come from inflate or bind.
 * inflate creates the tree and passes its root to bind. bind resolves every id in field order and
 * returns a binding only when all eighteen are present, otherwise it throws naming the first
 * missing id. Every field is final, so the references stay fixed for the binding's lifetime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalletia.parkplace.R;

/** View binding of layout fragment_new_key_collection_details (written by hand in the form view binding generates). */
public final class FragmentNewKeyCollectionDetailsBinding implements ViewBinding {
    /**
     * The layout root; the cast in bind requires it to be a ScrollView.
     */
    private final ScrollView rootView;
    public final TextView tvHelpContact;
    public final TextView btnDownloadIndividual;
    public final TextView btnDownloadCompany;
    public final CheckBox checkboxAuthorization;
    public final LinearLayout ownDetailsLayout;
    /**
     * Each text input layout and its edit text, such as ownNameLayout and etOwnName, are separate
     * fields with separate ids. bind requires both, so removing either one from the layout makes
     * binding throw.
     */
    public final TextInputLayout ownNameLayout;
    public final TextInputEditText etOwnName;
    public final TextInputLayout ownMobileNoLayout;
    public final TextInputEditText etOwnMobileNo;
    public final LinearLayout authorisedDetailsLayout;
    public final TextInputLayout authorisedNameLayout;
    public final TextInputEditText etAuthorisedName;
    public final TextInputLayout authorisedNricLayout;
    public final TextInputEditText etAuthorisedNric;
    public final TextInputLayout authorisedMobileNoLayout;
    public final TextInputEditText etAuthorisedMobileNo;
    /**
     * The lookup assigns this view to EditText, so the view under et_vehicle_no must be an
     * EditText or a subclass of it. Otherwise a ClassCastException is thrown during bind.
     */
    public final EditText etVehicleNo;
    public final TextView tvNext;

    /**
     * Private, so every instance comes from bind, which passes a non-null argument for each of the
     * nineteen parameters.
     */
    private FragmentNewKeyCollectionDetailsBinding(ScrollView rootView, TextView tvHelpContact, TextView btnDownloadIndividual, TextView btnDownloadCompany, CheckBox checkboxAuthorization, LinearLayout ownDetailsLayout, TextInputLayout ownNameLayout, TextInputEditText etOwnName, TextInputLayout ownMobileNoLayout, TextInputEditText etOwnMobileNo, LinearLayout authorisedDetailsLayout, TextInputLayout authorisedNameLayout, TextInputEditText etAuthorisedName, TextInputLayout authorisedNricLayout, TextInputEditText etAuthorisedNric, TextInputLayout authorisedMobileNoLayout, TextInputEditText etAuthorisedMobileNo, EditText etVehicleNo, TextView tvNext) {
        this.rootView = rootView;
        this.tvHelpContact = tvHelpContact;
        this.btnDownloadIndividual = btnDownloadIndividual;
        this.btnDownloadCompany = btnDownloadCompany;
        this.checkboxAuthorization = checkboxAuthorization;
        this.ownDetailsLayout = ownDetailsLayout;
        this.ownNameLayout = ownNameLayout;
        this.etOwnName = etOwnName;
        this.ownMobileNoLayout = ownMobileNoLayout;
        this.etOwnMobileNo = etOwnMobileNo;
        this.authorisedDetailsLayout = authorisedDetailsLayout;
        this.authorisedNameLayout = authorisedNameLayout;
        this.etAuthorisedName = etAuthorisedName;
        this.authorisedNricLayout = authorisedNricLayout;
        this.etAuthorisedNric = etAuthorisedNric;
        this.authorisedMobileNoLayout = authorisedMobileNoLayout;
        this.etAuthorisedMobileNo = etAuthorisedMobileNo;
        this.etVehicleNo = etVehicleNo;
        this.tvNext = tvNext;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflating with false returns the layout root itself, which bind needs. Passing true also
     * calls parent.addView, so parent must then be non-null.
     */
    public static FragmentNewKeyCollectionDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_new_key_collection_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNewKeyCollectionDetailsBinding bind(View rootView) {
        // Holds the id currently being looked up, so after a break it names the view that was not
        // found.
        int id;
        // Lookups run in the same order as the fields, and the block is left at the first null.
        // Only one missing id is reported, even when several are absent.
        missingId: {
            id = R.id.tv_help_contact;
            TextView tvHelpContact = ViewBindings.findChildViewById(rootView, id);
            if (tvHelpContact == null) break missingId;
            id = R.id.btn_download_individual;
            TextView btnDownloadIndividual = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadIndividual == null) break missingId;
            id = R.id.btn_download_company;
            TextView btnDownloadCompany = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadCompany == null) break missingId;
            id = R.id.checkbox_authorization;
            CheckBox checkboxAuthorization = ViewBindings.findChildViewById(rootView, id);
            if (checkboxAuthorization == null) break missingId;
            // The own and authorised sections are looked up unconditionally, so a layout lacking
            // either section cannot be bound.
            id = R.id.own_details_layout;
            LinearLayout ownDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (ownDetailsLayout == null) break missingId;
            id = R.id.own_name_layout;
            TextInputLayout ownNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (ownNameLayout == null) break missingId;
            id = R.id.et_own_name;
            TextInputEditText etOwnName = ViewBindings.findChildViewById(rootView, id);
            if (etOwnName == null) break missingId;
            id = R.id.own_mobile_no_layout;
            TextInputLayout ownMobileNoLayout = ViewBindings.findChildViewById(rootView, id);
            if (ownMobileNoLayout == null) break missingId;
            id = R.id.et_own_mobile_no;
            TextInputEditText etOwnMobileNo = ViewBindings.findChildViewById(rootView, id);
            if (etOwnMobileNo == null) break missingId;
            id = R.id.authorised_details_layout;
            LinearLayout authorisedDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (authorisedDetailsLayout == null) break missingId;
            id = R.id.authorised_name_layout;
            TextInputLayout authorisedNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (authorisedNameLayout == null) break missingId;
            id = R.id.et_authorised_name;
            TextInputEditText etAuthorisedName = ViewBindings.findChildViewById(rootView, id);
            if (etAuthorisedName == null) break missingId;
            id = R.id.authorised_nric_layout;
            TextInputLayout authorisedNricLayout = ViewBindings.findChildViewById(rootView, id);
            if (authorisedNricLayout == null) break missingId;
            id = R.id.et_authorised_nric;
            TextInputEditText etAuthorisedNric = ViewBindings.findChildViewById(rootView, id);
            if (etAuthorisedNric == null) break missingId;
            id = R.id.authorised_mobile_no_layout;
            TextInputLayout authorisedMobileNoLayout = ViewBindings.findChildViewById(rootView, id);
            if (authorisedMobileNoLayout == null) break missingId;
            id = R.id.et_authorised_mobile_no;
            TextInputEditText etAuthorisedMobileNo = ViewBindings.findChildViewById(rootView, id);
            if (etAuthorisedMobileNo == null) break missingId;
            id = R.id.et_vehicle_no;
            EditText etVehicleNo = ViewBindings.findChildViewById(rootView, id);
            if (etVehicleNo == null) break missingId;
            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) break missingId;
            // Reached only when all eighteen lookups returned non-null. The cast requires the
            // layout root to be a ScrollView.
            return new FragmentNewKeyCollectionDetailsBinding((ScrollView) rootView, tvHelpContact, btnDownloadIndividual, btnDownloadCompany, checkboxAuthorization, ownDetailsLayout, ownNameLayout, etOwnName, ownMobileNoLayout, etOwnMobileNo, authorisedDetailsLayout, authorisedNameLayout, etAuthorisedName, authorisedNricLayout, etAuthorisedNric, authorisedMobileNoLayout, etAuthorisedMobileNo, etVehicleNo, tvNext);
        }
        // Example: if both et_authorised_nric and tv_next are missing, the block exits at
        // et_authorised_nric, so the message names only that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
