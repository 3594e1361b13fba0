package com.jalletia.resi_login.ui.main.view

import android.content.Context
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.config2.AppConfig
import app.crypto.CryptographyManagerImpl
import app.permissions.DeviceUtils
import app.permissions.SessionStore
import backend.BackendRule
import backend.ScreenHost
import backend.ScreenHost.Companion.waitUntil
import com.google.android.material.textfield.TextInputLayout
import com.jalletia.resi_login.R
import com.jalletia.resi_login.ui.main.viewmodel.AccountCreatedViewModel
import com.jalletia.resi_login.ui.main.viewmodel.OtpViewModel
import com.jalletia.resi_login.ui.main.viewmodel.SignUpDetailsViewModel
import com.jalletia.resi_login.ui.main.viewmodel.SignUpViewModel
import navigation.AuthNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.signup.wiring.SignUpDetailsInjector
import ui.signup.wiring.SignUpInjector

@RunWith(RobolectricTestRunner::class)
class SignUpFlowTest {
    @get:Rule
    val server = BackendRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val store = SessionStore(context)
    private lateinit var host: ScreenHost

    @Before
    fun start() {
        val api = server.loginApi(context, store, onMainThread = true)
        host = ScreenHost(
            listOf(SignUpInjector::class.java, OtpFragment_GeneratedInjector::class.java, SignUpDetailsInjector::class.java,
                AccountCreatedFragment_GeneratedInjector::class.java),
            inject = { f ->
                when (f) {
                    is SignUpFragment -> SignUpFragment_MembersInjector.injectSessionStore(f, store)
                    is OtpFragment -> OtpFragment_MembersInjector.injectSessionStore(f, store)
                    is SignUpDetailsFragment -> {
                        SignUpDetailsFragment_MembersInjector.injectSessionStore(f, store)
                        SignUpDetailsFragment_MembersInjector.injectCryptographyManager(f, CryptographyManagerImpl(store))
                    }
                    is AccountCreatedFragment -> AccountCreatedFragment_MembersInjector.injectSessionStore(f, store)
                }
            },
            viewModels = mapOf(
                SignUpViewModel::class.java to { SignUpViewModel(store, api, AppConfig()) },
                OtpViewModel::class.java to { OtpViewModel(store, api, AppConfig()) },
                SignUpDetailsViewModel::class.java to { SignUpDetailsViewModel(store, api, AppConfig(), DeviceUtils()) },
                AccountCreatedViewModel::class.java to { AccountCreatedViewModel(api, AppConfig()) }
            ),
            destinations = listOf(R.id.action_otp_from_signup, R.id.action_sign_up_details, R.id.action_account_created,
                R.id.action_verify_main_user, R.id.action_verify_sub_user)
        ).start()
    }

    private fun Fragment.type(id: Int, text: String?) = requireView().findViewById<TextView>(id).setText(text)
    private fun Fragment.click(id: Int) = requireView().findViewById<TextView>(id).performClick()
    private fun Fragment.error(id: Int) = requireView().findViewById<TextInputLayout>(id).error?.toString()

    @Test
    fun mobileOtpAndDetailsReachTheServerAndPairingRoutesByItsAnswer() {
        val signUp = host.show(SignUpFragment())
        signUp.type(R.id.et_contact_number, "98765432")
        signUp.click(R.id.tv_next)
        waitUntil { host.wentTo(signUp) == R.id.action_otp_from_signup }
        val otpArgs = host.argsOf(signUp)!!
        assertEquals("65", otpArgs.getString("BUNDLE_ARGS_SIGN_UP_COUNTRY_CODE"))

        val otp = host.show(OtpFragment(), otpArgs)
        otp.type(R.id.et_otp, server.backend.lastOtp("98765432"))
        otp.click(R.id.tv_next)
        waitUntil { host.wentTo(otp) == R.id.action_sign_up_details }
        val token = host.argsOf(otp)!!.getString("BUNDLE_ARGS_SIGN_UP_TOKEN")
        assertEquals(otpArgs.getString("BUNDLE_ARGS_SIGN_UP_TOKEN"), token)

        val details = host.show(SignUpDetailsFragment(), host.argsOf(otp))
        details.type(R.id.et_name, "New Resident")
        details.type(R.id.et_email, "new@example.com")
        details.type(R.id.et_password, "Secret123")
        details.type(R.id.et_confirm_password, "Secret124")
        details.click(R.id.tv_register)
        assertEquals("The passwords do not match.", details.error(R.id.confirm_password_layout))
        assertNull(host.wentTo(details))
        details.type(R.id.et_confirm_password, "Secret123")
        details.click(R.id.tv_register)
        waitUntil { host.wentTo(details) == R.id.action_account_created }
        assertEquals("new@example.com", store.getUserData()!!.authentication.userName)
        assertNull(store.getUserData()!!.unit)

        // A unit without a main account: verify by the unit's QR; with one: ask its main user
        val pair = host.show(AccountCreatedFragment())
        pair.type(R.id.et_unit_floor, "01")
        pair.type(R.id.et_unit_number, "02")
        pair.click(R.id.tv_next)
        waitUntil { host.wentTo(pair) == R.id.action_verify_main_user }
        assertEquals("#01-02", host.argsOf(pair)!!.getString("BUNDLE_ARGS_ACCOUNT_CREATION_UNIT"))
        pair.type(R.id.et_unit_number, "01")
        pair.click(R.id.tv_next)
        waitUntil { host.wentTo(pair) == R.id.action_verify_sub_user }
        assertEquals("A pairing request was sent to the main account of unit #01-01",
            host.argsOf(pair)!!.getString("BUNDLE_ARGS_ACCOUNT_CREATION_MESSAGE"))
    }
}
