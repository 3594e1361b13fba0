package bookingnavigation

import androidx.fragment.app.Fragment

/** Where the booking screens lead outside their own module (bound to navigation.BookingNavigator in BookingModule). */
interface BookingNavigation {
    /** To the wallet, to top it up when its balance can't cover a booking. */
    fun navigateToWallet(fragment: Fragment)
}
