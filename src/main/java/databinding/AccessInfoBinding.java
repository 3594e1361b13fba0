/*
 * Holds the access-info screen's root layout and six child views behind one ViewBinding. The
 * constructor takes views the caller has already found, and getRoot returns the root. There is no
 * inflate or bind step here, so a missing view reaches the fields as null without any error.
 */
package databinding;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fragment_access_info (written by hand in the form view binding generates; the screen looks its views up). */
public final class AccessInfoBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, in the shape the ViewBinding interface
     * expects.
     */
    private final ConstraintLayout rootView;
    public final TextView btnAdvanceSettings;
    public final AppCompatCheckBox cbTwistAndGo;
    public final NestedScrollView infoLayout;
    public final TextView tvAppInstallationDate;
    public final TextView tvCardNumber;
    public final TextView tvSeosId;

    /**
     * Public so the screen can build the binding after doing its own lookups; the arguments are
     * stored exactly as passed.
     */
    public AccessInfoBinding(ConstraintLayout rootView, TextView btnAdvanceSettings, AppCompatCheckBox cbTwistAndGo, NestedScrollView infoLayout, TextView tvAppInstallationDate, TextView tvCardNumber, TextView tvSeosId) {
        this.rootView = rootView;
        this.btnAdvanceSettings = btnAdvanceSettings;
        this.cbTwistAndGo = cbTwistAndGo;
        this.infoLayout = infoLayout;
        this.tvAppInstallationDate = tvAppInstallationDate;
        this.tvCardNumber = tvCardNumber;
        this.tvSeosId = tvSeosId;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
