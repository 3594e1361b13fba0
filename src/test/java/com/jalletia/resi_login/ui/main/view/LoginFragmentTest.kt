/*
 * Drives the login, OTP and sign-up details screens in ScreenHost against the BackendRule server.
 * Before each test, start() builds a host whose inject lambda fills each screen's fields by type,
 * and whose three view models share one AuthenticationApi. Tests call waitUntil, which idles the
 * looper until the screen reaches one of the four registered destinations, and then read where it
 * went with wentTo and argsOf. The tests cover empty fields and a server error, a second device
 * confirming an OTP, and a login saved at sign-up behind a fake keystore and a device lock.
 */
package com.jalletia.resi_login.ui.main.view

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.authentication.AuthenticationApi
import app.config.AppConfig
import app.crypto.CryptographyManagerImpl
import app.crypto.FakeAndroidKeyStore
import app.permissions.DeviceUtils
import app.permissions.SessionStore
import app.ui.InputDialogFragment
import backend.BackendRule
import backend.CondoBackend
import backend.ScreenHost
import backend.ScreenHost.Companion.waitUntil
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.jalletia.resi_login.R
import com.jalletia.resi_login.ui.main.viewmodel.LoginViewModel
import com.jalletia.resi_login.ui.main.viewmodel.OtpViewModel
import com.jalletia.resi_login.ui.main.viewmodel.SignUpDetailsViewModel
import navigation.AuthNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.signup.wiring.SignUpDetailsInjector

