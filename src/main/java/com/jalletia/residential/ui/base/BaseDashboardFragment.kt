/*
 * Drives a dashboard screen that shows a notification summary and a grid of quick actions, while
 * subclasses supply the action table and optional hooks. initObservers wires two chained LiveData
 * observers: a successful dashboard load replaces notificationList and redraws the notification
 * section, and only then starts a user-session request. That session result is saved into
 * sessionStore along with a time zone, and a saved device token is then sent back to the server.
 * Quick actions come from resolving the names returned by getQuickActions through the subclass's
 * initializeMapping table, so both must use the same names. viewBindingRoot must run before the
 * listener and observer setup, because that setup reads the lateinit viewBinding.
 */
package com.jalletia.residential.ui.base

import app.adapters2.NotificationAdapter2 as NotificationAdapter
import app.adapters2.QuickActionsAdapter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.callback.DashboardJsonCallback as DeviceTokenCallback
import app.callback.DashboardCallback as UserSessionCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.jalletia.parkplace.R
import com.jalletia.resi_common.utils.Status
import com.jalletia.residential.ui.main.viewmodel.DashboardViewModel
import condo.CondoMessage
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentDashboardBinding
import app.ui.GridSpacingItemDecoration
import javax.inject.Inject
import callback.ButtonCallback
import listener.ItemClickListener
import model.QuickAction
import app.permissions.DateFormatter
import app.permissions.SessionStore
import java.util.Date

/**
 * Annotated for Hilt so sessionStore is injected before use; subclasses must implement
 * initializeMapping and may override the open hooks to change quick actions, notifications or the
 * access QR.
 */
@AndroidEntryPoint
abstract class BaseDashboardFragment : Hilt_BaseDashboardFragment() {
    @Inject
    lateinit var sessionStore: SessionStore
    /**
     * Fragment-scoped view model; its stats and session LiveData feed the two observers in
     * initObservers, and its repository issues the session and device-token calls.
     */
    val viewModel: DashboardViewModel by viewModels()
    lateinit var viewBinding: FragmentDashboardBinding
    /**
     * Starts empty, so a failed first load still renders the no-notification layout; each
     * successful load replaces the whole list rather than appending to it.
     */
    var notificationList = ArrayList<CondoMessage>()
    private lateinit var notificationAdapter: NotificationAdapter
    private val quickActionsList = ArrayList<QuickAction>()
    private lateinit var quickActionsAdapter: QuickActionsAdapter
    /**
     * Keys are quick-action names as produced by getQuickActions; filled from initializeMapping on
     * every initObservers call.
     */
    private lateinit var categoryMapping: HashMap<String, QuickAction>

    /**
     * Pull-to-refresh reruns the whole chain from loadDashboard, which also refreshes the session;
     * the four views below all route to onClick.
     */
    override fun initListeners() {
        viewBinding.swipeRefresh.setOnRefreshListener {
            viewModel.loadDashboard()
        }
        viewBinding.layoutCollapsedNotification.setOnClickListener(this)
        viewBinding.btnSeeLessNotification.setOnClickListener(this)
        viewBinding.tvNotificationViewAll.setOnClickListener(this)
        viewBinding.tvManageActions.setOnClickListener(this)
    }

