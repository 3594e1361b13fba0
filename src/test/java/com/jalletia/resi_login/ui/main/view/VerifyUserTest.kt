package com.jalletia.resi_login.ui.main.view

import android.Manifest
import android.app.Application
import android.content.Context
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.authentication.AuthenticationApi
import app.config2.AppConfig
import app.permissions.SessionStore
import backend.BackendRule
import backend.CondoBackend
import backend.ScreenHost
import backend.ScreenHost.Companion.waitUntil
import com.budiyev.android.codescanner.CodeScanner
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalletia.resi_common.ui.main.QrScannerFragment
import com.jalletia.resi_common.ui.main.QrScannerFragment_GeneratedInjector
import com.jalletia.resi_common.ui.main.QrScannerFragment_MembersInjector
import com.jalletia.resi_login.R
import com.jalletia.resi_login.ui.main.viewmodel.VerifyMainUserViewModel
import com.jalletia.resi_login.ui.main.viewmodel.VerifySubUserViewModel
import navigation.AuthNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sharedviewmodels.QrScanViewModel
import sharedviewmodels.TimerViewModel
import ui.signup.wiring.VerifyMainUserInjector
import ui.signup.wiring.VerifySubUserInjector

@RunWith(RobolectricTestRunner::class)
class VerifyUserTest {
    @get:Rule
    val server = BackendRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val store = SessionStore(context)
    private lateinit var api: AuthenticationApi
    private lateinit var host: ScreenHost

    @Before
    fun start() {
        api = server.loginApi(context, store, onMainThread = true)
        host = ScreenHost(
            listOf(VerifyMainUserInjector::class.java, VerifySubUserInjector::class.java, QrScannerFragment_GeneratedInjector::class.java),
            inject = { f ->
                when (f) {
                    is VerifyMainUserFragment -> {
                        VerifyMainUserFragment_MembersInjector.injectNavigation(f, AuthNavigator())
                        VerifyMainUserFragment_MembersInjector.injectSessionStore(f, store)
                    }
                    is VerifySubUserFragment -> {
                        VerifySubUserFragment_MembersInjector.injectNavigation(f, AuthNavigator())
                        VerifySubUserFragment_MembersInjector.injectSessionStore(f, store)
                    }
                    is QrScannerFragment -> QrScannerFragment_MembersInjector.injectSessionStore(f, store)
                }
            },
            viewModels = mapOf(
                VerifyMainUserViewModel::class.java to { VerifyMainUserViewModel(store, api, AppConfig()) },
                VerifySubUserViewModel::class.java to { VerifySubUserViewModel(store, api, AppConfig()) }
            ),
            destinations = listOf(R.id.dest_dashboard, R.id.nav_login, R.id.dest_qr_scanner)
        ).start()
    }

    /** A new account, signed in (as SignUpDetailsCallback leaves it) and not paired to a unit yet: its id. */
    private fun signUp(): Long {
        fun body(vararg pairs: Pair<String, String>) = JsonObject().apply { pairs.forEach { addProperty(it.first, it.second) } }
        val token = api.requestSelfRegisterOtp(1, body("countryCode" to "65", "mobileNo" to "98765432", "type" to "SIGNUP"))
            .execute().body()!!.entity!!.get("token").asString
        api.verifySelfRegisterOtp(1, body("type" to "SIGNUP", "otp" to server.backend.lastOtp("98765432"), "token" to token)).execute()
        val profile = api.registerSelfRegistration("V2", 1, body("token" to token, "email" to "new@example.com", "password" to "Secret123"))
            .execute().body()!!
        store.putSecureString("SessionStore.USER_DATA", Gson().toJson(profile))
        return profile.residentAccount.id
    }

    private fun Fragment.click(id: Int) = requireView().findViewById<TextView>(id).performClick()

    @Test
    fun theUnitsQrCodeMakesTheAccountItsMainUser() {
        signUp()
        val verify = host.show(VerifyMainUserFragment(), bundleOf("BUNDLE_ARGS_ACCOUNT_CREATION_UNIT" to CondoBackend.SEED_VACANT_UNIT_NO))
        verify.click(R.id.tv_scan)
        assertEquals(R.id.dest_qr_scanner, host.wentTo(verify))

        shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA)
        host.show(QrScannerFragment(), over = true)
        assertTrue(CodeScanner.scan(CondoBackend.SEED_VACANT_UNIT_QR))
        waitUntil { host.wentTo(verify) == R.id.dest_dashboard }
        assertEquals(CondoBackend.SEED_VACANT_UNIT_NO, store.getUserData()!!.unit!!.unitNo)
        assertEquals("new@example.com", store.getUserProfile()!!.username)
    }

    @Test
    fun theWaitEndsWhenTheMainUserApprovesTheRequest() {
        val id = signUp()
        api.pairSelfRegistration(1, JsonObject().apply { addProperty("unitNo", CondoBackend.SEED_UNIT_NO) }).execute()
        val wait = host.show(VerifySubUserFragment(), bundleOf("BUNDLE_ARGS_ACCOUNT_CREATION_UNIT" to CondoBackend.SEED_UNIT_NO))
        assertEquals(0.5f, wait.requireView().findViewById<TextView>(R.id.tv_resend_request).alpha)

        assertEquals(1, server.backend.approvePairingRequests(id))
        waitUntil(TimerViewModel.CHECK_PERIOD.toInt() + 10) { host.wentTo(wait) == R.id.dest_dashboard }
        assertEquals(CondoBackend.SEED_UNIT_NO, store.getUserData()!!.unit!!.unitNo)
    }
}
