/*
 * Hosts the navigation graph as a shared shell for the main screens, and subclasses supply the
 * bottom-bar ids that count as top level. onCreate wires the toolbar, the collapsing header and
 * the bottom bar to one NavController. It then sends the user to login when no unit is stored;
 * otherwise it reads any notification extras on the launching intent, and onNewIntent repeats that
 * check for later intents. Back presses and toolbar up both go through goBack, which asks the
 * visible child fragment first and then either finishes or navigates up. A tenant check re-styles
 * one bottom tab on each destination change.
 */
package com.jalletia.residential.ui.base

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.customview.widget.Openable
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import app.ui.base.BaseFragment
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalletia.resi_common.R
import com.jalletia.residential.ui.main.dialog.NotificationDialogFragment
import config.AppBuildConfig
import dagger.hilt.android.AndroidEntryPoint
import dialog.AlertDialogFactory
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject

@AndroidEntryPoint
abstract class BaseMainActivity : Hilt_BaseMainActivity() {
    @Inject lateinit var buildConfig: AppBuildConfig
    lateinit var navController: NavController
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var appBarConfiguration: AppBarConfiguration
    private var topLevelDest = setOf<Int>()
    private lateinit var analytics: FirebaseAnalytics

    /**
     * The ids returned here become the top-level set: on those screens the toolbar shows no up
     * arrow, back finishes the activity and the collapsing view is visible.
     */
    abstract fun setBottomNavBarId(): Set<Int>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analytics = FirebaseAnalytics.getInstance(this)

