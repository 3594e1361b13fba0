/*
 * Builds a community screen that shows a grid of quick-action tiles and, for users whose roles
 * include "tenant", a list of upcoming events loaded through CommunityViewModel. viewBindingRoot
 * inflates the layout and checks that the required children exist before it builds viewBinding,
 * which initListeners and initObservers both use. initObservers fills the tile list through
 * subclass hooks, sets up both adapters, observes the view model result and starts the first load.
 * Swipe-to-refresh clears the event adapter and loads again. Each tile tap is logged to Firebase
 * Analytics and then sent through the navigation controller, and two destinations also receive a
 * web-view title and URL.
 */
package com.jalletia.residential.ui.base

import app.adapters2.QuickActionsAdapter
import app.adapters2.UpcomingAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalletia.parkplace.R
import com.jalletia.resi_common.utils.Status
import condo.Activity2 as UpcomingEvent
import com.jalletia.residential.ui.main.viewmodel.CommunityViewModel
import app.permissions.SessionStore
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentCommunityBinding
import app.ui.GridSpacingItemDecoration
import java.util.Date
import javax.inject.Inject
import listener.ItemClickListener
import model.QuickAction

@AndroidEntryPoint
abstract class BaseCommunityFragment : Hilt_BaseCommunityFragment() {

    @Inject
    lateinit var sessionStore: SessionStore

    private val viewModel: CommunityViewModel by viewModels()

    /**
     * Assigned only in viewBindingRoot, so reading it before that method has run throws an
     * uninitialized-property exception.
     */
    lateinit var viewBinding: FragmentCommunityBinding

    lateinit var communityCategoryAdapter: QuickActionsAdapter

    /**
     * Cleared at the start of initObservers and then refilled by the subclass hooks, so calling it
     * again does not add the same tiles twice.
     */
    var communityCategoryList = ArrayList<QuickAction>()

    lateinit var upcomingAdapter: UpcomingAdapter

    /**
     * Replaced, not changed in place, on each successful load. Its size decides whether layoutFree
     * is shown.
     */
    var upcomingList = ArrayList<UpcomingEvent>()

    /**
     * Called only for users with the tenant role, and before initOtherCategoryList, so anything it
     * adds comes ahead of the other tiles.
     */
    abstract fun initTenantOnlyList()

    abstract fun initOtherCategoryList()

    abstract fun onUpcomingListItemClick(item: UpcomingEvent)


    fun hideNext7DaysLayout() {
        viewBinding.layoutUpcomingEvents.visibility = View.GONE
    }

    /**
     * The refresh lambda uses upcomingAdapter, which is assigned in initObservers, so a refresh
     * that fires before that method has run would throw.
     */
    override fun initListeners() {
        viewBinding.swipeRefresh.setOnRefreshListener {
            // Emptying the adapter first means the old events disappear while the reload is in
            // progress.
            upcomingAdapter.clearItems()
            viewModel.loadCommunity()
        }
    }

