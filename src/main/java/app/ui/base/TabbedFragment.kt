/*
 * Base for screens that show a ViewPager2 under a tab strip, where the subclass supplies the
 * titles and the page adapter. initObservers clears and refills tabTitles, and initListeners gives
 * that same list to the adapter and labels each tab from it. The page count therefore depends on
 * the titles being filled in.
 */
package app.ui.base

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.TabsLayoutBinding
import com.google.android.material.tabs.TabLayoutMediator

abstract class TabbedFragment : BaseFragment() {
    lateinit var viewBinding: TabsLayoutBinding
    var tabTitles = ArrayList<String>()

    override fun initListeners() {
        // The adapter holds this very list, not a copy, so its item count follows later changes to
        // tabTitles. A null adapter leaves the pager without pages.
        viewBinding.viewPager.adapter = getViewPagerAdapter()?.also { it.tabTitles = tabTitles }
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    override fun initObservers() {
        tabTitles.clear()
        populateTabTitles()
    }

    fun selectTab(index: Int) {
        viewBinding.tabLayout.getTabAt(index)?.select()
    }

    override fun viewBindingRoot(root: ViewGroup?): View {
        viewBinding = TabsLayoutBinding.inflate(layoutInflater, root)
        return viewBinding.root
    }

    class TabPagerAdapter(
            manager: FragmentManager, lifecycle: Lifecycle,
            var fragmentFactory: (Int) -> Fragment) :
            FragmentStateAdapter(manager, lifecycle) {

        /**
         * Set by TabbedFragment to its own title list when the adapter is attached.
         */
        var tabTitles: List<String> = emptyList()

        /**
         * The page count equals the title count, so tabTitles[position] in the mediator always has
         * an entry for each page.
         */
        override fun getItemCount() = tabTitles.size

        /**
         * The factory gets the page position.
         */
        override fun createFragment(position: Int): Fragment =
                fragmentFactory.invoke(position)
    }

    abstract fun getViewPagerAdapter(): TabPagerAdapter?

    abstract fun populateTabTitles()
}