    override fun initObservers() {
        /**
         * Shows the verification message passed in the arguments only once
         * */
        arguments?.let {
            // Writing an empty string back into the same arguments Bundle makes the isNullOrEmpty
            // check fail when initObservers runs again for a recreated view, so the snackbar is
            // not repeated.
            var message = it.getString("BUNDLE_ARGS_VERIFICATION_MESSAGE")
            if (!message.isNullOrEmpty()) {
                val title = getString(R.string.verification_success)
                showSnackBar(message, title, duration = 5000)
                message = ""
                it.putString("BUNDLE_ARGS_VERIFICATION_MESSAGE", message)
            }
        }

        /**
         * Event is called after notification data is loaded
         * */
        viewModel.stats.observe(viewLifecycleOwner) {
            // Progress and the refresh spinner are cleared on every emission, whether it is a
            // success or an error.
            showProgressBar(false)
            viewBinding.swipeRefresh.isRefreshing = false
            when (it.status) {
                Status.SUCCESS -> {
                    val data = it.data!!
                    // The adapter later receives this same list reference in updateNotificationUi.
                    notificationList = data.entities as ArrayList<CondoMessage>
                    /**
                     * request for session only when notification data is loaded
                     * */
                    showProgressBar(true)
                    // Progress is switched back on because the session request starts only here;
                    // the session observer turns it off again.
                    viewModel.repository.getUserSession().enqueue(UserSessionCallback(viewModel))
                }
                else -> showErrorMessage(it.code, message = it.message!!)
            }
            // Runs on errors too, and then it redraws whatever list the last successful load left.
            updateNotificationUi()
        }

        /**
         * Event is called after user session data is loaded
         * */
        viewModel.session.observe(viewLifecycleOwner) { resource ->
            showProgressBar(false)
            viewBinding.swipeRefresh.isRefreshing = false
            when (resource.status) {
                Status.SUCCESS -> {
                    val profile = resource.data!!

                    /* Saving device installation id */
                    profile.device?.let { device ->
                        sessionStore.putSecureString(
                            "SessionStore.INSTALLATION_ID",
                            device.installationId!!
                        )
                    }

                    /* Save to local storage */
                    val gson = Gson()
                    val profileString = gson.toJson(profile)
                    // The full profile is stored as JSON under the user-data key, and the time
                    // zone is read after this write.
                    sessionStore.putSecureString("SessionStore.USER_DATA", profileString)

                    /* save time zone */
                    val userData = sessionStore.getUserData()
                    var appTimeZone = userData?.unit?.timeZoneId
                    logger.info { "App time zone: $appTimeZone" }

                    // Falls back to Asia/Singapore when the unit or its time zone id is missing or
                    // empty; for example, a null unit yields null here and the default is stored.
                    if (appTimeZone.isNullOrEmpty()) {
                        appTimeZone = "Asia/Singapore"
                    }
                    sessionStore.putPlainString("SessionStore.APP_TIME_ZONE", appTimeZone)
                    // sync saved firebase device token
                    val deviceToken = sessionStore.getPlainString("SessionStore.DEVICE_TOKEN")
                    // The token update runs only when a token was saved earlier; no check is made
                    // that it differs from the server's copy.
                    if (deviceToken != null) {
                        Log.e("Dashboard VM", "Update FCM Token")
                        // return@observe leaves only this observer lambda, so without user data
                        // the token update is skipped and nothing else happens.
                        val currentUser = viewModel.sessionStore.getUserData() ?: return@observe
                        val body = JsonObject()
                        body.addProperty("deviceToken", deviceToken)
                        // The user's authentication id selects whose token is updated, and the
                        // body carries only the deviceToken property.
                        viewModel.repository.updateDeviceToken(currentUser.authentication.id, body)
                            .enqueue(DeviceTokenCallback(viewModel))
                    }
                }
                else -> {
                    // The error branch repeats the progress and spinner reset, then shows the
                    // error with the response code.
                    showProgressBar(false)
                    viewBinding.swipeRefresh.isRefreshing = false
                    showErrorMessage(code = resource.code, message = resource.message!!)
                }
            }
        }

        // Must run before updateNotificationUi is first reached, because that method calls
        // setItems on the lateinit notificationAdapter.
        initializeNotification()

        // Built before the loop below, which looks each action name up in it.
        categoryMapping = initializeMapping()
        quickActionsAdapter =
            QuickActionsAdapter(object : ItemClickListener {
                override fun onItemClick(v: View?, item: Any, position: Int) {
                    val currentItem = item as QuickAction
                    // logs the selected quick action
                    FirebaseAnalytics.getInstance(requireContext()).logEvent(
                        "select_content",
                        bundleOf(
                            "item_name" to currentItem.title,
                            "content_type" to getString(R.string.dashboard_quick_actions)
                        )
                    )

                    // An action with a runFunction handles itself; otherwise navId picks the
                    // destination, and a navId of 0 means there is none, which leads to the
                    // not-implemented snackbar.
                    val runFunction = currentItem.runFunction
                    if (runFunction != null) {
                        runFunction.run()
                    } else {
                        if (currentItem.navId != 0) {
                            when (currentItem.navId) {
                                R.id.dest_contacts -> {
                                    val bundle =
                                        Bundle().apply {
                                            putString(
                                                "BUNDLE_ARGS_WEB_VIEW_TITLE",
                                                getString(R.string.community_contacts)
                                            )
                                            // The contacts URL is formatted from a string template
                                            // with a base address and the unit's blockCode, which
                                            // is null when there is no user data or unit.
                                            val url = getString(
                                                R.string.url_contacts,
                                                "https://residence.example/portal/",
                                                sessionStore.getUserData()?.unit?.blockCode
                                            )
                                            putString("BUNDLE_ARGS_WEB_VIEW_URL", url)
                                        }
                                    findNavController().navigate(
                                        currentItem.navId,
                                        bundle,
                                        null
                                    )
                                }
                                R.id.dest_intercom -> {
                                    val bundle =
                                        Bundle().apply {
                                            putString(
                                                "BUNDLE_ARGS_WEB_VIEW_TITLE",
                                                getString(R.string.community_intercom)
                                            )
                                            // The current epoch milliseconds are formatted into
                                            // the intercom guide URL.
                                            val url = getString(
                                                R.string.url_intercom_guide,
                                                Date().time
                                            )
                                            putString("BUNDLE_ARGS_WEB_VIEW_URL", url)
                                        }
                                    findNavController().navigate(
                                        currentItem.navId,
                                        bundle,
                                        null
                                    )
                                }
                                else -> {
                                    // Any other destination is opened with no arguments.
                                    findNavController().navigate(
                                        currentItem.navId,
                                        null,
                                        null
                                    )
                                }
                            }
                        } else {
                            showSnackBar(message = "Not Implemented Yet")
                        }
                    }
                }
            })

        // quick action
        quickActionsList.clear()

        // Names without a mapping are skipped and order is kept; for example, names [A, B, C] with
        // only A and C mapped give the list [A, C], and a repeated name is added twice.
        for (action in getQuickActions()) {
            val quickAction = categoryMapping[action] ?: continue
            quickActionsList.add(quickAction)
        }

        // The adapter is handed this fragment's own list, which is cleared above on each call.
        quickActionsAdapter.setItems(quickActionsList)
        // grid item spacing
        val gridItemMargin = resources.getDimensionPixelSize(R.dimen.screen_margin)
        // The RecyclerView layout must already use a GridLayoutManager; its span count sizes the
        // spacing decoration.
        val manager = viewBinding.rvQuickAction.layoutManager as GridLayoutManager
        viewBinding.rvQuickAction
            .addItemDecoration(
                GridSpacingItemDecoration(
                    manager.spanCount,
                    gridItemMargin
                )
            )
        viewBinding.rvQuickAction.adapter = quickActionsAdapter

        /**
         * Initial request
         * */
        showProgressBar(true)
        // Starts the chain: the stats observer fires first, then it triggers the session request.
        viewModel.loadDashboard()
    }

