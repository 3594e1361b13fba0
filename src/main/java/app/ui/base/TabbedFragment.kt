package app.ui.base

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.TabsLayoutBinding
import kotlin.reflect.KFunction

abstract class TabbedFragment : BaseFragment() {
    lateinit var viewBinding: TabsLayoutBinding
    var tabTitles = ArrayList<String>()

    override fun initListeners() {
        viewBinding.viewPager.adapter = viewPagerAdapter
        z5.g_2(viewBinding.tabLayout, viewBinding.viewPager) { tab, position ->
            tab.b(tabTitles[position])
        }.a()
    }

    override fun initObservers() {
        // Clearing first keeps titles from being duplicated when observers are set up again.
        tabTitles.clear()
        populateTabTitles()
    }

    fun selectTab(index: Int) {
        viewBinding.tabLayout.i(index)?.a()
    }

    override fun viewBindingRoot(root: ViewGroup?): View {
        viewBinding = TabsLayoutBinding.inflate(layoutInflater, root)
        return viewBinding.root
    }

    inner class TabPagerAdapter(
            manager: FragmentManager, lifecycle: Lifecycle,
            var fragmentFactory: KFunction<BaseFragment>) :
            FragmentStateAdapter(manager, lifecycle) {

        /**
         * The page count follows tabTitles, and the tab labels index it by position, so titles
         * must be filled before pages are requested.
         */
        override fun getItemCount() = tabTitles.size

        /**
         * The factory must take exactly one Int, the page position, or this call fails at runtime.
         */
        override fun createFragment(position: Int): Fragment =
                (fragmentFactory as (Int) -> Fragment).invoke(position)
    }

    abstract val viewPagerAdapter: TabPagerAdapter?

    abstract fun populateTabTitles()
}
