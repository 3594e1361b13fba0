/*
 * Holds typed references to the root and four child views of the fragment_forget_password layout.
 * inflate builds the view tree and passes it to bind, which looks up each child by id. The binding
 * is built only when all four are found; otherwise bind throws, naming the first missing id.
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

/** View binding of layout fragment_forget_password (written by hand in the form view binding generates). */
public final class ForgetPasswordBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final TextInputEditText etUsername;
    public final TextView tvNeedHelp;
    public final TextView tvSubmit;
    public final TextInputLayout userNameLayout;

    public ForgetPasswordBinding(NestedScrollView rootView, TextInputEditText etUsername, TextView tvNeedHelp, TextView tvSubmit, TextInputLayout userNameLayout) {
        this.rootView = rootView;
        this.etUsername = etUsername;
        this.tvNeedHelp = tvNeedHelp;
        this.tvSubmit = tvSubmit;
        this.userNameLayout = userNameLayout;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static ForgetPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater size the root with the
        // parent's layout params without adding it. The add happens below only when asked, and a
        // null parent then fails at addView.
        View root = inflater.inflate(R.layout.fragment_forget_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ForgetPasswordBinding bind(View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so breaking out of this labelled block
        // leaves id on the first view that was not found.
        missingId: {
            id = R.id.et_username;
            // Searches the children of rootView and their descendants, not rootView itself.
            TextInputEditText etUsername = ViewBindings.findChildViewById(rootView, id);
            if (etUsername == null) {
                break missingId;
            }
            id = R.id.tv_need_help;
            TextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvNeedHelp == null) {
                break missingId;
            }
            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }
            id = R.id.user_name_layout;
            TextInputLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (userNameLayout == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root view is not a NestedScrollView.
            return new ForgetPasswordBinding((NestedScrollView) rootView, etUsername, tvNeedHelp, tvSubmit, userNameLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