    /**
     * it may be different based on the sub class
     * */
    open fun setupAccessQR() {
    }

    /**
     * Maps every quick-action name that may appear in getQuickActions to its QuickAction; names
     * missing here are silently dropped from the grid.
     */
    abstract fun initializeMapping(): HashMap<String, QuickAction>

    /**
     * Quick actions count
     * */
    open fun maxQuickActionCount(): Int {
        // Passed to the manage-actions screen as the quick-action count limit.
        return 12
    }

    /**
     * With the default false, the key-collection branch of getQuickActions never runs.
     */
    open fun hasKeyCollection(): Boolean {
        return false
    }

    /**
     * Picks the action names in three cases and also sets tvManageActions visibility as a side
     * effect, so it needs viewBinding to be bound.
     */
    open fun getQuickActions(): ArrayList<String> {
        val arrayList = ArrayList<String>()

        val userData = sessionStore.getUserData()
        val quickActionsStringList = getSessionStoreQuickActionsStringList()
        // A missing user or unit counts as COLLECTED, so it can never enter the key-collection
        // branch.
        val keyCollectionStatus = userData?.unit?.keyCollectionStatus ?: "COLLECTED"

        /* principal whose key is not collected yet */
        if (userData != null && userData.roles.contains("principal") && hasKeyCollection() && keyCollectionStatus != "COLLECTED") {
            /* manage actions is only shown to tenants */
            if (userData.roles.contains("tenant")) {
                // This branch applies only to principals with key collection enabled whose key is
                // not collected, and they get the key-collection entry first, then any saved
                // actions.
                viewBinding.tvManageActions.visibility = View.VISIBLE
            } else {
                viewBinding.tvManageActions.visibility = View.GONE
            }
            arrayList.add(getString(R.string.quick_actions_key_collection))
            if (quickActionsStringList.isNotEmpty()) {
                arrayList.addAll(quickActionsStringList)
            }
        } else if (userData != null && userData.roles.contains("tenant")) {
            // tenant
            viewBinding.tvManageActions.visibility = View.VISIBLE
            // Tenants get the fixed list, then their saved list or, when that is empty, the
            // default list; for example, an empty saved list gives the fixed entries followed by
            // the default entries.
            val list =
                resources.getStringArray(R.array.array_list_fixed_quick_action)
            arrayList.addAll(list)
            if (quickActionsStringList.isNotEmpty()) {
                arrayList.addAll(quickActionsStringList)
            } else {
                val listTenant =
                    resources.getStringArray(R.array.array_list_default_quick_action)
                arrayList.addAll(listTenant)
            }
        } else {
            // validate if access is added
            val list =
                resources.getStringArray(R.array.array_list_fixed_quick_action)
            // Also covers a null userData; the access entry is added only if the fixed list
            // includes it, followed by the non-tenant list.
            if (list.contains(getString(R.string.quick_actions_access))) {
                arrayList.add(getString(R.string.quick_actions_access))
            }
            viewBinding.tvManageActions.visibility = View.GONE
            // non tenant
            val listTenant =
                resources.getStringArray(R.array.array_list_non_tenant_quick_action)
            arrayList.addAll(listTenant)
        }

        return arrayList
    }

