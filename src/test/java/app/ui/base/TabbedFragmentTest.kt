/*
 * Hosts a two-tab TabbedFragment in a minimal BaseActivity and checks that the tabs match the
 * titles the subclass adds and that the pager holds one page per tab. It also checks that
 * selectTab moves the pager, idling the main looper after each step so that posted work has run.
 */
package app.ui.base

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.jalletia.resi_common.ui.base.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TabbedFragmentTest {

    class HostActivity : BaseActivity() {
        /**
         * No injection is needed here, so inject does nothing.
         */
        override fun inject() {}

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The root gets android.R.id.custom so the fragment transaction has a container id to
            // add into.
            setContentView(FrameLayout(this).apply { id = android.R.id.custom })
        }
    }

    class PageFragment : Fragment()

    class TwoTabsFragment : TabbedFragment() {
        /**
         * The adapter's factory builds a PageFragment for each position and stores the index under
         * "page" in its arguments.
         */
        override fun getViewPagerAdapter() = TabPagerAdapter(childFragmentManager, lifecycle) { position ->
            PageFragment().apply { arguments = Bundle().apply { putInt("page", position) } }
        }

        override fun populateTabTitles() {
            // The two titles added here set the tab count the test expects.
            tabTitles.addAll(listOf("Upcoming", "Past"))
        }
    }

    @Test
    fun showsOneTabPerTitleWithItsPageAndSelectsATab() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = TwoTabsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.custom, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val tabs = fragment.viewBinding.tabLayout
        assertEquals(listOf("Upcoming", "Past"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(2, fragment.viewBinding.viewPager.adapter!!.itemCount)

        // selectTab(1) works through posted work, so the looper is idled before the pager's
        // current item is read.
        fragment.selectTab(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, fragment.viewBinding.viewPager.currentItem)
    }
}
