package navigation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.jalletia.parkplace.R
import com.jalletia.resi_common.ui.base.BaseActivity
import dialog.AlertDialogFactory
import javax.inject.Inject
import loginnavigation.AppNavigator

/**
 * The login navigator: leaves the login graph for the home screen, clearing it from the back stack,
 * and brings the host's bars back once a user is signed in.
 */
class AuthNavigator @Inject constructor() : AppNavigator {

    override fun navigateToBackendHome(fragment: Fragment, bundle: Bundle?) {
        fragment.findNavController().navigate(R.id.dest_dashboard, bundle, leaveLogin())
    }

    override fun onLoggedIn(activity: AppCompatActivity) {
        (activity as? BaseActivity)?.showBottomNavBar(true)
    }

    override fun navigateToHome(fragment: Fragment) {
        fragment.findNavController().navigate(R.id.dest_dashboard, null, leaveLogin())
    }

    /** Home, then the message of BUNDLE_ARGS_VERIFICATION_MESSAGE in a dialog over it. */
    override fun showVerificationResult(fragment: Fragment, bundle: Bundle) {
        val activity = fragment.requireActivity()
        navigateToHome(fragment)
        AlertDialogFactory.newInstance(
            title = activity.getString(R.string.alert),
            message = bundle.getString("BUNDLE_ARGS_VERIFICATION_MESSAGE"),
            okText = activity.getString(R.string.ok)
        ).show(activity.supportFragmentManager, "")
    }

    private fun leaveLogin() = NavOptions.Builder().setPopUpTo(R.id.nav_login, true).build()
}
