package com.jalletia.resi_login.ui.main.view

import android.content.Context
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.config2.AppConfig
import app.permissions.SessionStore
import app.ui2.InputDialogFragment
import backend.BackendRule
import backend.ScreenHost
import backend.ScreenHost.Companion.waitUntil
import com.jalletia.parkplace.R as AppR
import com.jalletia.resi_login.R
import com.jalletia.resi_login.ui.main.viewmodel.ForgetPasswordViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForgetPasswordFragmentTest {
    @get:Rule
    val server = BackendRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val store = SessionStore(context)

    @Test
    fun aResetRequestForTheTypedUserIsConfirmedAndForgetsTheSavedLogin() {
        val api = server.loginApi(context, store, onMainThread = true)
        val host = ScreenHost(
            listOf(ForgetPasswordFragment_GeneratedInjector::class.java),
            inject = { f ->
                ForgetPasswordFragment_MembersInjector.injectConfig(f as ForgetPasswordFragment, AppConfig())
                ForgetPasswordFragment_MembersInjector.injectSessionStore(f, store)
            },
            viewModels = mapOf(ForgetPasswordViewModel::class.java to { ForgetPasswordViewModel(api) }),
            destinations = emptyList()
        ).start()
        store.putSecureString("SessionStore.CIPHER_TEXT_WRAPPER", "{\"ciphertext\":[1]}")
        val screen = host.show(ForgetPasswordFragment())

        val username = screen.requireView().findViewById<TextView>(R.id.et_username)
        username.text = "Resident 1"
        assertEquals("Resident1", username.text.toString())   // spaces are dropped as they are typed
        screen.requireView().findViewById<TextView>(R.id.tv_submit).performClick()

        waitUntil { host.activity.supportFragmentManager.fragments.any { it is InputDialogFragment } }
        val dialog = host.activity.supportFragmentManager.fragments.filterIsInstance<InputDialogFragment>().single()
        assertEquals("A link to reset the password was sent to the email address of Resident1.",
            dialog.requireView().findViewById<TextView>(AppR.id.tvMessage).text.toString())
        dialog.requireView().findViewById<TextView>(AppR.id.tvOK).performClick()
        ScreenHost.idle()
        assertEquals("", store.getSecureString("SessionStore.CIPHER_TEXT_WRAPPER"))
    }
}
