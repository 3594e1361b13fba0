/*
 * Binds the views of the one-time invite guest details screen to typed fields. inflate builds the
 * layout, optionally attaches it, and hands the root to bind. bind walks seven child ids in a
 * fixed order, nesting each lookup inside the previous null check, and builds the binding only
 * when all seven are found. The root itself is passed as both rootView and swipeRefresh.
 */
package com.jalletia.resi_visitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.resi_visitor.R;

/** View binding of layout fragment_one_time_invite_guest_details (written by hand in the form view binding generates). */
public final class FragmentOneTimeInviteGuestDetailsBinding implements ViewBinding {
    /**
     * rootView and swipeRefresh hold the same object, and getRoot returns it through rootView.
     */
    private final SwipeRefreshLayout rootView;
    /**
     * This field is typed as a plain ViewGroup, so any container class the layout uses for this id
     * will bind.
     */
    public final ViewGroup iuNumberLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView tvEmail;
    public final TextView tvIuNumber;
    public final TextView tvMobileNumber;
    public final TextView tvNumberOfPax;
    public final TextView tvVehicleNumber;
    public final TextView tvVisitorName;

    public FragmentOneTimeInviteGuestDetailsBinding(SwipeRefreshLayout rootView, ViewGroup iuNumberLayout, SwipeRefreshLayout swipeRefresh, TextView tvEmail, TextView tvIuNumber, TextView tvMobileNumber, TextView tvNumberOfPax, TextView tvVehicleNumber, TextView tvVisitorName) {
        this.rootView = rootView;
        this.iuNumberLayout = iuNumberLayout;
        this.swipeRefresh = swipeRefresh;
        this.tvEmail = tvEmail;
        this.tvIuNumber = tvIuNumber;
        this.tvMobileNumber = tvMobileNumber;
        this.tvNumberOfPax = tvNumberOfPax;
        this.tvVehicleNumber = tvVehicleNumber;
        this.tvVisitorName = tvVisitorName;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static FragmentOneTimeInviteGuestDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added afterwards, so the result is the layout itself.
        // Attaching with a null parent would fail at addView.
        View root = inflater.inflate(R.layout.fragment_one_time_invite_guest_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOneTimeInviteGuestDetailsBinding bind(View rootView) {
        // id is reassigned before each lookup, so when one fails, the code below still holds the
        // id that was not found. For example, if tv_mobile_number is absent, id equals
        // R.id.tv_mobile_number when the chain exits.
        int id = R.id.iu_number_layout;
        ViewGroup iuNumberLayout = ViewBindings.findChildViewById(rootView, id);
        if (iuNumberLayout != null) {
            id = R.id.tv_email;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail != null) {
                id = R.id.tv_iu_number;
                TextView tvIuNumber = ViewBindings.findChildViewById(rootView, id);
                if (tvIuNumber != null) {
                    id = R.id.tv_mobile_number;
                    TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
                    if (tvMobileNumber != null) {
                        id = R.id.tv_number_of_pax;
                        TextView tvNumberOfPax = ViewBindings.findChildViewById(rootView, id);
                        if (tvNumberOfPax != null) {
                            id = R.id.tv_vehicle_number;
                            TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
                            if (tvVehicleNumber != null) {
                                id = R.id.tv_visitor_name;
                                TextView tvVisitorName = ViewBindings.findChildViewById(rootView, id);
                                if (tvVisitorName != null) {
                                    // The root is cast only after every child is found, so a wrong
                                    // root type surfaces as ClassCastException here rather than as
                                    // a missing-view error.
                                    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;
                                    return new FragmentOneTimeInviteGuestDetailsBinding(swipeRefresh, iuNumberLayout, swipeRefresh,
                                            tvEmail, tvIuNumber, tvMobileNumber, tvNumberOfPax, tvVehicleNumber, tvVisitorName);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when some lookup returned null, and the message names that
        // id's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
