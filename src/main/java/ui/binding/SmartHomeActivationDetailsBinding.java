/*
 * Typed holder for the activation details screen's scroll root and seven text views. These are the
 * cancel button, date, time slot, timezone, name, mobile number and the more label, all supplied
 * by the caller.
 */
package ui.binding;

import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fragment_smart_home_activation_details (written by hand in the form view binding generates). */
public final class SmartHomeActivationDetailsBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final TextView btnCancel;
    public final TextView tvDate;
    public final TextView tvMobileNo;
    public final TextView tvMore;
    public final TextView tvName;
    public final TextView tvTimeSlot;
    public final TextView tvTimezone;

    /**
     * Assigns each argument as it is, with no lookup or null check, so a null argument stays null
     * in its field.
     */
    public SmartHomeActivationDetailsBinding(NestedScrollView rootView, TextView btnCancel, TextView tvDate, TextView tvMobileNo,
            TextView tvMore, TextView tvName, TextView tvTimeSlot, TextView tvTimezone) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.tvDate = tvDate;
        this.tvMobileNo = tvMobileNo;
        this.tvMore = tvMore;
        this.tvName = tvName;
        this.tvTimeSlot = tvTimeSlot;
        this.tvTimezone = tvTimezone;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
