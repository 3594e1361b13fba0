/*
 * Holds typed references to the views of the one-time invite form so callers can reach each field
 * without looking it up by id. A caller builds it by passing every view to the constructor, then
 * reads the public fields and uses getRoot as the view that shows the whole form.
 */
package binding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalletia.sphlib.view.CustomAspectImageView;
import com.weiwangcn.betterspinner.library.BetterSpinner;

/** View binding of layout fragment_manage_one_time_invite (written by hand in the form view binding generates). */
public final class ManageOneTimeInviteBinding implements ViewBinding {
    /**
     * The scroll view that contains the whole form; getRoot hands it out, and it is not exposed as
     * a field of its own.
     */
    private final NestedScrollView rootView;
    /**
     * Every view field is public and final, so callers read it directly; the reference cannot be
     * swapped, though the view it points to can still be changed.
     */
    public final Button btnAddImage;
    public final ImageButton btnRemoveImage;
    public final TextInputEditText etDescOptional;
    public final TextInputEditText etHostName;
    public final TextInputEditText etInviteDate;
    public final TextInputEditText etInviteTitle;
    public final TextInputEditText etMobileNo;
    public final TextInputEditText etNoGuests;
    public final TextInputEditText etStartTime;
    public final TextInputLayout hostNameLayout;
    public final CustomAspectImageView imgPhoto;
    public final TextInputLayout inviteDateLayout;
    public final TextInputLayout inviteTitleLayout;
    public final TextInputLayout mobileNoLayout;
    public final TextInputLayout noGuestsLayout;
    public final BetterSpinner spinnerVenue;
    public final TextInputLayout startTimeLayout;
    public final TextView tvInviteTitle;
    public final TextView tvTimezone;

    /**
     * Stores each argument exactly as given, with no null check and no lookup, so a null passed
     * here stays null and fails only when a caller uses that field.
     */
    public ManageOneTimeInviteBinding(NestedScrollView rootView, Button btnAddImage, ImageButton btnRemoveImage, TextInputEditText etDescOptional, TextInputEditText etHostName, TextInputEditText etInviteDate, TextInputEditText etInviteTitle, TextInputEditText etMobileNo, TextInputEditText etNoGuests, TextInputEditText etStartTime, TextInputLayout hostNameLayout, CustomAspectImageView imgPhoto, TextInputLayout inviteDateLayout, TextInputLayout inviteTitleLayout, TextInputLayout mobileNoLayout, TextInputLayout noGuestsLayout, BetterSpinner spinnerVenue, TextInputLayout startTimeLayout, TextView tvInviteTitle, TextView tvTimezone) {
        this.rootView = rootView;
        this.btnAddImage = btnAddImage;
        this.btnRemoveImage = btnRemoveImage;
        this.etDescOptional = etDescOptional;
        this.etHostName = etHostName;
        this.etInviteDate = etInviteDate;
        this.etInviteTitle = etInviteTitle;
        this.etMobileNo = etMobileNo;
        this.etNoGuests = etNoGuests;
        this.etStartTime = etStartTime;
        this.hostNameLayout = hostNameLayout;
        this.imgPhoto = imgPhoto;
        this.inviteDateLayout = inviteDateLayout;
        this.inviteTitleLayout = inviteTitleLayout;
        this.mobileNoLayout = mobileNoLayout;
        this.noGuestsLayout = noGuestsLayout;
        this.spinnerVenue = spinnerVenue;
        this.startTimeLayout = startTimeLayout;
        this.tvInviteTitle = tvInviteTitle;
        this.tvTimezone = tvTimezone;
    }

    /**
     * Gives back the NestedScrollView stored at construction, which is the view to attach when
     * showing the form.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
