/*
 * Hosts the scenes screen as a tab pager in which every page is a SceneListFragment. initObservers
 * fills tabTitles, and the pager's page count and the tab labels both read that list.
 * initListeners attaches the pager adapter and a TabLayoutMediator that labels each tab through
 * setTabTitle. onResume shows the bottom bar and installs an add button. Depending on
 * config.skipAuth, that button either opens a type-selection dialog or goes straight to the
 * manage-scenes destination.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import callback.ButtonCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalletia.resi_smart_controls.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TabsLayoutBinding
import ui.dialog.SelectTypeDialogFragment
import javax.inject.Inject
import listener.SelectTypeListener
import navigation.NavigationController
import drareza.device.DrarezaConfig

@AndroidEntryPoint
class ScenesFragment : Hilt_ScenesFragment() {

    @Inject
    lateinit var config: DrarezaConfig

    @Inject
    lateinit var navigation: NavigationController

    /**
     * Assigned in viewBindingRoot; because it is lateinit, reading it before then throws.
     */
    lateinit var viewBinding: TabsLayoutBinding

    private val tabTitles : ArrayList<String> = ArrayList()

    inner class ScenesPagerAdapter(manager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(manager, lifecycle) {

        // Every position yields a new SceneListFragment; for position 1, navigation.openScenes()
        // also runs each time the pager creates that page.
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    SceneListFragment()
                }
                1 -> {
                    navigation.openScenes()
                    SceneListFragment()
                }
                else -> {
                    SceneListFragment()
                }
            }
        }

        override fun getItemCount(): Int {
            // While tabTitles is empty this returns 0, so no pages exist until initObservers fills
            // the list.
            return tabTitles.count()
        }

    }

    override fun initListeners() {
        // Must assign adapter to viewpager
        viewBinding.viewPager.adapter = ScenesPagerAdapter(childFragmentManager, lifecycle)

        // attach the tab layout to viewpager
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager, this::setTabTitle).attach()
    }


    override fun initObservers() {
        // Cleared first so that repeated calls do not append duplicate titles.
        tabTitles.clear()
        tabTitles.add(getString(R.string.tuya_type_basic))

        // Example: skipAuth true gives two titles (basic, add-ons) and two pages; false gives one
        // page, and the tab strip is hidden.
        if(config.skipAuth){
            tabTitles.add(getString(R.string.tuya_type_add_ons))
        }else{
            viewBinding.tabLayout.visibility = View.GONE
        }

    }

    override fun onResume() {
        super.onResume()
        showBottomNavBar(true)
        setMenuBar(
            drawableRes = R.drawable.ic_action_add, callback = object : ButtonCallback{
                override fun onButtonClick() {

                    // Same skipAuth switch as the tabs: only then does the user choose between
                    // navigation.openNavigation with the activity and the manage-scenes
                    // destination.
                    if(config.skipAuth){
                        val listener = object : SelectTypeListener {
                            override fun openNavigation(view: View) {
                                navigation.openNavigation(requireActivity())
                            }

                            override fun openManageScenes(view: View) {
                                findNavController().navigate(R.id.dest_manage_scenes)
                            }

                        }
                        val scenesType = SelectTypeDialogFragment(listener)
                        // Shown on the activity's fragment manager with an empty tag.
                        scenesType.show(requireActivity().supportFragmentManager,"")
                    }else{
                        findNavController().navigate(R.id.dest_manage_scenes)
                    }
                }
            })
    }

    override fun viewBindingRoot(container: ViewGroup?): View {
        viewBinding = TabsLayoutBinding.inflate(layoutInflater, container)
        return viewBinding.root
    }

    // sets the title of the tab at the given position
    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        // The position indexes tabTitles directly, so it must stay below the list's size.
        tab.text = tabTitles[position]
    }
}
