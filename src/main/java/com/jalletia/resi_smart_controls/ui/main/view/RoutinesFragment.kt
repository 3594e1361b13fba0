/*
 * Hosts routine lists in swipeable tabs, using a ViewPager2 whose pages are all
 * RoutineListFragment instances and which is linked to a TabLayout for titles. initObservers fills
 * tabTitles, and both the page count and the tab labels are read from that list, so it decides how
 * many tabs appear. When config.skipAuth is false there is a single page and the tab strip is
 * hidden.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.jalletia.resi_smart_controls.R
import app.databinding.TabsLayoutBinding
import drareza.device.DrarezaConfig
import dagger.hilt.android.AndroidEntryPoint
import navigation.NavigationController
import javax.inject.Inject

@AndroidEntryPoint
class RoutinesFragment : Hilt_RoutinesFragment() {

    @Inject lateinit var config: DrarezaConfig
    @Inject lateinit var navigation: NavigationController

    lateinit var viewBinding: TabsLayoutBinding
    /**
     * Rebuilt from scratch on every initObservers call, and holds either one or two titles.
     */
    private var tabTitles = ArrayList<String>()

    override fun viewBindingRoot(container: ViewGroup?): View {
        viewBinding = TabsLayoutBinding.inflate(layoutInflater, container)
        return viewBinding.root
    }

    override fun initListeners() {
        // The mediator labels each tab with the title at the same index in tabTitles.
        viewBinding.viewPager.adapter = PagerAdapter(childFragmentManager, lifecycle)

        // set ViewPager2 attach TabLayoutMediator
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    override fun initObservers() {
        tabTitles.clear()
        tabTitles.add(getString(R.string.tuya_type_basic))
        if (config.skipAuth) {
            tabTitles.add(getString(R.string.tuya_type_add_ons))
        } else {
            viewBinding.tabLayout.visibility = View.GONE
        }
    }

    inner class PagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {
        override fun createFragment(position: Int): Fragment {

            return when (position) {
                0 -> { // 1st fragment
                    RoutineListFragment()
                }
                1 -> { // 2nd fragment
                    // The second page first runs navigation.prepareAddOns, then shows the same
                    // list fragment as the first page.
                    navigation.prepareAddOns()
                    RoutineListFragment()
                }
                else -> {
                    // Not reached while tabTitles holds at most two entries.
                    RoutineListFragment()
                }
            }
        }

        override fun getItemCount(): Int {
            // The page count follows the titles: two when skipAuth is true, otherwise one.
            return tabTitles.size
        }
    }
}
