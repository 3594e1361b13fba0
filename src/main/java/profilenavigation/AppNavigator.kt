package profilenavigation

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Where the profile screens lead outside their module (ProfileModule binds it to
 * navigation.ProfileNavigator).
 */
interface AppNavigator {
    fun navigateToLogin(fragment: Fragment)
    fun signOut(fragment: Fragment)
    fun enableIntercom(activity: AppCompatActivity)
    fun disableIntercom(activity: AppCompatActivity)
    fun runTestCall(activity: AppCompatActivity)
    fun openGeofence(fragment: Fragment)
    fun openH1Intercom(fragment: Fragment)
}
