/*
 * Runs the profile, unit account, door key, mobile access and trusted device jobs with a session
 * already saved by AppStart.signIn, so the app opens straight past login. The helpers look views
 * up across the whole activity. Most steps check the nav destination right after a click, relying
 * on the idle inside `click`. Confirmations go through `confirm`, which waits for a resumed
 * InputDialogFragment before pressing its OK. The outcome of each job is read back from `backend`
 * (account info, sessions, cards, trusted devices) and from the SessionStore keys the app writes.
 */
package jobs

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.keys.MobileKeysManager
import app.mobileaccess.TutorialDialogFragment
import app.permissions.PermissionType
import app.permissions.SessionStore
import app.ui.InputDialogFragment
import backend.AppStart
import backend.AppStart.tap
import backend.AppStart.until
import backend.AppTest
import backend.CondoBackend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.jalletia.drareza.view.DrarezaSessionRefreshDialog
import com.jalletia.parkplace.R
import com.jalletia.residential.ui.main.view.MainActivity
import java.time.Duration
import mobileaccess.MobileAccessManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.dialog.OptionListDialog

/** The profile, unit accounts, door key and device-trust jobs, run in the program as a resident runs them. */
class ProfileAccessJobsTest : AppTest() {
    /**
     * Each test calls AppStart.signIn before launching, so this is set to an activity that opens
     * signed in.
     */
    private lateinit var main: MainActivity
    private val nav get() = AppStart.navController(main)

    private fun click(id: Int) {
        // An activity-wide lookup: the id must be in the shown view hierarchy, or performClick
        // throws on null.
        main.findViewById<View>(id).performClick()
        AppStart.idle(300)
    }

    private fun type(id: Int, text: String) = main.findViewById<TextView>(id).setText(text)

    /** Presses OK on the dialog that is showing. */
    private fun confirm() {
        // Waiting for isResumed skips a dialog that is only added or still being dismissed, so OK
        // is pressed on one that is fully up.
        until { main.supportFragmentManager.fragments.any { it is InputDialogFragment && it.isResumed } }
        // last() takes the newest dialog when an earlier one is still held by the fragment
        // manager.
        main.supportFragmentManager.fragments.filterIsInstance<InputDialogFragment>().last()
            .requireView().findViewById<View>(R.id.tvOK).performClick()
        AppStart.idle(300)
    }

    @Test
    fun profileDetailsAreSavedAndSignOutEndsTheSession() {
        // The session is saved before launch; signing in through the UI is the login tests' job.
        AppStart.signIn(backend)
        main = AppStart.launch(backend)
        tap("My Profile")
        assertEquals(R.id.dest_profile, nav.currentDestination?.id)
        assertEquals("Version 1.0.17", main.findViewById<TextView>(R.id.tv_version).text.toString())

        click(R.id.tv_my_detail)
        assertEquals(R.id.dest_profile_details, nav.currentDestination?.id)
        type(R.id.et_name, "Alex Renamed")
        type(R.id.et_email, "alex@example.com")
        tap("Save")
        confirm()
        assertEquals(R.id.dest_profile, nav.currentDestination?.id)
        // The server's copy of the account must now hold the edited name and email.
        val details = backend.accountInfo().getAsJsonObject("personDetails")
        assertEquals("Alex Renamed", details["firstName"].asString)
        assertEquals("alex@example.com", details["emailAddress"].asString)

        // The rights page is the app's own: it shows in place, and Back leaves it for the profile
        click(R.id.tv_assign_my_rights)
        assertEquals(R.id.dest_profile_web_view, nav.currentDestination?.id)
        main.onBackPressedDispatcher.onBackPressed()
        AppStart.idle(300)
        assertEquals(R.id.dest_profile, nav.currentDestination?.id)

        click(R.id.tv_sign_out)
        until { nav.currentDestination?.id == R.id.dest_login }
        // Sign-out clears the saved user data and leaves the server with no open session.
        assertNull(AppStart.sessionStore.getUserData())
        assertEquals(0, backend.sessions())
    }

    @Test
    fun aChangedPasswordSignsOutAndOnlyTheNewOneLogsIn() {
        AppStart.signIn(backend)
        main = AppStart.launch(backend)
        tap("My Profile")
        click(R.id.tv_change_password)
        assertEquals(R.id.dest_change_password, nav.currentDestination?.id)
        // The current password must be the seed password for the change to be accepted.
        type(R.id.et_change_password, CondoBackend.SEED_PASSWORD)
        type(R.id.et_new_password, "N3wPassw0rd")
        type(R.id.et_confirm_password, "N3wPassw0rd")
        tap("Save")
        confirm()
        until { nav.currentDestination?.id == R.id.dest_login }
        assertNull(AppStart.sessionStore.getUserData())

        // Calls the login API directly with a fresh SessionStore, bypassing the UI, and returns
        // only the HTTP status code.
        fun logIn(password: String) = backend.loginApi(main, SessionStore(main)).createAuthentication("V2", JsonObject().apply {
            addProperty("username", CondoBackend.SEED_USERNAME)
            addProperty("password", password)
        }).execute().code()
        // 401 for the old password and 200 for the new one show the server replaced it.
        assertEquals(401, logIn(CondoBackend.SEED_PASSWORD))
        assertEquals(200, logIn("N3wPassw0rd"))
    }

