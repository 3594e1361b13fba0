/*
 * Checks the login api from server.loginApi under Robolectric. It covers the session cookie kept
 * in SessionStore's secure prefs and sent back, logout, refused sign-ins turned into Resources,
 * and calls stopped when there is no network. credentials builds the JSON body for the seed user.
 * refusal turns a refused Response into a Resource through ErrorBodyParser and
 * Resource.factory.errorFor. In the second test the offline check comes last, because it switches
 * off the shadow ConnectivityManager's network for the rest of that test.
 */
package com.jalletia.residential.data.di

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import app.permissions.ErrorBodyParser
import app.permissions.Resource
import app.permissions.SessionStore
import backend.BackendRule
import backend.CondoBackend
import com.google.gson.JsonObject
import com.jalletia.resi_common.service.NoConnectivityException
import com.jalletia.resi_common.utils.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class BaseApplicationModuleLoginTest {
    @get:Rule
    val server = BackendRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val sessionStore = SessionStore(context)

    private fun loginApi() = server.loginApi(context, sessionStore)

    /**
     * installationId is added only when given; the NEW_DEVICE case below sends two different ones
     * for the same account.
     */
    private fun credentials(password: String, installationId: String? = null) = JsonObject().apply {
        addProperty("username", CondoBackend.SEED_USERNAME)
        addProperty("password", password)
        installationId?.let { addProperty("installationId", it) }
    }

    /** How the login callbacks turn a refused response into a Resource. */
    private fun <T> refusal(response: Response<T>): Resource<T> = Resource.factory.errorFor(
        apiError = response.errorBody()?.let { ErrorBodyParser.parse(it, response.raw().code) },
        code = response.raw().code,
    )

    @Test
    fun signInKeepsTheSessionCookieAndSendsItBackUntilLogout() {
        val api = loginApi()

        val login = api.createAuthentication("V2", credentials(CondoBackend.SEED_PASSWORD)).execute()
        assertTrue(login.isSuccessful)
        assertEquals(CondoBackend.SEED_USERNAME, login.body()!!.authentication.userName)
        // Cookies are stored as a string set under "SessionStore.COOKIES"; after login, exactly
        // one is expected, and it is the session cookie.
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
        // ErrorBodyParser.parse yields the server's message text for the 401.
        assertEquals("Not logged in", ErrorBodyParser.parse(afterLogout.errorBody()!!, afterLogout.code()))
    }

    @Test
    fun refusedSignInsCarryTheServersMessageAndStatusAndOfflineCallsNeverLeave() {
        val api = loginApi()

        val refused = refusal(api.createAuthentication("V2", credentials("wrong")).execute())
        // A 401 here maps to ERROR_UNKNOWN, and the refused sign-in leaves no cookie stored.
        assertEquals(Status.ERROR_UNKNOWN, refused.status)
        assertEquals(401, refused.code)
        assertEquals("Invalid username or password", refused.message)
        assertTrue(sessionStore.getSecurePrefs().getStringSet("SessionStore.COOKIES", null).isNullOrEmpty())

        // A second device of a known account is asked for an OTP (452), which the login screen reads as NEW_DEVICE.
        assertTrue(api.createAuthentication("V2", credentials(CondoBackend.SEED_PASSWORD, "device-1")).execute().isSuccessful)
        val newDevice = refusal(api.createAuthentication("V2", credentials(CondoBackend.SEED_PASSWORD, "device-2")).execute())
        assertEquals(Status.NEW_DEVICE, newDevice.status)
        assertTrue(newDevice.message!!.startsWith("New device detected"))

        // Without an active network ConnectivityInterceptor stops the call before it is sent.
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Both the default network and the active network info are cleared, so no network looks
        // available.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // runCatching keeps the thrown exception from ending the test, so its type can be checked
        // after the call.
        val offline = runCatching { api.createAuthentication("V2", credentials(CondoBackend.SEED_PASSWORD)).execute() }
        assertTrue(offline.exceptionOrNull() is NoConnectivityException)
    }
}
