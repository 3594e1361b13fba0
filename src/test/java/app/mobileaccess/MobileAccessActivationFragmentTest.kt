/*
 * Runs card activation end to end against the fake backend from BackendRule. Before each test it
 * signs in, stores the session, builds CondoApi from the app's own DI module, resets the key and
 * access singletons and initializes a MobileAccessController. activate() shows
 * MobileAccessActivationFragment with an invitation code inside ActivationHost and pumps the main
 * looper until the host records one result. The tests check that a server-issued code yields one
 * key and cannot be used twice, and that an unknown code yields none.
 */
package app.mobileaccess

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.activation.ActivationApiClient
import app.api.CondoApi
import app.config.MobileAccessController
import app.config.ServerConfig
import app.keys.MobileKeysManager
import app.permissions.SessionStore
import backend.BackendRule
import backend.CondoBackend
import com.google.gson.JsonObject
import com.jalletia.parkplace.R
import com.jalletia.residential.data.di.BaseApplicationModule
import mobileaccess.MobileAccessManager
import navigation.Navigation
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The fragment reports its outcome to this host through the callback, and results keeps each call
 * so the test can wait for it.
 */
class ActivationHost : AppCompatActivity(), MobileAccessActivationFragment.MobileAccessActivationCallback {
    val results = mutableListOf<Pair<Boolean, String>>()
    override fun onMobileAccessActionResult(success: Boolean, message: String) { results.add(success to message) }
}

/** Card activation: the server's invitation sets the phone up, the server acknowledges, the key is there. */
@RunWith(RobolectricTestRunner::class)
class MobileAccessActivationFragmentTest {
    @get:Rule
    val server = BackendRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val sessionStore = SessionStore(app)
    private lateinit var controller: MobileAccessController
    private lateinit var condoApi: CondoApi

    @Before
    fun signInAndStartEngine() {
        val login = server.loginApi(app, sessionStore)
        val body = JsonObject().apply {
            addProperty("username", CondoBackend.SEED_USERNAME)
            addProperty("password", CondoBackend.SEED_PASSWORD)
            addProperty("installationId", "phone-1")
        }
        // !! fails setup if the seed login is refused.
        val session = login.createAuthentication("V2", body).execute().body()!!
        // The session goes into sessionStore before the OkHttp client below is built with that
        // store.
        sessionStore.putSecureString("SessionStore.USER_DATA", com.google.gson.Gson().toJson(session))
        val module = BaseApplicationModule()
        val buildConfig = module.provideBuildConfig()
        val client = module.provideOkHttpClient(app, sessionStore, module.getHttpLoggingInterceptor(), buildConfig)
        condoApi = module.provideRetrofit(client, buildConfig).create(CondoApi::class.java)
        // Both are reset so no key or manager from an earlier test carries over.
        MobileKeysManager.reset()
        MobileAccessManager.instance = null
        ActivationApiClient.instance = null   // holds the HTTP client (and session) of the first activation
        controller = MobileAccessController(client, ServerConfig(app), sessionStore, Navigation())
        // Initialized before any activation is started.
        controller.initialize()
    }

    private fun activate(code: String): Pair<Boolean, String> {
        // setup() takes the host activity through to resumed, so the dialog can be shown at once.
        val host = Robolectric.buildActivity(ActivationHost::class.java).setup().get()
        MobileAccessActivationFragment().apply {
            arguments = bundleOf(
                "MobileAccessActivationFragment.INVITATION_CODE" to code,
                "MobileAccessActivationFragment.ACTIVATION_TYPE" to 0,
                "MobileAccessActivationFragment.ACKNOWLEDGE_BACKEND_AFTER_ACTIVATED" to true
            )
        }.show(host.supportFragmentManager, "activation")
        // The wait is capped at 40 s; check() throws IllegalStateException with the message if no
        // result arrives.
        val deadline = System.currentTimeMillis() + 40_000
        while (host.results.isEmpty()) {
            check(System.currentTimeMillis() < deadline) { "no activation result" }
            // idle() runs the work posted to the main thread, and the sleep gives background
            // network threads time to finish.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // single() also fails if the fragment reported more than once.
        return host.results.single()
    }

    @Test
    fun theServersInvitationActivatesTheCardAndBringsTheKey() {
        val request = JsonObject().apply {
            addProperty("installationId", "phone-1")
            addProperty("residentId", CondoBackend.SEED_ACCOUNT_ID)
        }
        // Asks the backend for a card for the seed resident, whose response carries the invitation
        // code.
        val card = condoApi.createHidCardRequest(CondoBackend.SEED_CONDO_ID, CondoBackend.SEED_UNIT_ID, request).execute().body()!!
        val code = card.entity!!.get("invitationCode").asString

        assertEquals(true to app.getString(R.string.activation_success), activate(code))
        // Activation must leave exactly one key.
        assertEquals(1, controller.loadMobileKeys().size)
        // The code is used up: a second setup with it is refused.
        assertEquals(false to app.getString(R.string.mobile_access_activation_code_invalid), activate(code))
    }

    @Test
    fun aWrongInvitationCodeFailsWithTheInvalidCodeMessage() {
        assertEquals(false to app.getString(R.string.mobile_access_activation_code_invalid), activate("AAAA-BBBB-CCCC-DDDD"))
        // A refused code must leave no key.
        assertEquals(0, controller.loadMobileKeys().size)
    }
}
