package app.auth.callbacks

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.authentication.AuthenticationApi
import app.config2.AppConfig
import app.permissions.DeviceUtils
import app.permissions.SessionStore
import backend.CondoBackend
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_login.ui.main.viewmodel.LoginViewModel
import com.jalletia.residential.data.di.BaseApplicationModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginCallbackTest {
    private lateinit var backend: CondoBackend
    private val context = ApplicationProvider.getApplicationContext<Context>()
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

    /** The program's Retrofit, delivering on the main thread as it does on Android. */
    private fun api(): AuthenticationApi {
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

    private fun credentials(password: String) = JsonObject().apply {
        addProperty("username", CondoBackend.SEED_USERNAME)
        addProperty("password", password)
    }

    @Test
    fun signInStoresTheSessionBeforePublishingAndARefusalKeepsTheRequestForTheOtp() {
        val api = api()

        val refusedModel = LoginViewModel(sessionStore, api, AppConfig(), DeviceUtils())
        val wrong = credentials("wrong")
        api.createAuthentication("V2", wrong).enqueue(LoginCallback(refusedModel, wrong))
        val refused = refusedModel.loginResult.await()
        assertEquals(Status.ERROR_UNKNOWN, refused.status)
        assertEquals(401, refused.code)
        assertEquals("Invalid username or password", refused.message)
        assertEquals(wrong, JsonParser.parseString(sessionStore.getSecureString("SessionStore.TEMP_LOGIN_OBJ")).asJsonObject)
        assertEquals("", sessionStore.getSecureString("SessionStore.USER_DATA"))

        val model = LoginViewModel(sessionStore, api, AppConfig(), DeviceUtils())
        val before = System.currentTimeMillis()
        val right = credentials(CondoBackend.SEED_PASSWORD)
        api.createAuthentication("V2", right).enqueue(LoginCallback(model, right))
        val signedIn = model.loginResult.await()
        assertEquals(Status.SUCCESS, signedIn.status)
        assertEquals(CondoBackend.SEED_USERNAME, signedIn.data!!.authentication.userName)
        assertEquals(CondoBackend.SEED_UNIT_ID, sessionStore.getUserData()!!.unit!!.id)
        assertEquals("Asia/Singapore", sessionStore.getPlainString("SessionStore.APP_TIME_ZONE"))
        assertTrue(sessionStore.getPlainString("SessionStore.LOGIN_TIME")!!.toLong() >= before)
    }
}