    /**
     * Reads the saved quick-action names as a JSON string array; a null or empty value gives an
     * empty list.
     */
    private fun getSessionStoreQuickActionsStringList(): ArrayList<String> {
        val arrayList = ArrayList<String>()
        val savedQuickActions =
            sessionStore.getPlainString("SessionStore.QUICK_ACTIONS_LIST")
        if (!savedQuickActions.isNullOrEmpty()) {
            val gson = Gson()
            val list =
                gson.fromJson(
                    savedQuickActions,
                    object : TypeToken<ArrayList<String>>() {}.type
                ) as ArrayList<String>
            arrayList.addAll(list)
        }
        return arrayList
    }

    /**
     * A tapped notification opens its details, with only its id passed in the arguments.
     */
    open fun initializeNotification() {
        val listener =
            object : ItemClickListener {
                override fun onItemClick(v: View?, item: Any, position: Int) {
                    val notification = item as CondoMessage
                    val arguments: Bundle =
                        bundleOf("BUNDLE_ARGS_NOTIFICATION" to notification.id)
                    findNavController().navigate(
                        R.id.action_notification_details,
                        arguments,
                        null
                    )
                }
            }

        notificationAdapter =
            NotificationAdapter(requireContext(), listener)
        viewBinding.rvNotification.adapter = notificationAdapter
    }