    @Test
    fun theMainUserApprovesRejectsAndHandsTheUnitToAnotherAccount() {
        // Two pending requests for the seed unit exist before launch; only Ann's handle is kept,
        // for the role check after the handover.
        val ann = backend.pairingRequest("Ann", CondoBackend.SEED_UNIT_NO)
        backend.pairingRequest("Bob", CondoBackend.SEED_UNIT_NO)
        AppStart.signIn(backend)
        main = AppStart.launch(backend)
        tap("My Profile")
        click(R.id.tv_manage_accounts)
        val requests = main.findViewById<RecyclerView>(R.id.rv_pairing_requests)
        val accounts = main.findViewById<RecyclerView>(R.id.rv_account_in_unit)
        // Reads the names of the laid-out rows in display order.
        fun names(list: RecyclerView) = list.children.map { it.findViewById<TextView>(R.id.tv_name).text.toString() }.toList()
        // At first the unit lists only the signed-in main account.
        until { names(requests) == listOf("Ann", "Bob") && accounts.childCount == 1 }

        // Approving the first row (Ann) moves her into the unit's accounts, making two, and leaves
        // Bob pending.
        requests.getChildAt(0).findViewById<View>(R.id.btn_approve).performClick()
        confirm()
        until { names(requests) == listOf("Bob") && accounts.childCount == 2 }
        // Rejecting Bob empties the requests without adding an account.
        requests.getChildAt(0).findViewById<View>(R.id.btn_reject).performClick()
        confirm()
        until { requests.childCount == 0 }

        // single() requires exactly one account row to show the more-options button.
        accounts.children.single { it.findViewById<View>(R.id.btn_more_options).isShown }
            .findViewById<View>(R.id.btn_more_options).performClick()
        AppStart.idle(300)
        val options = main.supportFragmentManager.fragments.filterIsInstance<OptionListDialog>().single()
        options.requireView().findViewById<RecyclerView>(R.id.rv_list).children
            .single { it.findViewById<TextView>(R.id.tv_option).text == "Assign as Main Account" }.performClick()
        confirm()
        // Once the unit is handed over, no row shows more options to the signed-in account.
        until { accounts.children.none { it.findViewById<View>(R.id.btn_more_options).isShown } }
        // The roles swap: Ann becomes "primary" and the signed-in account becomes "member".
        assertEquals(listOf("primary"), backend.accountInfo(ann)["roles"].asJsonArray.map { it.asString })
        assertEquals(listOf("member"), backend.accountInfo()["roles"].asJsonArray.map { it.asString })
    }

    // A class loader of its own, as a process of its own: androidx.startup runs its initializers
    // once per class loader (ProcessLifecycleOwner for the first App), and the host shares one
    // among the tests of a configuration.
    @Config(instrumentedPackages = ["retrofit2", "androidx.startup"])
    @Test
    fun aResidentActivatesTheDoorKeyOnThisPhone() {
        AppStart.signIn(backend)
        main = AppStart.launch(backend)
        tap("Access")
        assertEquals(R.id.dest_access, nav.currentDestination?.id)
        // The how-to text is filled once the access screen has loaded, so the status read next is
        // no longer blank.
        until { main.findViewById<TextView>(R.id.how_to_activate_text).text.isNotEmpty() }
        assertEquals(main.getString(R.string.access_card_not_activated), main.findViewById<TextView>(R.id.tv_resident_status).text)

        click(R.id.btn_use_mobile_access)
        confirm()
        // The activation waits for the key in 5 s steps.
        val deadline = System.currentTimeMillis() + 40_000
        while (main.findViewById<TextView>(R.id.tv_resident_status).text != main.getString(R.string.access_card_activated)) {
            // On timeout, the failure message lists the texts on screen, to show where activation
            // stopped.
            check(System.currentTimeMillis() < deadline) { "not activated: ${AppStart.visibleTexts(main)}" }
            AppStart.idle(50)
        }
        // Once activated, the button that starts activation is hidden.
        assertEquals(View.GONE, main.findViewById<View>(R.id.btn_use_mobile_access).visibility)
        // The tutorial is found among the child fragments of the activity's first fragment, not at
        // the top level.
        assertTrue(main.supportFragmentManager.fragments[0].childFragmentManager.fragments.any { it is TutorialDialogFragment })
        val card = backend.hidCards().single()
        assertEquals("ACTIVATED", card["status"].asString)
        // The server's card is tied to this install's id, the one kept in the session store.
        assertEquals(AppStart.sessionStore.getSecureString("SessionStore.INSTALLATION_ID"), card["installationId"].asString)

        // With Bluetooth allowed the key scans for readers, only while the app is in front.
        fun scanning() = MobileKeysManager.getInstance().readerConnection.isScanning
        // The Bluetooth permissions are granted before Scan is pressed.
        shadowOf(AppStart.app).grantPermissions(*PermissionType.Bluetooth.permissions)
        click(R.id.btn_scan)
        assertTrue(scanning())
        // Pause and stop put the app in the background; the main looper then runs 1 s of queued
        // work before the scan state is read.
        AppStart.mainController.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(scanning())
        // Back in front, scanning must resume without another press of Scan.
        AppStart.mainController.restart().resume()
        AppStart.idle(300)
        assertTrue(scanning())
    }

