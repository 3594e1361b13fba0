package backend

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import app.auth.callbacks.LoginCallback
import app.authentication.AuthenticationApi
import app.config2.AppConfig
import app.permissions.DeviceUtils
import app.smarthome.SmartHomeApi
import com.google.gson.JsonObject
import com.jalletia.resi_login.ui.main.viewmodel.LoginViewModel
import app.permissions.SessionStore
import com.jalletia.residential.data.di.BaseApplicationModule
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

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

    /** Signs the seeded resident in as the login screen does, so sessionStore holds the cookie and the unit. */
    fun signIn(context: Context, sessionStore: SessionStore) {
        val api = loginApi(context, sessionStore, onMainThread = true)
        val model = LoginViewModel(sessionStore, api, AppConfig(), DeviceUtils())
        val body = JsonObject().apply {
            addProperty("username", CondoBackend.SEED_USERNAME)
            addProperty("password", CondoBackend.SEED_PASSWORD)
        }
        api.createAuthentication("V2", body).enqueue(LoginCallback(model, body))
        model.loginResult.await()
    }

    /** The smart-home API as ApplicationModule makes it (retrofit.create on the program's Retrofit), signed in. */
    fun smartHomeApi(context: Context, sessionStore: SessionStore): SmartHomeApi {
        signIn(context, sessionStore)
        val module = BaseApplicationModule()
        val buildConfig = module.provideBuildConfig()
        val client = module.provideOkHttpClient(context, sessionStore, module.getHttpLoggingInterceptor(), buildConfig)
        return module.provideRetrofit(client, buildConfig).newBuilder()
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }.build()
            .create(SmartHomeApi::class.java)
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