    /**
     * Matches the clicked view by reference against the bound views; the two notification layouts
     * swap visibility to expand or collapse.
     */
    override fun onClick(v: View?) {
        when (v) {
            viewBinding.layoutCollapsedNotification -> {
                viewBinding.layoutCollapsedNotification.visibility = View.GONE
                viewBinding.layoutExpandedNotification.visibility = View.VISIBLE
            }
            viewBinding.btnSeeLessNotification -> {
                viewBinding.layoutCollapsedNotification.visibility = View.VISIBLE
                viewBinding.layoutExpandedNotification.visibility = View.GONE
            }
            viewBinding.tvNotificationViewAll -> {
                findNavController()
                    .navigate(R.id.action_notification_list, null, null)
            }
            viewBinding.tvManageActions -> {
                // The manage screen receives the subclass's key-collection flag and the maximum
                // action count.
                val bundle =
                    bundleOf(
                        "BUNDLE_ARGS_HAS_KEY_COLLECTION" to hasKeyCollection(),
                        "BUNDLE_ARGS_QUICK_ACTIONS_COUNT" to this.maxQuickActionCount()
                    )
                findNavController().navigate(
                    R.id.action_manage_quick_actions,
                    bundle,
                    null
                )
            }
        }
    }

    /**
     * Runs on each resume, so the bottom bar and menu are set again after returning from another
     * screen; the menu callback opens the profile.
     */
    override fun onResume() {
        super.onResume()
        showBottomNavBar(true)
        setMenuBar(
            0,
            1,
            callback = object : ButtonCallback {
                override fun onButtonClick() {
                    findNavController().navigate(R.id.nav_profile, null, null)
                }
            }
        )
    }

    /**
     * No notifications shows the empty layout, one shows it expanded without a see-less button,
     * and more show the collapsed summary; for example, 3 notifications give a "more" count of 2
     * and the first one's subject and date.
     */
    open fun updateNotificationUi() {
        when (notificationList.size) {
            0 -> {
                viewBinding.layoutNoNotification.visibility = View.VISIBLE
                viewBinding.layoutExpandedNotification.visibility = View.GONE
                viewBinding.layoutCollapsedNotification.visibility = View.GONE
            }
            1 -> {
                viewBinding.layoutNoNotification.visibility = View.GONE
                viewBinding.layoutExpandedNotification.visibility = View.VISIBLE
                viewBinding.layoutCollapsedNotification.visibility = View.GONE
                viewBinding.btnSeeLessNotification.visibility = View.GONE
            }
            else -> {
                viewBinding.layoutNoNotification.visibility = View.GONE
                viewBinding.layoutExpandedNotification.visibility = View.GONE
                viewBinding.layoutCollapsedNotification.visibility = View.VISIBLE
                viewBinding.btnSeeLessNotification.visibility = View.VISIBLE

                viewBinding.btnMoreNotification.text =
                    getString(R.string.dashboard_more_notifications, notificationList.size - 1)
                viewBinding.tvFirstNotificationTitle.text = notificationList[0].subject
                viewBinding.tvFirstNotificationDate.text =
                    DateFormatter.formatDate(
                        notificationList[0].createdDate,
                        true
                    )
            }
        }
        // The count text always shows the full list size, and the adapter receives the full list
        // in every case.
        viewBinding.tvNotificationCount.text =
            getString(R.string.dashboard_new_notifications, notificationList.size)
        notificationAdapter.setItems(notificationList)
    }

    override fun viewBindingRoot(parent: ViewGroup?): View {
        // Inflated without attaching to the parent; binding it here assigns the lateinit
        // viewBinding that the other methods read.
        val rootView = layoutInflater.inflate(R.layout.fragment_dashboard, parent, false)
        viewBinding = FragmentDashboardBinding.bind(rootView)
        return viewBinding.root
    }
}
