package jobs

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.ui2.InputDialogFragment
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.permissions.SessionStore
import backend.AppStart
import backend.AppTest
import backend.CondoBackend
import com.google.gson.JsonObject
import com.jalletia.parkplace.R
import com.jalletia.residential.ui.main.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ui.dialog.OptionListDialog

/** The profile, unit accounts, door key and device-trust jobs, run in the program as a resident runs them. */
class ProfileAccessJobsTest : AppTest() {
    private lateinit var main: MainActivity
    private val nav get() = AppStart.navController(main)

    private fun click(id: Int) {
        main.findViewById<View>(id).performClick()
        AppStart.idle(300)
    }

    private fun type(id: Int, text: String) = main.findViewById<TextView>(id).setText(text)

    /** Waits for [condition] on the main looper (10 s at most). */
    private fun until(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out on ${nav.currentDestination?.label ?: nav.currentDestination?.id}: ${AppStart.visibleTexts(main)}" }
            AppStart.idle(50)
        }
    }

    /** Presses OK on the dialog that is showing. */
    private fun confirm() {
        until { main.supportFragmentManager.fragments.any { it is InputDialogFragment && it.isResumed } }
        main.supportFragmentManager.fragments.filterIsInstance<InputDialogFragment>().last()
            .requireView().findViewById<View>(R.id.tvOK).performClick()
        AppStart.idle(300)
    }

    @Test
    fun profileDetailsAreSavedAndSignOutEndsTheSession() {
        AppStart.signIn(backend)
        main = AppStart.launch(backend)
        click(R.id.btn_top_nav_right)
        assertEquals(R.id.dest_profile, nav.currentDestination?.id)

        click(R.id.tv_my_detail)
        assertEquals(R.id.dest_profile_details, nav.currentDestination?.id)
        type(R.id.et_name, "Alex Renamed")
        type(R.id.et_email, "alex@example.com")
        click(R.id.btn_top_nav_right)
        confirm()
        assertEquals(R.id.dest_profile, nav.currentDestination?.id)
        val details = backend.accountInfo().getAsJsonObject("personDetails")
        assertEquals("Alex Renamed", details["firstName"].asString)
        assertEquals("alex@example.com", details["emailAddress"].asString)

        click(R.id.tv_sign_out)
        until { nav.currentDestination?.id == R.id.dest_login }
        assertNull(AppStart.sessionStore.getUserData())
        assertEquals(0, backend.sessions())
    }

    @Test
    fun aChangedPasswordSignsOutAndOnlyTheNewOneLogsIn() {
        AppStart.signIn(backend)
        main = AppStart.launch(backend)
        click(R.id.btn_top_nav_right)
        click(R.id.tv_change_password)
        assertEquals(R.id.dest_change_password, nav.currentDestination?.id)
        type(R.id.et_change_password, CondoBackend.SEED_PASSWORD)
        type(R.id.et_new_password, "N3wPassw0rd")
        type(R.id.et_confirm_password, "N3wPassw0rd")
        click(R.id.btn_top_nav_right)
        confirm()
        until { nav.currentDestination?.id == R.id.dest_login }
        assertNull(AppStart.sessionStore.getUserData())

        fun logIn(password: String) = backend.loginApi(main, SessionStore(main)).createAuthentication("V2", JsonObject().apply {
            addProperty("username", CondoBackend.SEED_USERNAME)
            addProperty("password", password)
        }).execute().code()
        assertEquals(401, logIn(CondoBackend.SEED_PASSWORD))
        assertEquals(200, logIn("N3wPassw0rd"))
    }

    @Test
    fun theMainUserApprovesRejectsAndHandsTheUnitToAnotherAccount() {
        val ann = backend.pairingRequest("Ann", CondoBackend.SEED_UNIT_NO)
        backend.pairingRequest("Bob", CondoBackend.SEED_UNIT_NO)
        AppStart.signIn(backend)
        main = AppStart.launch(backend)
        click(R.id.btn_top_nav_right)
        click(R.id.tv_manage_accounts)
        val requests = main.findViewById<RecyclerView>(R.id.rv_pairing_requests)
        val accounts = main.findViewById<RecyclerView>(R.id.rv_account_in_unit)
        fun names(list: RecyclerView) = list.children.map { it.findViewById<TextView>(R.id.tv_name).text.toString() }.toList()
        until { names(requests) == listOf("Ann", "Bob") && accounts.childCount == 1 }

        requests.getChildAt(0).findViewById<View>(R.id.btn_approve).performClick()
        confirm()
        until { names(requests) == listOf("Bob") && accounts.childCount == 2 }
        requests.getChildAt(0).findViewById<View>(R.id.btn_reject).performClick()
        confirm()
        until { requests.childCount == 0 }

        accounts.children.single { it.findViewById<View>(R.id.btn_more_options).isShown }
            .findViewById<View>(R.id.btn_more_options).performClick()
        AppStart.idle(300)
        val options = main.supportFragmentManager.fragments.filterIsInstance<OptionListDialog>().single()
        options.requireView().findViewById<RecyclerView>(R.id.rv_list).children
            .single { it.findViewById<TextView>(R.id.tv_option).text == "Assign as Main Account" }.performClick()
        confirm()
        until { accounts.children.none { it.findViewById<View>(R.id.btn_more_options).isShown } }
        assertEquals(listOf("primary"), backend.accountInfo(ann)["roles"].asJsonArray.map { it.asString })
        assertEquals(listOf("member"), backend.accountInfo()["roles"].asJsonArray.map { it.asString })
    }
}
