/*
 * Binds the sign-up layout. inflate creates the view tree from fragment_sign_up, and bind looks up
 * each required child by ID, returning one object that holds typed references to all of them. The
 * root must be a NestedScrollView, which getRoot hands back. A missing child stops the binding
 * with an exception naming that ID, so a layout that drops or renames a view fails when it is
 * inflated rather than at first use.
 */
package com.jalletia.resi_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalletia.resi_login.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

/** View binding of layout fragment_sign_up (written by hand in the form view binding generates). */
public final class SignUpBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, typed as the layout's scroll container.
     */
    private final NestedScrollView rootView;
    public final TextInputLayout contactNumberLayout;
    public final TextInputEditText etContactNumber;
    public final MaterialBetterSpinner spinnerCountryCode;
    public final TextView tvNeedHelp;
    public final TextView tvNext;
    public final TextView tvPrivacyPolicy;
    public final TextView tvTermsOfUse;

    public SignUpBinding(NestedScrollView rootView, TextInputLayout contactNumberLayout, TextInputEditText etContactNumber, MaterialBetterSpinner spinnerCountryCode, TextView tvNeedHelp, TextView tvNext, TextView tvPrivacyPolicy, TextView tvTermsOfUse) {
        this.rootView = rootView;
        this.contactNumberLayout = contactNumberLayout;
        this.etContactNumber = etContactNumber;
        this.spinnerCountryCode = spinnerCountryCode;
        this.tvNeedHelp = tvNeedHelp;
        this.tvNext = tvNext;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvTermsOfUse = tvTermsOfUse;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * The view is always inflated unattached and then added by hand, so the returned binding is
     * the same either way. When attachToParent is true, parent must be non-null or addView throws.
     */
    public static SignUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SignUpBinding bind(View rootView) {
        int id;
        // Labeled block: each lookup stores its ID in id before searching, so the first missing
        // child breaks out with id still naming it. For example, if tv_next is absent, the two
        // later lookups are skipped and the exception reports tv_next.
        missingId: {
            id = R.id.contact_number_layout;
            TextInputLayout contactNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactNumberLayout == null) {
                break missingId;
            }
            id = R.id.et_contact_number;
            TextInputEditText etContactNumber = ViewBindings.findChildViewById(rootView, id);
            if (etContactNumber == null) {
                break missingId;
            }
            id = R.id.spinner_country_code;
            MaterialBetterSpinner spinnerCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (spinnerCountryCode == null) {
                break missingId;
            }
            id = R.id.tv_need_help;
            TextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvNeedHelp == null) {
                break missingId;
            }
            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }
            id = R.id.tv_privacy_policy;
            TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }
            id = R.id.tv_terms_of_use;
            TextView tvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsOfUse == null) {
                break missingId;
            }
            // Reached only when all seven children were found; the cast throws ClassCastException
            // if the inflated root is not a NestedScrollView.
            return new SignUpBinding((NestedScrollView) rootView, contactNumberLayout, etContactNumber, spinnerCountryCode, tvNeedHelp, tvNext, tvPrivacyPolicy, tvTermsOfUse);
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
