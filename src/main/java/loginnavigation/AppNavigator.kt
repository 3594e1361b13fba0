package loginnavigation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Where the sign-in and sign-up screens go once a user is signed in (bound to AuthNavigator by
 * LoginActivityModule).
 */
interface AppNavigator {
    fun navigateToBackendHome(fragment: Fragment, bundle: Bundle?)
    fun onLoggedIn(activity: AppCompatActivity)
    fun navigateToHome(fragment: Fragment)
    fun showVerificationResult(fragment: Fragment, bundle: Bundle)
}
