package app.ui.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.authentication.AuthenticationApi
import app.config2.AppConfig
import app.permissions.SessionStore
import backend.CondoBackend
import com.jalletia.resi_common.utils.CommonConstants.ErrorConstants
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_login.ui.main.viewmodel.VerifyMainUserViewModel
import com.jalletia.residential.data.di.BaseApplicationModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    private lateinit var backend: CondoBackend
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val sessionStore = SessionStore(context)

    @Before
    fun startBackend() {
        backend = CondoBackend.start(0)
    }

    @After
    fun stopBackend() {
        System.clearProperty("condo.baseUrl")
        backend.stop()
    }

    /** The program's Retrofit against [baseUrl], delivering on the main thread as it does on Android. */
    private fun api(baseUrl: String): AuthenticationApi {
        System.setProperty("condo.baseUrl", baseUrl)
        val module = BaseApplicationModule()
        val buildConfig = module.provideBuildConfig()
        val client = module.provideOkHttpClient(context, sessionStore, module.getHttpLoggingInterceptor(), buildConfig)
        val retrofit = module.provideRetrofit(client, buildConfig).newBuilder()
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }.build()
        return module.provideLoginApiService(retrofit)
    }

    private fun <T> LiveData<T>.await(): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (value == null) {
            check(System.currentTimeMillis() < deadline) { "no result" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return value!!
    }

    private fun viewModel(api: AuthenticationApi) = VerifyMainUserViewModel(sessionStore, api, AppConfig())

    @Test
    fun handleCallTurnsTheAnswerTheRefusalAndAnUnreachableServerIntoResources() {
        val api = api(backend.baseUrl())

        val answered = viewModel(api).apply { handleCall(result, api.getSupportedCountryCodes(CondoBackend.SEED_CONDO_ID)) }
        val ok = answered.result.await()
        assertEquals(Status.SUCCESS, ok.status)
        assertEquals("65, 60", ok.data!!.entity!!.get("value").asString)

        // Pairing requests need a session: the server's 401 and its message come back as an error.
        val refused = viewModel(api).apply { handleCall(result, api.getPairingRequests(CondoBackend.SEED_CONDO_ID, CondoBackend.SEED_ACCOUNT_ID)) }
        val error = refused.result.await()
        assertEquals(Status.ERROR, error.status)
        assertEquals(401, error.code)
        assertEquals("Not logged in", error.message)
        assertNull(error.data)

        // Nothing listens at the address any more: the call fails without an answer.
        val gone = CondoBackend.start(0)
        val goneUrl = gone.baseUrl()
        gone.stop()
        val offlineApi = api(goneUrl)
        val unreachable = viewModel(offlineApi).apply { handleCall(result, offlineApi.getSupportedCountryCodes(CondoBackend.SEED_CONDO_ID)) }
        val failure = unreachable.result.await()
        assertEquals(Status.ERROR, failure.status)
        assertEquals(ErrorConstants.ERROR_INTERNET_CONNECTION.errorCode, failure.code)
        assertEquals(ErrorConstants.ERROR_INTERNET_CONNECTION.errorMsg, failure.message)
    }
}
