/*
 * Wraps the profile-details views. The constructor's vals expose the name, email and mobile fields
 * with their input layouts, plus the user-name label; the root is kept private.
 */
package databinding

import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** View binding of layout fragment_profile_details (written by hand; the screen looks its views up). */
class ProfileDetailsBinding(
    root: NestedScrollView,
    val emailLayout: TextInputLayout,
    val etEmail: TextInputEditText,
    val etMobileNo: TextInputEditText,
    val etName: TextInputEditText,
    val mobileNoLayout: TextInputLayout,
    val nameLayout: TextInputLayout,
    val tvUserName: TextView
) : ViewBinding {
    private val rootView = root

    /**
     * Narrows the ViewBinding return type to NestedScrollView.
     */
    override fun getRoot(): NestedScrollView = rootView
}