    @Test
    fun theMobileAccessInfoShowsTheInstallAndKeepsTwistAndGo() {
        AppStart.signIn(backend)
        main = AppStart.launch(backend)
        tap("Access")
        click(R.id.btn_info)
        assertEquals(R.id.dest_access_info, nav.currentDestination?.id)
        // The installation date is read from the store as the app saved it, then formatted with
        // the same string resource the screen uses.
        val installed = AppStart.sessionStore.getPlainString("SessionStore.APP_INSTALLED_DATE")
        assertEquals(main.getString(R.string.mobile_access_app_installation_date, installed),
            main.findViewById<TextView>(R.id.tv_app_installation_date).text.toString())
        val twist = main.findViewById<CheckBox>(R.id.cb_twist_and_go)
        // Twist and go is checked on first showing.
        assertTrue(twist.isChecked)

        click(R.id.btn_advance_settings)
        // Unchecking it writes "false" to the store at once, before the screen is left.
        click(R.id.cb_twist_and_go)
        assertEquals("false", AppStart.sessionStore.getPlainString("SessionStore.USE_TWIST_AND_GO"))
        // The activity's own onBackPressed is used here.
        main.onBackPressed()
        AppStart.idle(300)
        assertEquals(R.id.dest_access, nav.currentDestination?.id)
        // After leaving, the shared MobileAccessManager's activation config does not force
        // activation.
        assertFalse(MobileAccessManager.getInstance().activationConfig.forceActivation)
    }

    @Test
    fun aTenantsPhoneIsRefreshedAndAssociatedOnTheControlsTab() {
        // The seed unit uses trusted device authentication, which a tenant's phone must then be
        // registered for.
        backend.backend.setAuthMethod(CondoBackend.SEED_UNIT_ID, "TRUSTED_DEVICE")
        AppStart.signIn(backend, role = "tenant")
        main = AppStart.launch(backend)
        // Selecting the Controls tab starts the device refresh; nothing else in this test triggers
        // it.
        main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.nav_controls
        until { backend.trustedDevices().isNotEmpty() }
        // Exactly one trusted device is registered, and it is this install.
        assertEquals(AppStart.sessionStore.getSecureString("SessionStore.INSTALLATION_ID"), backend.trustedDevices().single()["installationId"].asString)
        until { AppStart.sessionStore.getSecureString("SessionStore.IS_DRAREZA_ASSOCIATED") == "true" }
        // Association is read from secure storage and renewal from plain storage.
        assertEquals("true", AppStart.sessionStore.getPlainString("SessionStore.IS_DRAREZA_RENEWED"))
    }

    @Test
    fun aTenantWhoLeavesTheAppWhileThePhoneIsRefreshedIsNotLeftBehindItsDialog() {
        backend.backend.setAuthMethod(CondoBackend.SEED_UNIT_ID, "TRUSTED_DEVICE")
        AppStart.signIn(backend, role = "tenant")
        main = AppStart.launch(backend)
        // Home is pressed right after Controls: the renewal is answered while the app is away.
        main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.nav_controls
        // The app is stopped for the whole idle, so the renewal's answer arrives while no screen
        // is resumed.
        AppStart.mainController.pause().stop()
        AppStart.idle(1000)
        AppStart.mainController.restart().resume()
        // After returning, the refresh dialog must go away rather than stay on screen.
        until { main.supportFragmentManager.fragments.none { it is DrarezaSessionRefreshDialog } }
    }
}
