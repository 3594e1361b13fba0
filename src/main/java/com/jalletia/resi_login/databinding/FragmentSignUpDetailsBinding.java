/*
 * Holds typed references to the root and eleven child views of the fragment_sign_up_details
 * layout: a biometric check box, four TextInputLayouts, their four edit texts, and two text views.
 * inflate builds the view tree and hands it to bind, which searches for each id in a fixed order.
 * bind stops at the first missing id with a NullPointerException naming it. The binding is built
 * only when every lookup succeeds, so no field of an instance is null.
 */
package com.jalletia.resi_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalletia.resi_login.R;

/** View binding of layout fragment_sign_up_details (written by hand in the form view binding generates). */
public final class FragmentSignUpDetailsBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final CheckBox cbBiometric;
    /**
     * Each TextInputLayout is held apart from the edit text it wraps; bind finds the two by
     * separate ids.
     */
    public final TextInputLayout confirmPasswordLayout;
    public final TextInputLayout emailLayout;
    public final TextInputEditText etConfirmPassword;
    public final TextInputEditText etEmail;
    public final TextInputEditText etName;
    public final TextInputEditText etPassword;
    public final TextInputLayout nameLayout;
    public final TextInputLayout passwordLayout;
    public final TextView tvNeedHelp;
    public final TextView tvRegister;

    public FragmentSignUpDetailsBinding(NestedScrollView rootView, CheckBox cbBiometric, TextInputLayout confirmPasswordLayout, TextInputLayout emailLayout, TextInputEditText etConfirmPassword, TextInputEditText etEmail, TextInputEditText etName, TextInputEditText etPassword, TextInputLayout nameLayout, TextInputLayout passwordLayout, TextView tvNeedHelp, TextView tvRegister) {
        this.rootView = rootView;
        this.cbBiometric = cbBiometric;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.emailLayout = emailLayout;
        this.etConfirmPassword = etConfirmPassword;
        this.etEmail = etEmail;
        this.etName = etName;
        this.etPassword = etPassword;
        this.nameLayout = nameLayout;
        this.passwordLayout = passwordLayout;
        this.tvNeedHelp = tvNeedHelp;
        this.tvRegister = tvRegister;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentSignUpDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params to the root without attaching it. attachToParent then
        // decides whether the root is added, and a null parent with true fails at addView.
        View root = inflater.inflate(R.layout.fragment_sign_up_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSignUpDetailsBinding bind(View rootView) {
        int id;
        // The labelled block takes the place of eleven nested ifs: any break jumps past the return
        // to the error path, with id still holding the last id tried.
        missingId: {
            id = R.id.cb_biometric;
            // The view found must be a CheckBox or a subclass; otherwise the assignment throws
            // ClassCastException.
            CheckBox cbBiometric = ViewBindings.findChildViewById(rootView, id);
            if (cbBiometric == null) {
                break missingId;
            }
            id = R.id.confirm_password_layout;
            TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordLayout == null) {
                break missingId;
            }
            id = R.id.email_layout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }
            id = R.id.et_confirm_password;
            TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (etConfirmPassword == null) {
                break missingId;
            }
            id = R.id.et_email;
            TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }
            id = R.id.et_name;
            TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }
            id = R.id.et_password;
            // et_password and password_layout are also ids in fragment_login. Each lookup is
            // limited to the descendants of this rootView, so the same name in another layout does
            // not affect it.
            TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }
            id = R.id.name_layout;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }
            id = R.id.password_layout;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }
            id = R.id.tv_need_help;
            TextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvNeedHelp == null) {
                break missingId;
            }
            // tv_register is the last check; a layout lacking only it still runs ten successful
            // lookups before the break.
            id = R.id.tv_register;
            TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
            if (tvRegister == null) {
                break missingId;
            }
            // The cast fails with ClassCastException if the root is not a NestedScrollView.
            return new FragmentSignUpDetailsBinding((NestedScrollView) rootView, cbBiometric, confirmPasswordLayout, emailLayout, etConfirmPassword, etEmail, etName, etPassword, nameLayout, passwordLayout, tvNeedHelp, tvRegister);
        }
        // The message uses the full resource name of the missing id. An id unknown to the
        // resources makes getResourceName throw Resources.NotFoundException first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
