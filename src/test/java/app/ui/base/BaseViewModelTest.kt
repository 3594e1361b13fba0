package app.ui.base

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.authentication.AuthenticationApi
import app.config.AppConfig
import app.permissions.SessionStore
import backend.BackendRule
import backend.CondoBackend
import backend.await
import com.jalletia.resi_common.utils.CommonConstants.ErrorConstants
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_login.ui.main.viewmodel.VerifyMainUserViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    @get:Rule
    val server = BackendRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val sessionStore = SessionStore(context)

    /**
     * With onMainThread, Retrofit posts callbacks to the main looper, the one that await idles.
     */
    private fun api(baseUrl: String) = server.loginApi(context, sessionStore, baseUrl, onMainThread = true)

    private fun viewModel(api: AuthenticationApi) = VerifyMainUserViewModel(sessionStore, api, AppConfig())

    @Test
    fun handleCallTurnsTheAnswerTheRefusalAndAnUnreachableServerIntoResources() {
        val api = api(server.backend.baseUrl())

        // The seeded condo's supported country codes come back as an entity whose "value" is "65,
        // 60".
        val answered = viewModel(api).apply { handleCall(result, api.getSupportedCountryCodes(CondoBackend.SEED_CONDO_ID)) }
        val ok = answered.result.await()
        assertEquals(Status.SUCCESS, ok.status)
        assertEquals("65, 60", ok.data!!.entity!!.get("value").asString)

        // Pairing requests need a session: the server's 401 and its message come back as an error.
        val refused = viewModel(api).apply { handleCall(result, api.getPairingRequests(CondoBackend.SEED_CONDO_ID, CondoBackend.SEED_ACCOUNT_ID)) }
        // No sign-in happened, so the stored session is empty and the server refuses the call.
        val error = refused.result.await()
        assertEquals(Status.ERROR, error.status)
        assertEquals(401, error.code)
        assertEquals("Not logged in", error.message)
        // An error resource carries no data.
        assertNull(error.data)

        // Nothing listens at the address any more: the call fails without an answer.
        val gone = CondoBackend.start(0)
        val goneUrl = gone.baseUrl()
        gone.stop()
        val offlineApi = api(goneUrl)
        val unreachable = viewModel(offlineApi).apply { handleCall(result, offlineApi.getSupportedCountryCodes(CondoBackend.SEED_CONDO_ID)) }
        val failure = unreachable.result.await()
        assertEquals(Status.ERROR, failure.status)
        // A transport failure is turned into ERROR_INTERNET_CONNECTION's code and message.
        assertEquals(ErrorConstants.ERROR_INTERNET_CONNECTION.errorCode, failure.code)
        assertEquals(ErrorConstants.ERROR_INTERNET_CONNECTION.errorMsg, failure.message)
    }
}
