package navigation

import androidx.fragment.app.Fragment
import app.fragments.FragmentCallback
import javax.inject.Inject

/**
 * The shared screens' navigator, handed to every BaseActivity (CommonModule). The shared screens
 * move by the main nav graph themselves, so a bound fragment needs nothing more from the host.
 */
class CommonNavigator @Inject constructor() : FragmentCallback {
    override fun bindFragment(fragment: Fragment) {}
}
