/*
 * Holds typed references to the root and seven child views of the fragment_account_created layout:
 * three edit texts, two containers kept as plain View, and two text views. inflate builds the tree
 * and hands it to bind, which finds each child by id in a fixed order. bind throws on the first
 * child that is absent, so a binding never has a null field.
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

/** View binding of layout fragment_account_created (written by hand in the form view binding generates). */
public final class FragmentAccountCreatedBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final EditText etSingleUnitNumber;
    public final EditText etUnitFloor;
    public final EditText etUnitNumber;
    /**
     * Typed as plain View, so callers get only View methods, such as setVisibility, without a
     * cast.
     */
    public final View layoutSingleUnitNumber;
    public final View layoutUnitNumber;
    public final TextView tvNeedHelp;
    public final TextView tvNext;

    public FragmentAccountCreatedBinding(NestedScrollView rootView, EditText etSingleUnitNumber, EditText etUnitFloor, EditText etUnitNumber, View layoutSingleUnitNumber, View layoutUnitNumber, TextView tvNeedHelp, TextView tvNext) {
        this.rootView = rootView;
        this.etSingleUnitNumber = etSingleUnitNumber;
        this.etUnitFloor = etUnitFloor;
        this.etUnitNumber = etUnitNumber;
        this.layoutSingleUnitNumber = layoutSingleUnitNumber;
        this.layoutUnitNumber = layoutUnitNumber;
        this.tvNeedHelp = tvNeedHelp;
        this.tvNext = tvNext;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentAccountCreatedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent's layout params apply to the root. With
        // attachToParent true the view is added afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_account_created, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAccountCreatedBinding bind(View rootView) {
        int id;
        // id always holds the id being looked up, so after a break it names the missing view. For
        // example, a layout without et_unit_floor passes et_single_unit_number, then breaks with
        // id set to R.id.et_unit_floor.
        missingId: {
            id = R.id.et_single_unit_number;
            EditText etSingleUnitNumber = ViewBindings.findChildViewById(rootView, id);
            if (etSingleUnitNumber == null) {
                break missingId;
            }
            id = R.id.et_unit_floor;
            EditText etUnitFloor = ViewBindings.findChildViewById(rootView, id);
            if (etUnitFloor == null) {
                break missingId;
            }
            id = R.id.et_unit_number;
            EditText etUnitNumber = ViewBindings.findChildViewById(rootView, id);
            if (etUnitNumber == null) {
                break missingId;
            }
            id = R.id.layout_single_unit_number;
            // The lookup only checks that some view carries this id; any View subtype satisfies
            // the plain View type.
            View layoutSingleUnitNumber = ViewBindings.findChildViewById(rootView, id);
            if (layoutSingleUnitNumber == null) {
                break missingId;
            }
            id = R.id.layout_unit_number;
            View layoutUnitNumber = ViewBindings.findChildViewById(rootView, id);
            if (layoutUnitNumber == null) {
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
            return new FragmentAccountCreatedBinding((NestedScrollView) rootView, etSingleUnitNumber, etUnitFloor, etUnitNumber, layoutSingleUnitNumber, layoutUnitNumber, tvNeedHelp, tvNext);
        }
        // getResourceName turns the int id into its package:type/entry name for the message. It
        // throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
