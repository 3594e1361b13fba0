package com.jalletia.resi_mobile_access

import android.app.Application
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.activation.ActivationApiClient
import app.api.CondoApi
import app.config.MobileAccessController
import app.config.ServerConfig
import app.keys.MobileKeysManager
import app.mobileaccess.TutorialDialogFragment
import app.permissions.SessionStore
import app.ui2.InputDialogFragment
import backend.BackendRule
import backend.CondoBackend
import backend.ScreenHost
import backend.ScreenHost.Companion.waitUntil
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalletia.residential.data.di.BaseApplicationModule
import com.jalletia.resi_mobile_access.ui.main.view.AccessFragment
import com.jalletia.resi_mobile_access.ui.main.view.AccessFragment_GeneratedInjector
import com.jalletia.resi_mobile_access.ui.main.view.AccessFragment_MembersInjector
import com.jalletia.resi_mobile_access.ui.main.view.AccessInfoFragment
import com.jalletia.resi_mobile_access.ui.main.view.AccessInfoFragment_GeneratedInjector
import com.jalletia.resi_mobile_access.ui.main.viewmodel.AccessInfoViewModel
import com.jalletia.resi_mobile_access.ui.main.viewmodel.AccessViewModel
import mobileaccess.MobileAccessManager
import navigation.Navigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The door key screen and the mobile access info screen, signed in against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccessScreensTest {
    @get:Rule
    val server = BackendRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val store = SessionStore(app)
    private lateinit var controller: MobileAccessController
    private lateinit var host: ScreenHost

    @Before
    fun signInAndStart() {
        val body = JsonObject().apply {
            addProperty("username", CondoBackend.SEED_USERNAME)
            addProperty("password", CondoBackend.SEED_PASSWORD)
            addProperty("installationId", "phone-1")
        }
        val session = server.loginApi(app, store).createAuthentication("V2", body).execute().body()!!
        store.putSecureString("SessionStore.USER_DATA", Gson().toJson(session))
        store.putSecureString("SessionStore.INSTALLATION_ID", "phone-1")
        store.putPlainString("SessionStore.APP_INSTALLED_DATE", "01 Jan 2026, 10:00AM")
        store.putPlainString("SessionStore.USE_TWIST_AND_GO", "true")
        val module = BaseApplicationModule()
        val buildConfig = module.provideBuildConfig()
        val client = module.provideOkHttpClient(app, store, module.getHttpLoggingInterceptor(), buildConfig)
        val condoApi = module.provideRetrofit(client, buildConfig).create(CondoApi::class.java)
        MobileKeysManager.reset()
        MobileAccessManager.instance = null
        ActivationApiClient.instance = null   // holds the HTTP client (and session) of the first activation
        controller = MobileAccessController(client, ServerConfig(app), store, Navigation())
        controller.initialize()
        host = ScreenHost(
            listOf(AccessFragment_GeneratedInjector::class.java, AccessInfoFragment_GeneratedInjector::class.java),
            inject = { f ->
                if (f is AccessFragment) {
                    AccessFragment_MembersInjector.injectSessionStore(f, store)
                    AccessFragment_MembersInjector.injectAccessManager(f, controller)
                }
            },
            viewModels = mapOf(
                AccessViewModel::class.java to { AccessViewModel(store, condoApi, ServerConfig(app), MobileAccessManager.getInstance()) },
                AccessInfoViewModel::class.java to { AccessInfoViewModel(store, MobileAccessManager.getInstance()) }
            ),
            destinations = listOf(R.id.action_access_info, R.id.action_need_help, R.id.dest_need_help)
        ).start()
    }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()
    private fun Fragment.view(id: Int) = requireView().findViewById<View>(id)
    private fun dialogs() = host.activity.supportFragmentManager.fragments

    @Test
    fun aResidentWithoutACardRequestsOneConfirmsAndGetsTheKeyThenTheTutorial() {
        val screen = host.show(AccessFragment())
        waitUntil { screen.text(R.id.how_to_activate_text).isNotEmpty() }
        assertEquals(app.getString(R.string.access_card_not_activated), screen.text(R.id.tv_resident_status))
        assertEquals(View.VISIBLE, screen.view(R.id.btn_use_mobile_access).visibility)
        assertEquals("Tap 'Use mobile access' and confirm to activate your card.", screen.text(R.id.how_to_activate_text))

        screen.view(R.id.btn_use_mobile_access).performClick()
        waitUntil { dialogs().any { it is InputDialogFragment } }
        dialogs().filterIsInstance<InputDialogFragment>().single().requireView().findViewById<View>(R.id.tvOK).performClick()

        // The activation waits for the key in 5 s steps, longer than waitUntil's 10 s in a busy build.
        val deadline = System.currentTimeMillis() + 40_000
        while (screen.text(R.id.tv_resident_status) != app.getString(R.string.access_card_activated)) {
            check(System.currentTimeMillis() < deadline) { "not activated" }
            ScreenHost.idle()
            Thread.sleep(10)
        }
        assertEquals(View.GONE, screen.view(R.id.btn_use_mobile_access).visibility)
        assertEquals(1, controller.loadMobileKeys().size)
        assertTrue(dialogs().any { it is TutorialDialogFragment })
        assertTrue("NFC card emulation on once the key is there", MobileKeysManager.getInstance().readerConnection.isHceEnabled)

        screen.view(R.id.btn_info).performClick()
        assertEquals(R.id.action_access_info, host.wentTo(screen))
    }

    @Test
    fun theTwistAndGoSettingIsKeptAndUsedByTheEngine() {
        val info = host.show(AccessInfoFragment())
        assertEquals("SEOS ID: 0", info.text(R.id.tv_seos_id))
        assertEquals("Installed: 01 Jan 2026, 10:00AM", info.text(R.id.tv_app_installation_date))
        val twist = info.requireView().findViewById<CheckBox>(R.id.cb_twist_and_go)
        assertTrue(twist.isChecked)

        info.view(R.id.btn_advance_settings).performClick()
        assertEquals(View.VISIBLE, twist.visibility)
        twist.performClick()
        assertEquals("false", store.getPlainString("SessionStore.USE_TWIST_AND_GO"))

        controller.initialize()
        assertFalse(MobileAccessManager.getInstance().activationConfig.forceActivation)
        assertFalse(host.show(AccessInfoFragment()).requireView().findViewById<CheckBox>(R.id.cb_twist_and_go).isChecked)
    }
}
