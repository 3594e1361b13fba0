/*
 * Holds typed references to the root and nine child views of the fragment_login layout: the
 * username and password fields with their TextInputLayouts, and five text views. inflate creates
 * the tree and calls bind, which checks ids one at a time in alphabetical order and returns a
 * binding only if every view is found. A missing view stops the search and raises a
 * NullPointerException naming that id.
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

/** View binding of layout fragment_login (written by hand in the form view binding generates). */
public final class FragmentLoginBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final TextInputEditText etPassword;
    /**
     * Each edit text and its TextInputLayout are separate fields; bind finds the edit text by its
     * own id, not through the layout.
     */
    public final TextInputEditText etUsername;
    public final TextInputLayout passwordLayout;
    public final TextView tvBiometric;
    public final TextView tvForgetPassword;
    public final TextView tvLogin;
    public final TextView tvNeedHelp;
    public final TextView tvSignUp;
    public final TextInputLayout usernameLayout;

    public FragmentLoginBinding(NestedScrollView rootView, TextInputEditText etPassword, TextInputEditText etUsername, TextInputLayout passwordLayout, TextView tvBiometric, TextView tvForgetPassword, TextView tvLogin, TextView tvNeedHelp, TextView tvSignUp, TextInputLayout usernameLayout) {
        this.rootView = rootView;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.passwordLayout = passwordLayout;
        this.tvBiometric = tvBiometric;
        this.tvForgetPassword = tvForgetPassword;
        this.tvLogin = tvLogin;
        this.tvNeedHelp = tvNeedHelp;
        this.tvSignUp = tvSignUp;
        this.usernameLayout = usernameLayout;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given so the root gets layout params from it, while adding stays under
        // attachToParent. If attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLoginBinding bind(View rootView) {
        int id;
        // Checks run in this order and stop at the first null. If both et_password and tv_login
        // were missing, the message would name only et_password, since it is checked first.
        missingId: {
            id = R.id.et_password;
            // Finds the first descendant of rootView with this id. rootView itself is not matched,
            // and a root that is not a ViewGroup finds nothing.
            TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }
            id = R.id.et_username;
            TextInputEditText etUsername = ViewBindings.findChildViewById(rootView, id);
            if (etUsername == null) {
                break missingId;
            }
            id = R.id.password_layout;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }
            id = R.id.tv_biometric;
            TextView tvBiometric = ViewBindings.findChildViewById(rootView, id);
            if (tvBiometric == null) {
                break missingId;
            }
            id = R.id.tv_forget_password;
            TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvForgetPassword == null) {
                break missingId;
            }
            id = R.id.tv_login;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }
            id = R.id.tv_need_help;
            TextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvNeedHelp == null) {
                break missingId;
            }
            id = R.id.tv_sign_up;
            TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
            if (tvSignUp == null) {
                break missingId;
            }
            id = R.id.username_layout;
            TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
            if (usernameLayout == null) {
                break missingId;
            }
            // Reached only when all nine lookups succeed. The cast fails with ClassCastException
            // if the root is not a NestedScrollView.
            return new FragmentLoginBinding((NestedScrollView) rootView, etPassword, etUsername, passwordLayout, tvBiometric, tvForgetPassword, tvLogin, tvNeedHelp, tvSignUp, usernameLayout);
        }
        // The int id is turned back into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