    override fun initObservers() {
        communityCategoryList.clear()
        // The safe calls give null when user data or roles is missing, and null == true is false,
        // so such users get the limited-functionality layout.
        if (sessionStore.getUserData()?.roles?.contains("tenant") == true) {
            viewBinding.layoutUpcomingEvents.visibility = View.VISIBLE
            viewBinding.layoutLimitedFunctionality.visibility = View.GONE
            initTenantOnlyList()
        } else {
            viewBinding.layoutUpcomingEvents.visibility = View.GONE
            viewBinding.layoutLimitedFunctionality.visibility = View.VISIBLE
        }
        initOtherCategoryList()

        communityCategoryAdapter = QuickActionsAdapter(object : ItemClickListener {
            override fun onItemClick(v: View?, objects: Any, position: Int) {
                val quickActionItem = objects as QuickAction
                FirebaseAnalytics.getInstance(requireContext()).logEvent(
                    "select_content",
                    bundleOf("item_name" to quickActionItem.title, "content_type" to getString(R.string.nav_community))
                )
                // A navId of -1 marks a tile with no destination; tapping it only shows a
                // snackbar.
                if (quickActionItem.navId != -1) {
                    when (quickActionItem.navId) {
                        R.id.action_intercom -> {
                            // The format argument is the current time in milliseconds, so the
                            // built URL changes from tap to tap.
                            val bundle = bundleOf(
                                "BUNDLE_ARGS_WEB_VIEW_TITLE" to getString(R.string.community_intercom),
                                "BUNDLE_ARGS_WEB_VIEW_URL" to getString(
                                    R.string.url_intercom_guide,
                                    Date().time
                                )
                            )
                            findNavController().navigate(quickActionItem.navId, bundle)
                        }

                        R.id.action_contacts -> {
                            // blockCode is read through safe calls, so it is null when the user
                            // data or its unit is absent.
                            val bundle = bundleOf(
                                "BUNDLE_ARGS_WEB_VIEW_TITLE" to getString(R.string.community_contacts),
                                "BUNDLE_ARGS_WEB_VIEW_URL" to getString(
                                    R.string.url_contacts,
                                    "https://community.example/estate/",
                                    sessionStore.getUserData()?.unit?.blockCode
                                )
                            )
                            findNavController().navigate(quickActionItem.navId, bundle)
                        }

                        else -> findNavController().navigate(
                            quickActionItem.navId,
                            null
                        )
                    }
                } else {
                    showSnackBar("Not Implemented Yet")
                }
            }
        })
        communityCategoryAdapter.setItems(communityCategoryList)
        // The spacing decoration reads spanCount from the RecyclerView's layout manager. The cast
        // needs that manager to be a GridLayoutManager already, or it throws a ClassCastException.
        val itemDecoration = resources.getDimensionPixelSize(R.dimen.screen_margin)
        viewBinding.rvCommunityCategory.addItemDecoration(
            GridSpacingItemDecoration(
                (viewBinding.rvCommunityCategory.layoutManager as GridLayoutManager).spanCount,
                itemDecoration
            )
        )
        viewBinding.rvCommunityCategory.adapter = communityCategoryAdapter

        upcomingAdapter = UpcomingAdapter(context = requireContext(), object : ItemClickListener {
            override fun onItemClick(v: View?, objects: Any, position: Int) {
                onUpcomingListItemClick(objects as UpcomingEvent)
            }
        })
        upcomingAdapter.setItems(upcomingList)
        viewBinding.rvUpcoming.adapter = upcomingAdapter

        // Every emission stops both the progress bar and the refresh spinner, whatever its status,
        // so a failed load does not leave either one running.
        viewModel.result.observe(viewLifecycleOwner) {
            showProgressBar(false)
            viewBinding.swipeRefresh.isRefreshing = false
            when (it.status) {
                Status.SUCCESS -> {
                    // On success the response entities become the new list and are pushed to the
                    // adapter.
                    upcomingList = it.data!!.entities as ArrayList<UpcomingEvent>
                    upcomingAdapter.setItems(upcomingList)
                }

                else -> {
                    // On failure upcomingList keeps whatever the last successful load gave it, and
                    // the empty-state check below uses that value.
                    showErrorMessage(it.code, message = it.message!!)
                }
            }
            // For example, a successful response with zero entities sets the list size to 0 and
            // shows layoutFree; three entities hide it.
            if (upcomingList.size == 0)
                viewBinding.layoutFree.visibility = View.VISIBLE
            else
                viewBinding.layoutFree.visibility = View.GONE
        }
        // Clear, show progress, then load: the observer registered above hides the progress bar
        // again when the result arrives.
        upcomingAdapter.clearItems()
        showProgressBar(true)
        viewModel.loadCommunity()
    }

    override fun viewBindingRoot(container: ViewGroup?): View {
        // Inflated without attaching to the container; the caller attaches the returned root.
        val view = layoutInflater.inflate(R.layout.fragment_community, container, false)
        // Every required child must be present; the id of the first missing one is reported
        var missingId = R.id.img_banner
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.img_banner) != null) {
            missingId = R.id.img_event_category
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.img_event_category) != null) {
                missingId = R.id.layout_free
                val layoutFree = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_free)
                if (layoutFree != null) {
                    missingId = R.id.layout_limited_functionality
                    val layoutLimitedFunctionality =
                        ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_limited_functionality)
                    if (layoutLimitedFunctionality != null) {
                        missingId = R.id.layout_upcoming_events
                        val layoutUpcomingEvents =
                            ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_upcoming_events)
                        if (layoutUpcomingEvents != null) {
                            missingId = R.id.rv_community_category
                            val rvCommunityCategory =
                                ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_community_category)
                            if (rvCommunityCategory != null) {
                                missingId = R.id.rv_upcoming
                                val rvUpcoming = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_upcoming)
                                if (rvUpcoming != null) {
                                    // The root itself must be a SwipeRefreshLayout. It is passed
                                    // twice to the binding, once as root and once as swipeRefresh.
                                    // The cast only runs once the earlier children have been
                                    // found.
                                    val swipeRefresh = view as SwipeRefreshLayout
                                    missingId = R.id.tv_event_details
                                    // The image, text and scroll views are only checked for
                                    // presence; the binding keeps none of them.
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_event_details) != null) {
                                        missingId = R.id.tv_next_7_days
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_next_7_days) != null) {
                                            missingId = R.id.view_bg
                                            if (ViewBindings.findChildViewById<NestedScrollView>(view, R.id.view_bg) != null) {
                                                viewBinding = FragmentCommunityBinding(
                                                    swipeRefresh,
                                                    layoutFree,
                                                    layoutLimitedFunctionality,
                                                    layoutUpcomingEvents,
                                                    rvCommunityCategory,
                                                    rvUpcoming,
                                                    swipeRefresh
                                                )
                                                return viewBinding.root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so the exception message names
        // the missing id in a readable form.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Runs on every resume, so the bottom bar and the community title are set again when the user
     * comes back from a destination opened by a tile.
     */
    override fun onResume() {
        super.onResume()
        showBottomNavBar(true)
        setMenuBar(0, title = getString(R.string.nav_community))
    }
}
