/*
 * Inflates the routine-details screen. It keeps the device name, the enabled switch, the day
 * label, the action list and the two add buttons. Each is found by id once in the private
 * constructor, so inflate is the only entry point.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.jalletia.parkplace.R;

/** View binding of layout fragment_routine_details (written by hand in the form view binding generates). */
public final class RoutineDetailsBinding implements ViewBinding {
    private final View rootView;
    public final TextView tvDeviceName;
    public final SwitchCompat switchEnabled;
    public final TextView tvDay;
    public final RecyclerView rvActions;
    public final Button btnAddOn;
    public final Button btnAddOff;

    /**
     * findViewById yields null for any id the layout lacks, so a field can be null without an
     * exception.
     */
    private RoutineDetailsBinding(View rootView) {
        this.rootView = rootView;
        tvDeviceName = rootView.findViewById(R.id.tv_device_name);
        switchEnabled = rootView.findViewById(R.id.switch_enabled);
        tvDay = rootView.findViewById(R.id.tv_day);
        rvActions = rootView.findViewById(R.id.rv_actions);
        btnAddOn = rootView.findViewById(R.id.btn_add_on);
        btnAddOff = rootView.findViewById(R.id.btn_add_off);
    }

    public static RoutineDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent can provide layout params. The root is then added
        // by hand only when attachToParent is true; a null parent in that case fails at addView.
        View root = inflater.inflate(R.layout.fragment_routine_details, parent, false);
        if (attachToParent) parent.addView(root);
        return new RoutineDetailsBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
