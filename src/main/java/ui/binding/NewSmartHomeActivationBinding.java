/*
 * Inflates the smart-home activation request form. It keeps the date and time-slot labels and the
 * name, mobile number and remarks fields, each found by id once in the private constructor.
 * inflate is the only way to build it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.jalletia.parkplace.R;

/** View binding of layout fragment_new_smart_home_activation (written by hand in the form view binding generates). */
public final class NewSmartHomeActivationBinding implements ViewBinding {
    private final View rootView;
    public final TextView tvDate;
    public final TextView tvTimeSlot;
    public final EditText etName;
    public final EditText etMobileNo;
    public final EditText etRemarks;

    /**
     * Lookups use findViewById, which gives null for an id not in the layout, so a field can be
     * null without any error here.
     */
    private NewSmartHomeActivationBinding(View rootView) {
        this.rootView = rootView;
        tvDate = rootView.findViewById(R.id.tv_date);
        tvTimeSlot = rootView.findViewById(R.id.tv_time_slot);
        etName = rootView.findViewById(R.id.et_name);
        etMobileNo = rootView.findViewById(R.id.et_mobile_no);
        etRemarks = rootView.findViewById(R.id.et_remarks);
    }

    public static NewSmartHomeActivationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params during inflation. The view is attached once, by
        // addView below, and only if attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_new_smart_home_activation, parent, false);
        if (attachToParent) parent.addView(root);
        return new NewSmartHomeActivationBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
