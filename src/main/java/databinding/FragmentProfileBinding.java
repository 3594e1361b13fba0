/*
 * Bundles eighteen views of the fragment_profile layout under a NestedScrollView root and exposes
 * them as public final fields. There is no inflate or bind. The caller finds each view and passes
 * it to the public constructor, which stores it as given.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fragment_profile (written by hand in the form view binding generates; the screen looks its views up). */
public final class FragmentProfileBinding implements ViewBinding {
    /**
     * Kept private; getRoot returns it already typed as NestedScrollView.
     */
    private final NestedScrollView rootView;
    public final ToggleButton btnIntercomToggle;
    public final LinearLayout layoutCancelDeleteAccount;
    public final LinearLayout settingsLayout;
    public final TextView tvAccountSecurity;
    public final TextView tvAssignMyRights;
    public final TextView tvCancelDeleteAccount;
    public final TextView tvChangePassword;
    public final TextView tvDeleteAccount;
    public final TextView tvDeleteAccountDate;
    public final TextView tvGeofence;
    public final TextView tvH1Intercom;
    /**
     * Typed as ConstraintLayout, not TextView, despite its tv prefix. Code using the field gets
     * ViewGroup members rather than text methods, and the view passed for it must be a
     * ConstraintLayout.
     */
    public final ConstraintLayout tvIntercom;
    public final TextView tvManageAccounts;
    public final TextView tvMyDetail;
    public final TextView tvPrivacyPolicy;
    public final TextView tvSignOut;
    public final TextView tvTermsOfUse;
    public final TextView tvVersion;

    /**
     * No null or type checks happen here. A null passed for any view shows up only when a caller
     * later uses that field.
     */
    public FragmentProfileBinding(NestedScrollView rootView, ToggleButton btnIntercomToggle, LinearLayout layoutCancelDeleteAccount, LinearLayout settingsLayout, TextView tvAccountSecurity, TextView tvAssignMyRights, TextView tvCancelDeleteAccount, TextView tvChangePassword, TextView tvDeleteAccount, TextView tvDeleteAccountDate, TextView tvGeofence, TextView tvH1Intercom, ConstraintLayout tvIntercom, TextView tvManageAccounts, TextView tvMyDetail, TextView tvPrivacyPolicy, TextView tvSignOut, TextView tvTermsOfUse, TextView tvVersion) {
        this.rootView = rootView;
        this.btnIntercomToggle = btnIntercomToggle;
        this.layoutCancelDeleteAccount = layoutCancelDeleteAccount;
        this.settingsLayout = settingsLayout;
        this.tvAccountSecurity = tvAccountSecurity;
        this.tvAssignMyRights = tvAssignMyRights;
        this.tvCancelDeleteAccount = tvCancelDeleteAccount;
        this.tvChangePassword = tvChangePassword;
        this.tvDeleteAccount = tvDeleteAccount;
        this.tvDeleteAccountDate = tvDeleteAccountDate;
        this.tvGeofence = tvGeofence;
        this.tvH1Intercom = tvH1Intercom;
        this.tvIntercom = tvIntercom;
        this.tvManageAccounts = tvManageAccounts;
        this.tvMyDetail = tvMyDetail;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvSignOut = tvSignOut;
        this.tvTermsOfUse = tvTermsOfUse;
        this.tvVersion = tvVersion;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
