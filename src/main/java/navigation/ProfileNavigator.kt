package navigation

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.permissions.SessionStore
import com.jalletia.resi_profile.R
import geofence.GeofenceClient
import intercom.IntercomClient
import profilenavigation.AppNavigator

/**
 * The profile screens' way out: to the login screens once the session is gone, and to the intercom
 * and geofence services (stand-ins here). The screens set SessionStore.IS_COMELIT_ENABLED before
 * enabling; disabling clears it, so call pushes are dropped again.
 */
class ProfileNavigator : AppNavigator {

    override fun navigateToLogin(fragment: Fragment) {
        fragment.findNavController().navigate(R.id.action_profile_to_login)
    }

    override fun signOut(fragment: Fragment) = navigateToLogin(fragment)

    override fun enableIntercom(activity: AppCompatActivity) = IntercomClient.register(activity)

    override fun disableIntercom(activity: AppCompatActivity) {
        IntercomClient.unregister(activity)
        SessionStore(activity.applicationContext).putPlainString("SessionStore.IS_COMELIT_ENABLED", "")
    }

    override fun runTestCall(activity: AppCompatActivity) {
        val placed = IntercomClient.testCall(activity)
        Toast.makeText(activity, if (placed) "Test call started" else "Intercom is not enabled", Toast.LENGTH_SHORT).show()
    }

    override fun openGeofence(fragment: Fragment) = GeofenceClient.openSettings(fragment.requireContext())

    override fun openH1Intercom(fragment: Fragment) = IntercomClient.openH1(fragment.requireContext())
}
