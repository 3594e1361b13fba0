/*
 * Drives the program's sign-in, sign-up, password reset and help screens end to end, starting from
 * a launch with no saved session. Each test launches MainActivity against `backend`. It types into
 * and clicks views on whatever fragment the NavHostFragment shows as primary, and waits on the nav
 * controller's current destination before each next step. Every helper finds its views through
 * `screen`, so a step only finds its views once `reach` has confirmed the destination it targets.
 * After the screens settle, the checks read what the app saved in the session store and ask
 * `backend` what the server recorded, such as devices, reset requests, unit and role.
 */
package jobs

import android.Manifest
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.ui.InputDialogFragment
import backend.AppStart
import backend.AppTest
import backend.CondoBackend
import backend.accountId
import backend.devicesOf
import backend.resetRequests
import backend.unitAndRole
import backend.unpairedAccount
import com.budiyev.android.codescanner.CodeScanner
import com.google.android.material.textfield.TextInputLayout
import com.jalletia.parkplace.R
import com.jalletia.residential.ui.main.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import sharedviewmodels.TimerViewModel

/** Sign-in, sign-up and the shared screens, run as a resident runs them from a new install. */
class LoginJobsTest : AppTest() {
    /**
     * Set only by startAtLogin, so every test must call that before anything reads nav or screen;
     * otherwise the lateinit access throws.
     */
    private lateinit var main: MainActivity
    /**
     * A getter rather than a stored value, so it is looked up from whichever `main` the current
     * test launched.
     */
    private val nav get() = AppStart.navController(main)
    private val store get() = AppStart.sessionStore

