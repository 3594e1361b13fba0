package backend

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import app.authentication.AuthenticationApi
import app.auth.callbacks.LoginCallback
import app.config2.AppConfig
import app.permissions.DeviceUtils
import app.permissions.SessionStore
import com.google.gson.JsonObject
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_login.ui.main.viewmodel.LoginViewModel
import com.jalletia.residential.data.di.BaseApplicationModule
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/** Starts the backend stand-in for one test; loginApi points the program's condo.baseUrl setting at it. */
class BackendRule : ExternalResource() {
    lateinit var backend: CondoBackend

    override fun before() {
        backend = CondoBackend.start(0)
    }

    override fun after() {
        System.clearProperty("condo.baseUrl")
        backend.stop()
    }

    /**
     * The sign-in API as the program's DI builds it (BaseApplicationModule's OkHttp client and
     * Retrofit) against [baseUrl]; with [onMainThread], callbacks come on the main thread as on Android.
     */
    fun loginApi(
        context: Context,
        sessionStore: SessionStore,
        baseUrl: String = backend.baseUrl(),
        onMainThread: Boolean = false
    ): AuthenticationApi {
        System.setProperty("condo.baseUrl", baseUrl)
        val module = BaseApplicationModule()
        val buildConfig = module.provideBuildConfig()
        val client = module.provideOkHttpClient(context, sessionStore, module.getHttpLoggingInterceptor(), buildConfig)
        var retrofit = module.provideRetrofit(client, buildConfig)
        if (onMainThread) retrofit = retrofit.newBuilder().callbackExecutor { Handler(Looper.getMainLooper()).post(it) }.build()
        return module.provideLoginApiService(retrofit)
    }

    private val residential get() = backend.modules.filterIsInstance<ResidentialRoutes>().single()

    /** Ids of the messages [accountId] has read, as the server keeps them. */
    fun readMessages(accountId: Long): Set<Long> = synchronized(backend) { residential.readBy[accountId].orEmpty().toSet() }

    /** The push token the server has for [accountId]. */
    fun deviceToken(accountId: Long): String? = synchronized(backend) { residential.deviceTokens[accountId] }

    /** The fault reports the server holds (JSON), and the photos uploaded with them by attachment path. */
    fun faultReports(): List<JsonObject> = synchronized(backend) { residential.reports.toList() }
    fun uploadedPhoto(filePath: String): ByteArray? = synchronized(backend) { residential.files[filePath.removePrefix("files/")] }

    /**
     * Signs the seeded resident in through the program's LoginCallback (session cookie and user data
     * land in [sessionStore]) and gives the program's Retrofit for the module APIs, callbacks on the
     * main thread.
     */
    fun signedIn(context: Context, sessionStore: SessionStore): Retrofit {
        val api = loginApi(context, sessionStore, onMainThread = true)
        val credentials = JsonObject().apply {
            addProperty("username", CondoBackend.SEED_USERNAME)
            addProperty("password", CondoBackend.SEED_PASSWORD)
        }
        val model = LoginViewModel(sessionStore, api, AppConfig(), DeviceUtils())
        api.createAuthentication("V2", credentials).enqueue(LoginCallback(model, credentials))
        check(model.loginResult.await().status == Status.SUCCESS)
        val module = BaseApplicationModule()
        val buildConfig = module.provideBuildConfig()
        val client = module.provideOkHttpClient(context, sessionStore, module.getHttpLoggingInterceptor(), buildConfig)
        return module.provideRetrofit(client, buildConfig).newBuilder().callbackExecutor { Handler(Looper.getMainLooper()).post(it) }.build()
    }
}

/** Runs the main looper until the LiveData holds a value (10 s at most). */
fun <T> LiveData<T>.await(): T {
    val deadline = System.currentTimeMillis() + 10_000
    while (value == null) {
        check(System.currentTimeMillis() < deadline) { "no result" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    return value!!
}