@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {
    @get:Rule
    val server = BackendRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val store = SessionStore(context)
    private lateinit var host: ScreenHost
    private lateinit var api: AuthenticationApi

    @Before
    fun start() {
        api = server.loginApi(context, store, onMainThread = true)
        // The injector list gives the component proxy each screen's entry-point interface, so each
        // Hilt base finds its inject method.
        host = ScreenHost(
            listOf(LoginFragment_GeneratedInjector::class.java, OtpFragment_GeneratedInjector::class.java, SignUpDetailsInjector::class.java),
            inject = { f ->
                when (f) {
                    is LoginFragment -> {
                        LoginFragment_MembersInjector.injectNavigation(f, AuthNavigator())
                        LoginFragment_MembersInjector.injectSessionStore(f, store)
                        LoginFragment_MembersInjector.injectCryptographyManager(f, CryptographyManagerImpl(store))
                    }
                    is OtpFragment -> {
                        OtpFragment_MembersInjector.injectNavigation(f, AuthNavigator())
                        OtpFragment_MembersInjector.injectSessionStore(f, store)
                    }
                    is SignUpDetailsFragment -> {
                        SignUpDetailsFragment_MembersInjector.injectSessionStore(f, store)
                        SignUpDetailsFragment_MembersInjector.injectCryptographyManager(f, CryptographyManagerImpl(store))
                    }
                }
            },
            viewModels = mapOf(
                LoginViewModel::class.java to { LoginViewModel(store, api, AppConfig(), DeviceUtils()) },
                OtpViewModel::class.java to { OtpViewModel(store, api, AppConfig()) },
                SignUpDetailsViewModel::class.java to { SignUpDetailsViewModel(store, api, AppConfig(), DeviceUtils()) }
            ),
            destinations = listOf(R.id.dest_dashboard, R.id.nav_login, R.id.action_login_otp, R.id.action_account_created)
        ).start()
    }

    private fun Fragment.type(id: Int, text: String) = requireView().findViewById<TextView>(id).setText(text)
    private fun Fragment.click(id: Int) = requireView().findViewById<TextView>(id).performClick()
    /**
     * Returns null when the layout shows no error.
     */
    private fun Fragment.error(id: Int) = requireView().findViewById<TextInputLayout>(id).error?.toString()
    /**
     * Returns the message of the latest dialog, or null if no dialog has been shown yet.
     */
    private fun dialogMessage() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun emptyFieldsAreRefusedAndAWrongPasswordShowsTheServersError() {
        val login = host.show(LoginFragment())

        // Both layouts show the empty-field error, and TEMP_LOGIN_OBJ stays empty.
        login.click(R.id.tv_login)
        assertEquals("This field must not be empty", login.error(R.id.username_layout))
        assertEquals("This field must not be empty", login.error(R.id.password_layout))
        assertEquals("", store.getSecureString("SessionStore.TEMP_LOGIN_OBJ"))   // nothing was sent

        login.type(R.id.et_username, CondoBackend.SEED_USERNAME)
        login.type(R.id.et_password, "wrong")
        login.click(R.id.tv_login)
        // The server's rejection arrives asynchronously, so the test waits for the dialog to
        // appear.
        waitUntil { dialogMessage() != null }
        assertEquals("Invalid username or password", dialogMessage())
        // The screen stays where it was.
        assertNull(host.wentTo(login))
    }

    @Test
    fun aNewDeviceConfirmsTheOtpTheServerSentThenGoesHome() {
        // The first login, from installation id phone-1, goes straight to the dashboard.
        store.putSecureString("SessionStore.INSTALLATION_ID", "phone-1")
        val first = host.show(LoginFragment())
        first.type(R.id.et_username, CondoBackend.SEED_USERNAME)
        first.type(R.id.et_password, CondoBackend.SEED_PASSWORD)
        first.click(R.id.tv_login)
        waitUntil { host.wentTo(first) == R.id.dest_dashboard }

        // The same account from another installation id gets an OTP step instead of the dashboard.
        store.putSecureString("SessionStore.INSTALLATION_ID", "phone-2")
        val login = host.show(LoginFragment())
        login.type(R.id.et_username, CondoBackend.SEED_USERNAME)
        login.type(R.id.et_password, CondoBackend.SEED_PASSWORD)
        login.click(R.id.tv_login)
        waitUntil { host.wentTo(login) == R.id.action_login_otp }
        val message = host.argsOf(login)!!.getString("BUNDLE_ARGS_LOG_IN_MESSAGE")!!
        assertEquals("New device detected. An OTP has been sent to your registered mobile number.", message)

        // The OTP screen receives the login screen's navigation arguments, so it shows the same
        // message.
        val otp = host.show(OtpFragment(), host.argsOf(login))
        assertEquals(message, otp.requireView().findViewById<TextView>(R.id.tv_enter_otp_desc).text.toString())
        // lastOtp reads the code the server issued for this user.
        otp.type(R.id.et_otp, server.backend.lastOtp(CondoBackend.SEED_USERNAME))
        otp.click(R.id.tv_next)
        waitUntil { host.wentTo(otp) == R.id.dest_dashboard }
        // Afterwards the installation id is still phone-2 and the temporary login object is
        // cleared.
        assertEquals("phone-2", store.getSecureString("SessionStore.INSTALLATION_ID"))
        assertEquals("", store.getSecureString("SessionStore.TEMP_LOGIN_OBJ"))
    }

    /**
     * Runs after every test, undoing the install made by the biometric test.
     */
    @After
    fun removeKeyStore() = FakeAndroidKeyStore.uninstall()

    /** Answers the device's security prompt the screen opened last. */
    private fun answerSecurityPrompt(resultCode: Int) {
        // Fails unless the last activity started was the device-credential prompt. It then feeds
        // the result back and idles the looper, so the screen handles it.
        val prompt = shadowOf(host.activity).nextStartedActivityForResult
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, prompt.intent.action)
        shadowOf(host.activity).receiveResult(prompt.intent, resultCode, null)
        ScreenHost.idle()
    }

    @Test
    fun theLoginKeptAtSignUpBehindTheDeviceLockSignsInWhenTheLockIsConfirmed() {
        // A fake keystore and a secure device are set up so the screen can keep the login behind
        // the device lock.
        FakeAndroidKeyStore.install()
        shadowOf(context.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        // Sign-up needs a token: the test requests an OTP for a mobile number, then verifies it
        // with the code the server issued for that number.
        val request = JsonObject().apply { addProperty("countryCode", "65"); addProperty("mobileNo", "98761234"); addProperty("type", "SIGNUP") }
        val token = api.requestSelfRegisterOtp(CondoBackend.SEED_CONDO_ID, request).execute().body()!!.entity!!.get("token").asString
        val verify = JsonObject().apply { addProperty("type", "SIGNUP"); addProperty("token", token); addProperty("otp", server.backend.lastOtp("98761234")) }
        api.verifySelfRegisterOtp(CondoBackend.SEED_CONDO_ID, verify).execute()

        // Sign-up with biometrics ticked: asked, then the device's lock keeps the login
        val details = host.show(SignUpDetailsFragment(), bundleOf("BUNDLE_ARGS_SIGN_UP_TOKEN" to token))
        details.type(R.id.et_name, "Bio Resident")
        details.type(R.id.et_email, "bio@example.com")
        details.type(R.id.et_password, "Secret123")
        details.type(R.id.et_confirm_password, "Secret123")
        details.requireView().findViewById<CheckBox>(R.id.cb_biometric).isChecked = true
        details.click(R.id.tv_register)
        // With biometrics ticked, register first opens an InputDialogFragment; its OK button leads
        // on to the device prompt.
        waitUntil { host.activity.supportFragmentManager.fragments.any { it is InputDialogFragment } }
        host.activity.supportFragmentManager.fragments.filterIsInstance<InputDialogFragment>().single().requireView()
            .findViewById<View>(R.id.tvOK).performClick()
        ScreenHost.idle()
        answerSecurityPrompt(Activity.RESULT_OK)
        assertEquals(R.id.action_account_created, host.wentTo(details))
        // The stored wrapper is non-empty once the login has been kept under the lock.
        assertTrue(store.getSecureString("SessionStore.CIPHER_TEXT_WRAPPER")!!.isNotEmpty())

        // Signed out, the login screen offers it and sends it once the lock is confirmed
        store.putSecureString("SessionStore.USER_DATA", "")
        val login = host.show(LoginFragment())
        // The biometric button shows because a wrapped login exists.
        assertEquals(View.VISIBLE, login.requireView().findViewById<View>(R.id.tv_biometric).visibility)
        login.click(R.id.tv_biometric)
        answerSecurityPrompt(Activity.RESULT_OK)
        waitUntil { host.wentTo(login) == R.id.action_account_created }
        // The login sent after the lock is confirmed is the sign-up's, so the session's user name
        // is the sign-up email.
        assertEquals("bio@example.com", store.getUserData()!!.authentication.userName)
    }
}