    /** The screen the program shows now. */
    private val screen: Fragment
        get() = (main.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Looks the id up in the current screen's view only, so the id must belong to the layout now
     * shown; a missing view makes setText throw. A null text is passed straight to setText.
     */
    private fun type(id: Int, text: String?) = screen.requireView().findViewById<TextView>(id).setText(text)
    /**
     * Idles after the click so navigation or dialogs started by it can run before the next step
     * looks at the screen.
     */
    private fun click(id: Int) { screen.requireView().findViewById<View>(id).performClick(); AppStart.idle(200) }

    /** Waits (up to [seconds]) for the program to reach [dest]. */
    private fun reach(dest: Int, seconds: Int = 5) {
        // Polls the nav controller until the destination matches, giving up after `seconds`; the
        // destination's resource name goes along as the wait's label.
        AppStart.until(main.resources.getResourceName(dest), seconds) { nav.currentDestination?.id == dest }
        // The extra idle lets the new fragment create its view, which type and click need through
        // `screen`.
        AppStart.idle(200)
    }

    private fun startAtLogin() {
        main = AppStart.launch(backend)
        reach(R.id.dest_login)
    }

    private fun login(username: String, password: String) {
        type(R.id.et_username, username)
        type(R.id.et_password, password)
        // Only clicks; the caller waits for where the login leads, which differs between a paired
        // and an unpaired account.
        click(R.id.tv_login)
    }

    @Test
    fun aPlainLoginGoesHomeAndTheServerRegistersTheDevice() {
        startAtLogin()
        login(CondoBackend.SEED_USERNAME, CondoBackend.SEED_PASSWORD)
        reach(R.id.dest_dashboard)
        // Lets the remaining sign-in work finish, so the profile and installation id are saved
        // before they are read.
        AppStart.idle()
        assertEquals(CondoBackend.SEED_USERNAME, store.getUserProfile()!!.username)
        // The device the server registered at sign-in is this install's id from now on
        val id = store.getSecureString("SessionStore.INSTALLATION_ID")!!
        // An empty id would still pass the membership check below if the server had stored one, so
        // emptiness is checked on its own.
        assertTrue(id.isNotEmpty())
        assertTrue(id in backend.devicesOf(CondoBackend.SEED_USERNAME))
    }

    @Test
    fun aForgottenPasswordIsRequestedForTheTypedUserAndLeadsBackToLogin() {
        startAtLogin()
        click(R.id.tv_forget_password)
        reach(R.id.dest_forget_password)
        // a look at the help page first
        click(R.id.tv_need_help)
        reach(R.id.dest_web_view)
        // Back from the help page returns to the forgotten password screen, not to login.
        main.onBackPressedDispatcher.onBackPressed()
        reach(R.id.dest_forget_password)
        store.putSecureString("SessionStore.CIPHER_TEXT_WRAPPER", "{\"ciphertext\":[1]}")   // a login kept behind the device lock
        type(R.id.et_username, "resident 1")   // spaces are dropped as they are typed
        click(R.id.tv_submit)
        AppStart.idle()
        // single() fails the test if no InputDialogFragment, or more than one, is showing.
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<InputDialogFragment>().single()
        assertEquals("A link to reset the password was sent to the email address of resident1.",
            dialog.requireView().findViewById<TextView>(R.id.tvMessage).text.toString())
        dialog.requireView().findViewById<View>(R.id.tvOK).performClick()
        reach(R.id.dest_login)
        // Exactly one reset request reached the server, for the seed account, which shows the
        // space typed in the name was dropped.
        assertEquals(listOf(CondoBackend.SEED_USERNAME), backend.resetRequests())
        assertEquals("", store.getSecureString("SessionStore.CIPHER_TEXT_WRAPPER"))   // the kept login is forgotten
    }

    @Test
    fun aNewResidentSignsUpAsksTheUnitsMainUserAndIsLetInOnceApproved() {
        startAtLogin()
        click(R.id.tv_sign_up)
        reach(R.id.dest_sign_up)
        // Sign-up starts from a contact number; the OTP is then read from `backend` for that same
        // number.
        type(R.id.et_contact_number, "98765432")
        click(R.id.tv_next)
        reach(R.id.dest_otp)
        type(R.id.et_otp, backend.backend.lastOtp("98765432"))
        click(R.id.tv_next)
        reach(R.id.dest_sign_up_details)
        type(R.id.et_name, "New Resident")
        type(R.id.et_email, "new@example.com")
        type(R.id.et_password, "Secret123")
        // The confirmation differs from the password by one character, so registering must stop on
        // this screen with an error.
        type(R.id.et_confirm_password, "Secret124")
        click(R.id.tv_register)
        assertEquals("The passwords do not match.",
            screen.requireView().findViewById<TextInputLayout>(R.id.confirm_password_layout).error?.toString())
        type(R.id.et_confirm_password, "Secret123")
        click(R.id.tv_register)
        reach(R.id.dest_account_created)
        // After registration, the session stores the email as the account's user name.
        assertEquals("new@example.com", store.getUserData()!!.authentication.userName)
        type(R.id.et_unit_floor, "01")
        type(R.id.et_unit_number, "01")
        click(R.id.tv_next)
        reach(R.id.dest_verify_sub_user)
        assertEquals("A pairing request was sent to the main account of unit #01-01",
            screen.requireView().findViewById<TextView>(R.id.tv_notified_desc).text.toString())
        // Before approval the server has neither unit nor role for the new account.
        assertEquals(Pair(null, null), backend.unitAndRole("new@example.com"))

        // Waiting for approval: the next check after the main user approves lets the resident in
        assertEquals(1, backend.backend.approvePairingRequests(backend.accountId("new@example.com")))
        // `reach` takes seconds, so this allows one full CHECK_PERIOD plus 5 seconds for the
        // periodic check to see the approval and move on.
        reach(R.id.dest_dashboard, TimerViewModel.CHECK_PERIOD.toInt() + 5)
        // The approved member is paired to the seed unit, the unit at #01-01 whose main user got
        // the request.
        assertEquals(CondoBackend.SEED_UNIT_NO, store.getUserData()!!.unit!!.unitNo)
        assertEquals(Pair(CondoBackend.SEED_UNIT_NO, "member"), backend.unitAndRole("new@example.com"))
    }

    @Test
    fun anUnpairedResidentLogsInAndBecomesTheUnitsMainUserByItsQrCode() {
        // An account made on the server without a unit yet (a sign-up left before pairing)
        backend.unpairedAccount("qr@example.com", "Secret123")
        startAtLogin()
        login("qr@example.com", "Secret123")
        reach(R.id.dest_account_created)
        type(R.id.et_unit_floor, "01")
        type(R.id.et_unit_number, "02")
        click(R.id.tv_next)
        reach(R.id.dest_verify_main_user)
        // Camera permission is granted before Scan, so the scanner screen opens.
        shadowOf(AppStart.app).grantPermissions(Manifest.permission.CAMERA)
        click(R.id.tv_scan)
        reach(R.id.dest_qr_scanner)
        // The resident switches to another app for a moment and comes back to the scanner.
        AppStart.mainController.pause().stop().restart().start().resume()
        AppStart.idle(200)
        // The scan call is handed the seed vacant unit's QR code and must return true.
        assertTrue(CodeScanner.scan(CondoBackend.SEED_VACANT_UNIT_QR))
        reach(R.id.dest_dashboard)
        assertEquals(CondoBackend.SEED_VACANT_UNIT_NO, store.getUserData()!!.unit!!.unitNo)
        // Pairing by a vacant unit's QR code gives the account the unit's "primary" role rather
        // than "member".
        assertEquals(Pair(CondoBackend.SEED_VACANT_UNIT_NO, "primary"), backend.unitAndRole("qr@example.com"))
    }

    @Test
    fun needHelpOpensTheAppsHelpPageAndBackLeavesIt() {
        startAtLogin()
        click(R.id.tv_need_help)
        reach(R.id.dest_web_view)
        val page = screen.requireView().findViewById<WebView>(R.id.web_view)
        // Only the start of the URL is compared, so anything added after it does not matter.
        assertTrue(shadowOf(page).lastLoadedUrl.startsWith("https://api.example/help"))
        main.onBackPressedDispatcher.onBackPressed()
        reach(R.id.dest_login)
    }
}
