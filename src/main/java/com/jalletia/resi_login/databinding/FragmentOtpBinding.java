/*
 * Holds typed references to the root and six child views of the fragment_otp layout: one code
 * entry field and five text views. inflate builds the tree and passes it to bind, which looks up
 * each id in turn. The binding is constructed only once all six are found; the first missing id
 * ends the search with a NullPointerException naming it.
 */
package com.jalletia.resi_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.resi_login.R;

/** View binding of layout fragment_otp (written by hand in the form view binding generates). */
public final class FragmentOtpBinding implements ViewBinding {
    private final NestedScrollView rootView;
    /**
     * Typed as a plain EditText. bind assigns its lookup to this type, so the view in the layout
     * must be an EditText or a subclass, or the assignment throws ClassCastException.
     */
    public final EditText etOtp;
    public final TextView tvEnterOtpDesc;
    public final TextView tvNeedHelp;
    public final TextView tvNext;
    public final TextView tvResendCode;
    public final TextView tvResendCounter;

    public FragmentOtpBinding(NestedScrollView rootView, EditText etOtp, TextView tvEnterOtpDesc, TextView tvNeedHelp, TextView tvNext, TextView tvResendCode, TextView tvResendCounter) {
        this.rootView = rootView;
        this.etOtp = etOtp;
        this.tvEnterOtpDesc = tvEnterOtpDesc;
        this.tvNeedHelp = tvNeedHelp;
        this.tvNext = tvNext;
        this.tvResendCode = tvResendCode;
        this.tvResendCounter = tvResendCounter;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentOtpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent's layout params apply; with attachToParent true, a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOtpBinding bind(View rootView) {
        int id;
        // id is set before each search, so a break leaves it on the missing view. With
        // tv_resend_code absent, the four earlier lookups pass and id ends as R.id.tv_resend_code.
        missingId: {
            id = R.id.et_otp;
            EditText etOtp = ViewBindings.findChildViewById(rootView, id);
            if (etOtp == null) {
                break missingId;
            }
            id = R.id.tv_enter_otp_desc;
            TextView tvEnterOtpDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterOtpDesc == null) {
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
            id = R.id.tv_resend_code;
            TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
            if (tvResendCode == null) {
                break missingId;
            }
            id = R.id.tv_resend_counter;
            TextView tvResendCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvResendCounter == null) {
                break missingId;
            }
            // The cast requires the root to be a NestedScrollView.
            return new FragmentOtpBinding((NestedScrollView) rootView, etOtp, tvEnterOtpDesc, tvNeedHelp, tvNext, tvResendCode, tvResendCounter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName throws Resources.NotFoundException instead if the id is unknown to the
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
