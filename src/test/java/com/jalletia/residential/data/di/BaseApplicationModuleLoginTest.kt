package com.jalletia.residential.data.di

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import app.authentication.AuthenticationApi
import app.permissions.ErrorBodyParser
import app.permissions.SessionStore
import backend.CondoBackend
import com.google.gson.JsonObject
import com.jalletia.resi_common.service.NoConnectivityException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseApplicationModuleLoginTest {
    private lateinit var backend: CondoBackend
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val module = BaseApplicationModule()
    private val sessionStore = SessionStore(context)

    @Before
    fun startBackend() {
        backend = CondoBackend.start(0)
        System.setProperty("condo.baseUrl", backend.baseUrl())
    }

    @After
    fun stopBackend() {
        System.clearProperty("condo.baseUrl")
        backend.stop()
    }

    /** Builds the sign-in API the way the program's DI does. */
    private fun loginApi(): AuthenticationApi {
        val buildConfig = module.provideBuildConfig()
        val client = module.provideOkHttpClient(context, sessionStore, module.getHttpLoggingInterceptor(), buildConfig)
        return module.provideLoginApiService(module.provideRetrofit(client, buildConfig))
    }

    private fun credentials(password: String) = JsonObject().apply {
        addProperty("username", CondoBackend.SEED_USERNAME)
        addProperty("password", password)
    }

    @Test
    fun signInKeepsTheSessionCookieAndSendsItBackUntilLogout() {
        val api = loginApi()

        val login = api.createAuthentication("V2", credentials(CondoBackend.SEED_PASSWORD)).execute()
        assertTrue(login.isSuccessful)
        assertEquals(CondoBackend.SEED_USERNAME, login.body()!!.authentication.userName)
        val cookies = sessionStore.getSecurePrefs().getStringSet("SessionStore.COOKIES", null)!!
        assertTrue(cookies.single().startsWith(CondoBackend.SESSION_COOKIE + "="))

        // The stored cookie goes back with the next call, so the server knows the session.
        val details = api.fetchAuthenticationDetails().execute()
        assertTrue(details.isSuccessful)
        assertEquals(CondoBackend.SEED_UNIT_ID, details.body()!!.unit!!.id)
        assertEquals("Asia/Singapore", details.body()!!.unit!!.timeZoneId)

        // Logout answers with a "deleteMe" cookie, which is stored but never sent: the session is gone.
        assertTrue(api.fetchAuthentication().execute().isSuccessful)
        val afterLogout = api.fetchAuthenticationDetails().execute()
        assertEquals(401, afterLogout.code())
        assertEquals("Not logged in", ErrorBodyParser.parse(afterLogout.errorBody()!!, afterLogout.code()))
    }

    @Test
    fun wrongPasswordIsRefusedWithTheServersMessageAndOfflineCallsNeverLeave() {
        val api = loginApi()

        val refused = api.createAuthentication("V2", credentials("wrong")).execute()
        assertEquals(401, refused.code())
        assertEquals("Invalid username or password", ErrorBodyParser.parse(refused.errorBody()!!, refused.code()))
        assertTrue(sessionStore.getSecurePrefs().getStringSet("SessionStore.COOKIES", null).isNullOrEmpty())

        // Without an active network ConnectivityInterceptor stops the call before it is sent.
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = runCatching { api.createAuthentication("V2", credentials(CondoBackend.SEED_PASSWORD)).execute() }
        assertTrue(offline.exceptionOrNull() is NoConnectivityException)
    }
}
