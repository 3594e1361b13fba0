/*
 * Drives the profile and change-password screens under Robolectric against a signed-in BackendRule
 * session. Setup signs in and builds one profile API that both view models share. It then starts a
 * ScreenHost that gives each fragment its own ProfileNavigator and the test's SessionStore, and
 * records navigation to the login action. The deletion test goes through the confirm dialogs to
 * request the deletion and then cancel it, checking which row shows and the removal date. The
 * password test fills the fields and reads the TextInputLayout errors after isValidated runs.
 */
package com.jalletia.resi_profile.ui.main.view

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.permissions.SessionStore
import app.ui.InputDialogFragment
import backend.BackendRule
import backend.CondoBackend
import backend.ScreenHost
import backend.ScreenHost.Companion.waitUntil
import com.google.android.material.textfield.TextInputLayout
import com.jalletia.resi_profile.R
import com.jalletia.resi_profile.ui.main.viewmodel.ChangePasswordViewModel
import com.jalletia.resi_profile.ui.main.viewmodel.ProfileViewModel
import config.ProfileConfig
import navigation.ProfileNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date

/** The profile screens' rules (account deletion, password rules) as the program joins them (their Hilt bases, view models and navigator), hosted by ScreenHost. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    @get:Rule
    val server = BackendRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val store = SessionStore(context)
    private lateinit var host: ScreenHost

    @Before
    fun start() {
        // Sign-in runs first, so the store already holds a session when the API and both view
        // model factories are built from it.
        server.signedIn(context, store)
        val api = server.profileApi(context, store)
        host = ScreenHost(
            listOf(ProfileFragment_GeneratedInjector::class.java, ChangePasswordFragment_GeneratedInjector::class.java),
            inject = { f ->
                when (f) {
                    is ProfileFragment -> {
                        // The generated members injectors set the fields by hand. Each fragment
                        // gets a new ProfileNavigator, but all of them share the test's store.
                        ProfileFragment_MembersInjector.injectNavigation(f, ProfileNavigator())
                        ProfileFragment_MembersInjector.injectSessionStore(f, store)
                    }
                    is ChangePasswordFragment -> {
                        ChangePasswordFragment_MembersInjector.injectNavigation(f, ProfileNavigator())
                        ChangePasswordFragment_MembersInjector.injectSessionStore(f, store)
                    }
                }
            },
            viewModels = mapOf(
                ProfileViewModel::class.java to { ProfileViewModel(api, ProfileConfig()) },
                ChangePasswordViewModel::class.java to { ChangePasswordViewModel(store, api, ProfileConfig()) }
            ),
            destinations = listOf(R.id.action_profile_to_login)
        ).start()
    }

    /**
     * Lists every InputDialogFragment attached to the host activity, and callers take last() as
     * the dialog that opened most recently.
     */
    private fun dialogs() = host.activity.supportFragmentManager.fragments.filterIsInstance<InputDialogFragment>()

    /** Presses OK on the dialog that is showing. */
    private fun confirm() {
        // Waits for a dialog to attach first, because the click that opens one may not have added
        // it to the fragment manager yet.
        waitUntil { dialogs().isNotEmpty() }
        // tvOK comes from the com.jalletia.parkplace R class, not this module's resources.
        dialogs().last().requireView().findViewById<TextView>(com.jalletia.parkplace.R.id.tvOK).performClick()
    }

    @Test
    fun deletingTheAccountShowsTheRemovalDateAfterTheSettingsDaysAndCancellingBringsTheDeleteRowBack() {
        val profile = host.show(ProfileFragment())
        fun row(id: Int) = profile.requireView().findViewById<TextView>(id)
        fun shown(id: Int) = profile.requireView().findViewById<View>(id).visibility == View.VISIBLE

        row(R.id.tv_delete_account).performClick()
        waitUntil { dialogs().isNotEmpty() }
        // The confirm dialog receives its description through the error-message argument, with the
        // day count filled in as "30".
        assertEquals(context.getString(R.string.profile_delete_account_desc, "30"),
            dialogs().last().requireArguments().getString(InputDialogFragment.BUNDLE_ARGS_DIALOG_ERROR_MSG))
        confirm()
        // After confirming, the cancel layout takes the place of the delete row.
        waitUntil { shown(R.id.layout_cancel_delete_account) }
        assertFalse(shown(R.id.tv_delete_account))
        // The expected date is now plus 30 days: 30 × 24 × 60 = 43,200 minutes, times 60,000L
        // gives 2,592,000,000 ms. The L keeps the product a Long. The date is formatted as dd MMM
        // yyyy in the default locale.
        val removal = SimpleDateFormat("dd MMM yyyy").format(Date(System.currentTimeMillis() + 30 * 24 * 60 * 60_000L))
        assertEquals(context.getString(R.string.profile_deleted_date, removal), row(R.id.tv_delete_account_date).text.toString())

        // Cancelling also asks for confirmation. Once confirmed, the delete row comes back and the
        // cancel layout hides.
        row(R.id.tv_cancel_delete_account).performClick()
        confirm()
        waitUntil { shown(R.id.tv_delete_account) }
        assertFalse(shown(R.id.layout_cancel_delete_account))
    }

    @Test
    fun aNewPasswordBreakingTheRulesIsRefusedOnItsField() {
        val screen = host.show(ChangePasswordFragment())
        fun field(id: Int, text: String) = screen.requireView().findViewById<TextView>(id).setText(text)
        fun error(id: Int) = screen.requireView().findViewById<TextInputLayout>(id).error?.toString()
        // The current field gets the seeded password, so only the new-password rule is under test.
        field(R.id.et_change_password, CondoBackend.SEED_PASSWORD)
        // "password" contains no digit. The confirm field stays empty, so it should get the
        // empty-field error too.
        field(R.id.et_new_password, "password")

        // isValidated returns false and also sets the layout errors that the next two lines read.
        assertFalse(screen.isValidated())
        assertEquals(context.getString(R.string.change_password_rules), error(R.id.new_password_layout))
        assertEquals(context.getString(com.jalletia.resi_common.R.string.field_is_empty), error(R.id.confirm_password_layout))

        // Replacing one letter with a zero is enough for the new field to clear its error, and the
        // matching confirm value lets validation pass.
        field(R.id.et_new_password, "passw0rd")
        field(R.id.et_confirm_password, "passw0rd")
        assertNull(error(R.id.new_password_layout))
        assertTrue(screen.isValidated())
    }
}