        topLevelDest = setBottomNavBarId()
        val bottomNav = findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val collapsingToolbar = findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout)
        val enableCollapsingView = findViewById<View>(R.id.enable_collapsing_view)

        // The cast throws if main_container is missing or does not hold a NavHostFragment.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment
        navController = navHostFragment.navController
        navController.setGraph(navController.navInflater.inflate(R.xml.app_navigation), null)

        val drawerLayout: Openable? = null // allow contains drawer, or set null to ignore
        val fallbackOnNavigateUpListener: () -> Boolean = { false }
        // With no drawer and a fallback that returns false, navigateUp can only move within the
        // graph and reports false when it has nowhere to go.
        appBarConfiguration = AppBarConfiguration(topLevelDest, drawerLayout, fallbackOnNavigateUpListener)
        setupActionBarWithNavController(navController, appBarConfiguration)
        bottomNav.setupWithNavController(navController)

        // This runs on every destination change, so the tenant tab state is re-read from the
        // session each time.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            checkIfTenant()
            toolbar.title = ""
            toolbar.navigationIcon = null //only for clear navigation icon before set
            // The extra button belongs to the screen that shows it (a device's rename).
            hideExtraIcon()
            // handling enable/disable collapsing view
            if (!topLevelDest.contains(navController.currentDestination?.id))
                // A null current id is not in the set, so the view is hidden when there is no
                // destination.
                enableCollapsingView.visibility = View.GONE
            else
                enableCollapsingView.visibility = View.VISIBLE

            // The destination label goes on the collapsing header, not the toolbar, because the
            // toolbar title was blanked above.
            collapsingToolbar.title = destination.label
        }

        // navigate again to the reselected item's destination when outside a top level destination
        bottomNav.setOnItemReselectedListener { item ->
            if (!topLevelDest.contains(navController.currentDestination?.id)) {
                // For example, on a settings screen reached from a tab, reselecting that tab
                // navigates back to the tab's own destination; on a top-level screen reselecting
                // does nothing.
                NavigationUI.onNavDestinationSelected(item, navController)
            }
        }

        logger.debug { "Calling from onCreate" }
        // This runs after the graph is set because it may navigate to nav_login.
        checkUserExists()

        // Define custom back button behaviour
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The Boolean from goBack is dropped, and since this callback is always enabled,
                // the default system back never runs while this activity is active.
                goBack()
            }
        })

        val timeZone = sessionStore.getUserData()?.unit?.timeZoneId
        logger.debug { "App TimeZone: $timeZone" }
        // An absent or empty unit zone falls back to Asia/Singapore before it is stored.
        val appTimeZone = if (timeZone.isNullOrEmpty()) "Asia/Singapore" else timeZone
        sessionStore.putPlainString("SessionStore.APP_TIME_ZONE", appTimeZone)

        val deviceTimeZone = TimeZone.getDefault()
        logger.debug { "Device TimeZone: ${deviceTimeZone.getID()}" }
        // This stores the device zone ID as it is under this key; no comparison with the app zone
        // happens here.
        sessionStore.putPlainString("SessionStore.DEVICE_TIME_ZONE_DIFFERENT", deviceTimeZone.getID())
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        logger.debug { "Calling from onNewIntent" }
        // setIntent makes the new intent the one that checkUserExists reads through intent;
        // without it the earlier intent would be handled again.
        setIntent(intent)
        checkUserExists(false)
    }

    override fun onSupportNavigateUp() = goBack()

    /**
     * Hands the back press to the first visible child of the nav host. It returns a BaseFragment's
     * goBack result, true for any other visible fragment, and false when no fragment is visible.
     */
    private fun doBackPress(): Boolean {
        navHostFragment.childFragmentManager.fragments.forEach {
            if (it != null && it.isVisible) {
                Log.e("Curr: ", "$it")
                return if (it is BaseFragment) {
                    it.goBack()
                } else
                    true
            }
        }
        return false
    }

    /**
     * Continues to the activity's own handling only when doBackPress returns true; it then
     * finishes on a top-level destination or navigates up elsewhere.
     */
    private fun goBack(): Boolean {
        // use when in child fragment
        if (doBackPress() == false) return false

        Log.e("Curr: ", "${navController.currentDestination?.id}")

        // handling onBackPress behaviour
        if (topLevelDest.contains(navController.currentDestination?.id)) { //when in top level destination
            finish()
            return true
        } else { //when in specific page e.g. setting
            return navController.navigateUp(appBarConfiguration)
        }
    }

    /**
     * Routes to login without a stored unit; otherwise it sets the analytics user, applies the
     * login-time check and, if that passes, handles the current intent's notification extras.
     */
    private fun checkUserExists(loginPrompt: Boolean = false) {

        val whileLoginTime = Date().time
        val userData = sessionStore.getUserData()
        if (userData?.unit == null) {
            // With no stored unit, login is shown and the intent is not handled.
            navController.navigate(R.id.nav_login, null, null)
        } else {
            analytics = FirebaseAnalytics.getInstance(this)
            // The analytics user id joins a fixed prefix, the unit id and the authentication id;
            // the !! relies on the unit having been checked for null above.
            analytics.setUserId("MAPLECOURT_${userData.unit?.id!!}_${userData.authentication.id}")

            val loginTime = sessionStore.getPlainString("SessionStore.LOGIN_TIME")
            // An absent or empty stored login time becomes 0, so any current time counts as well
            // past the limit.
            val loginTimeValue = if (!loginTime.isNullOrEmpty()) {
                loginTime.toLong()
            } else {
                0L
            }

            // For example, a stored login time of 1,000,000 and a current time of 1,300,000 give
            // 300000, which meets the limit and, with loginPrompt true, goes to login.
            if (loginPrompt
                && (whileLoginTime - loginTimeValue >= 300000L || userData.unit == null)
            ) {
                Log.d("User Time Out", ">>>>> go to Login Fragment")
                navController.navigate(R.id.nav_login, null, null)
            } else {
                //check if from notification
                if (intent != null) {
                    val notificationIntent = intent
                    handleIntent(notificationIntent)
                }
            }
        }
    }

    private fun handleIntent(fromNoticeIntent: Intent) {
        checkIfTenant()
        if (fromNoticeIntent.extras != null) {
            // A missing extra reads "null", so a missing type falls through to the notification
            // branch.
            val msgType = "${fromNoticeIntent.getStringExtra("BUNDLE_ARGS_NOTIFICATION_TYPE")}"

            if (msgType == "SYSTEM_MOBILE_ACCESS_MESSAGE") {
                val dialog = AlertDialogFactory.createDialog(
                    getString(R.string.alert),
                    getString(R.string.mobile_access_scanning),
                    null, null,
                    getString(R.string.dismiss),
                    null, null, null, false
                )

                dialog.show(this.supportFragmentManager, "")
            } else {
                // The id extra is used only when it is present, non-empty and not the literal
                // "null"; otherwise 0 marks that there is no id.
                val msgId =
                    if (!fromNoticeIntent.getStringExtra("BUNDLE_ARGS_NOTIFICATION_ID")
                            .isNullOrEmpty()
                        &&
                        fromNoticeIntent.getStringExtra("BUNDLE_ARGS_NOTIFICATION_ID") != "null"
                    ) {
                        fromNoticeIntent.getStringExtra("BUNDLE_ARGS_NOTIFICATION_ID")!!.toLong()
                    } else {
                        0L
                    }
                // A missing created date defaults to 0.
                val msgCreatedDate = fromNoticeIntent.getLongExtra(
                    "BUNDLE_ARGS_NOTIFICATION_CREATED_DATE",
                    0
                )
                logger.debug { "MESSAGE CREATED DATE: $msgCreatedDate" }

                val msgTitle =
                    if (!fromNoticeIntent.getStringExtra("BUNDLE_ARGS_NOTIFICATION_TITLE")
                            .isNullOrEmpty()
                        &&
                        fromNoticeIntent.getStringExtra("BUNDLE_ARGS_NOTIFICATION_TITLE") != "null"
                    ) {
                        fromNoticeIntent.getStringExtra("BUNDLE_ARGS_NOTIFICATION_TITLE")
                            .toString()
                    } else {
                        ""
                    }
                val msgBody =
                    if (!fromNoticeIntent.getStringExtra("BUNDLE_ARGS_NOTIFICATION_MESSAGE")
                            .isNullOrEmpty()
                        &&
                        fromNoticeIntent.getStringExtra("BUNDLE_ARGS_NOTIFICATION_MESSAGE") != "null"
                    ) {
                        fromNoticeIntent.getStringExtra("BUNDLE_ARGS_NOTIFICATION_MESSAGE")
                            .toString()
                    } else {
                        ""
                    }

                logger.debug("Main Activity >>> Message ID $msgId")
                logger.debug("Main Activity >>> Message Type $msgType")

                // The dialog appears for a non-zero id, or when title and body are both non-empty;
                // for example, id 0 with a title but an empty body shows nothing.
                if (msgId != 0L || (msgTitle != "" && msgBody != "")) {
                    NotificationDialogFragment().apply {
                        // The same keys are passed on, with the id as a Long and blank texts as
                        // empty strings.
                        arguments = bundleOf(
                            "BUNDLE_ARGS_NOTIFICATION_ID" to msgId,
                            "BUNDLE_ARGS_NOTIFICATION_CREATED_DATE" to msgCreatedDate,
                            "BUNDLE_ARGS_NOTIFICATION_TITLE" to msgTitle,
                            "BUNDLE_ARGS_NOTIFICATION_MESSAGE" to msgBody
                        )
                    }.show(supportFragmentManager, "")
                } else {
                    logger.debug("Main Activity >>> No messageTitle and messageBody")
                }
            }
        } else {
            logger.debug("Main Activity >>> No have Extras")
        }
    }

    /**
     * Enables the nav_controls tab only for users whose roles include "tenant" and greys its title
     * for everyone else.
     */
    private fun checkIfTenant() {
        val userData = sessionStore.getUserData()
        val navigationView = findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        // Returns early when the bottom menu has no nav_controls item.
        val shopTab = navigationView.menu.findItem(R.id.nav_controls) ?: return
        // Missing user data or roles count as not being a tenant.
        val isTenantRole = userData?.roles?.contains("tenant") == true
        if (!isTenantRole) {
            //For handling Non Tenant User
            logger.debug { "TENANT >>> User is not a tenant" }
            shopTab.isEnabled = false
            // The disabled look comes from a colour span that covers the whole title.
            val customTitle = SpannableString(shopTab.title)
            customTitle.setSpan(
                ForegroundColorSpan(getColor(R.color.tab_bar_text_disabled)), 0, customTitle.length, 0
            )
            shopTab.title = customTitle
        } else {
            //For handling Tenant User
            shopTab.isEnabled = true
            val builder = SpannableStringBuilder(shopTab.title)
            // Removing every ForegroundColorSpan undoes the grey set in the other branch, along
            // with any colour span the title already carried.
            val spans = builder.getSpans(0, builder.length, ForegroundColorSpan::class.java)
            for (span in spans) {
                builder.removeSpan(span)
            }
            shopTab.title = builder
        }

    }
}
