/*
 * Holds the views of the change-password form, three text fields each paired with its
 * TextInputLayout, under a NestedScrollView root. The class only stores what its caller passes in
 * and has no inflate or bind method of its own.
 */
package databinding;

import androidx.core.widget.NestedScrollView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fragment_change_password (written by hand in the form view binding generates; the screen looks its views up). */
public final class FragmentChangePasswordBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final TextInputLayout changePasswordLayout;
    public final TextInputLayout confirmPasswordLayout;
    public final TextInputEditText etChangePassword;
    public final TextInputEditText etConfirmPassword;
    public final TextInputEditText etNewPassword;
    public final TextInputLayout newPasswordLayout;

    /**
     * Public, so outside code can build it from views it found itself. References are stored with
     * no null or type check, so a missing view only shows up later, when a field is used.
     */
    public FragmentChangePasswordBinding(NestedScrollView rootView, TextInputLayout changePasswordLayout, TextInputLayout confirmPasswordLayout, TextInputEditText etChangePassword, TextInputEditText etConfirmPassword, TextInputEditText etNewPassword, TextInputLayout newPasswordLayout) {
        this.rootView = rootView;
        this.changePasswordLayout = changePasswordLayout;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.etChangePassword = etChangePassword;
        this.etConfirmPassword = etConfirmPassword;
        this.etNewPassword = etNewPassword;
        this.newPasswordLayout = newPasswordLayout;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
