/*
 * Keeps typed references to every view the frequent visitor details screen uses, so callers avoid
 * repeated lookups. inflate builds the view tree, optionally adds it to the parent, and passes the
 * root to bind. bind looks up each child id through find, casts it to its expected widget type and
 * feeds the results to the constructor in declared order. An id absent from the tree stops binding
 * with a NullPointerException naming that resource, so a layout edit that drops or renames a view
 * fails at bind time rather than at first use.
 */
package com.jalletia.resi_visitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalletia.resi_visitor.R;

/** View binding of layout fragment_frequent_visitor_details (written by hand in the form view binding generates). */
public final class FragmentFrequentVisitorDetailsBinding implements ViewBinding {
    /**
     * bind casts the root to NestedScrollView, so the layout's top element must be of that type or
     * bind throws ClassCastException.
     */
    private final NestedScrollView rootView;
    public final Button btnDelete;
    public final Button btnShare;
    /**
     * There is one box per weekday, and the fragment pairs each box with its upper-case day name.
     */
    public final CheckBox cbMonday;
    public final CheckBox cbTuesday;
    public final CheckBox cbWednesday;
    public final CheckBox cbThursday;
    public final CheckBox cbFriday;
    public final CheckBox cbSaturday;
    public final CheckBox cbSunday;
    public final TextInputEditText etFirstName;
    public final TextInputEditText etLastName;
    public final TextInputEditText etMobileNo;
    public final TextInputEditText etVehicleNo;
    public final TextInputLayout firstNameLayout;
    public final TextInputLayout lastNameLayout;
    public final TextInputLayout mobileNoLayout;
    public final TextInputLayout vehicleNoLayout;
    public final TextView tvDaysError;
    public final TextView tvStatus;

    public FragmentFrequentVisitorDetailsBinding(NestedScrollView rootView,
            Button btnDelete,
            Button btnShare,
            CheckBox cbMonday,
            CheckBox cbTuesday,
            CheckBox cbWednesday,
            CheckBox cbThursday,
            CheckBox cbFriday,
            CheckBox cbSaturday,
            CheckBox cbSunday,
            TextInputEditText etFirstName,
            TextInputEditText etLastName,
            TextInputEditText etMobileNo,
            TextInputEditText etVehicleNo,
            TextInputLayout firstNameLayout,
            TextInputLayout lastNameLayout,
            TextInputLayout mobileNoLayout,
            TextInputLayout vehicleNoLayout,
            TextView tvDaysError,
            TextView tvStatus) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnShare = btnShare;
        this.cbMonday = cbMonday;
        this.cbTuesday = cbTuesday;
        this.cbWednesday = cbWednesday;
        this.cbThursday = cbThursday;
        this.cbFriday = cbFriday;
        this.cbSaturday = cbSaturday;
        this.cbSunday = cbSunday;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etMobileNo = etMobileNo;
        this.etVehicleNo = etVehicleNo;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.mobileNoLayout = mobileNoLayout;
        this.vehicleNoLayout = vehicleNoLayout;
        this.tvDaysError = tvDaysError;
        this.tvStatus = tvStatus;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentFrequentVisitorDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and then calling addView makes the returned root the
        // inflated layout itself rather than the parent. Passing true with a null parent would
        // throw at addView.
        View root = inflater.inflate(R.layout.fragment_frequent_visitor_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFrequentVisitorDetailsBinding bind(View rootView) {
        // Lookups run left to right in constructor parameter order. Each cast assumes the layout
        // uses that widget class, or a subclass of it, for the id, otherwise it throws
        // ClassCastException.
        return new FragmentFrequentVisitorDetailsBinding((NestedScrollView) rootView,
                (Button) find(rootView, R.id.btn_delete),
                (Button) find(rootView, R.id.btn_share),
                (CheckBox) find(rootView, R.id.cb_monday),
                (CheckBox) find(rootView, R.id.cb_tuesday),
                (CheckBox) find(rootView, R.id.cb_wednesday),
                (CheckBox) find(rootView, R.id.cb_thursday),
                (CheckBox) find(rootView, R.id.cb_friday),
                (CheckBox) find(rootView, R.id.cb_saturday),
                (CheckBox) find(rootView, R.id.cb_sunday),
                (TextInputEditText) find(rootView, R.id.et_first_name),
                (TextInputEditText) find(rootView, R.id.et_last_name),
                (TextInputEditText) find(rootView, R.id.et_mobile_no),
                (TextInputEditText) find(rootView, R.id.et_vehicle_no),
                (TextInputLayout) find(rootView, R.id.first_name_layout),
                (TextInputLayout) find(rootView, R.id.last_name_layout),
                (TextInputLayout) find(rootView, R.id.mobile_no_layout),
                (TextInputLayout) find(rootView, R.id.vehicle_no_layout),
                (TextView) find(rootView, R.id.tv_days_error),
                (TextView) find(rootView, R.id.tv_status));
    }

    /** The first missing view is reported by its resource name. */
    private static View find(View rootView, int id) {
        // findChildViewById searches below the root for the id, and a null result means no view in
        // the tree carries it.
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName turns the int id into its package:type/name form for the message,
            // and it throws Resources.NotFoundException if the id has no name.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
