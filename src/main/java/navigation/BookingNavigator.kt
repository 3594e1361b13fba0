package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import bookingnavigation.BookingNavigation
import com.jalletia.parkplace.R

/** The app's booking navigation: the wallet is the main screen's wallet destination. */
class BookingNavigator : BookingNavigation {
    override fun navigateToWallet(fragment: Fragment) {
        fragment.findNavController().navigate(R.id.dest_wallet)
    }
}
