/*
 * Holds typed references to the root and four text views of the fragment_verify_sub_user layout.
 * inflate builds the tree and calls bind, which finds each view by id in order and throws on the
 * first one that is missing, naming it.
 */
package com.jalletia.resi_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.resi_login.R;

/** View binding of layout fragment_verify_sub_user (written by hand in the form view binding generates). */
public final class FragmentVerifySubUserBinding implements ViewBinding {
    private final NestedScrollView rootView;
    /**
     * Field names drop the tv_ prefix of their ids: needHelp is found as R.id.tv_need_help, and so
     * on for the other three.
     */
    public final TextView needHelp;
    public final TextView notifiedDesc;
    public final TextView resendCounter;
    public final TextView resendRequest;

    public FragmentVerifySubUserBinding(NestedScrollView rootView, TextView needHelp, TextView notifiedDesc, TextView resendCounter, TextView resendRequest) {
        this.rootView = rootView;
        this.needHelp = needHelp;
        this.notifiedDesc = notifiedDesc;
        this.resendCounter = resendCounter;
        this.resendRequest = resendRequest;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentVerifySubUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent lends its layout params without the root being attached. attachToParent
        // controls the later addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_verify_sub_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVerifySubUserBinding bind(View rootView) {
        int id;
        // id tracks the lookup in progress. With tv_resend_counter absent, the first two lookups
        // succeed and the break leaves id at R.id.tv_resend_counter for the message.
        missingId: {
            id = R.id.tv_need_help;
            TextView needHelp = ViewBindings.findChildViewById(rootView, id);
            if (needHelp == null) {
                break missingId;
            }
            id = R.id.tv_notified_desc;
            TextView notifiedDesc = ViewBindings.findChildViewById(rootView, id);
            if (notifiedDesc == null) {
                break missingId;
            }
            id = R.id.tv_resend_counter;
            TextView resendCounter = ViewBindings.findChildViewById(rootView, id);
            if (resendCounter == null) {
                break missingId;
            }
            id = R.id.tv_resend_request;
            TextView resendRequest = ViewBindings.findChildViewById(rootView, id);
            if (resendRequest == null) {
                break missingId;
            }
            // The root must be a NestedScrollView or the cast throws.
            return new FragmentVerifySubUserBinding((NestedScrollView) rootView, needHelp, notifiedDesc, resendCounter, resendRequest);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
