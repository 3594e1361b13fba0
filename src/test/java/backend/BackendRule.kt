package backend

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import app.authentication.AuthenticationApi
import app.auth.callbacks.LoginCallback
import app.config.AppConfig
import app.permissions.DeviceUtils
import app.permissions.SessionStore
import com.google.gson.JsonObject
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_login.ui.main.viewmodel.LoginViewModel
import com.jalletia.residential.data.di.BaseApplicationModule
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import profileapi.ProfileApiService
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
    ): AuthenticationApi = BaseApplicationModule().provideLoginApiService(retrofit(context, sessionStore, baseUrl, onMainThread))

    /** The profile API, made the same way. */
    fun profileApi(context: Context, sessionStore: SessionStore, onMainThread: Boolean = true): ProfileApiService =
        BaseApplicationModule().provideProfileApiService(retrofit(context, sessionStore, backend.baseUrl(), onMainThread))

    private fun retrofit(context: Context, sessionStore: SessionStore, baseUrl: String, onMainThread: Boolean): Retrofit {
        System.setProperty("condo.baseUrl", baseUrl)
        val module = BaseApplicationModule()
        val buildConfig = module.provideBuildConfig()
        val client = module.provideOkHttpClient(context, sessionStore, module.getHttpLoggingInterceptor(), buildConfig)
        val retrofit = module.provideRetrofit(client, buildConfig)
        return if (onMainThread) retrofit.newBuilder().callbackExecutor { Handler(Looper.getMainLooper()).post(it) }.build() else retrofit
    }

    /** A new account [username] asks to join the unit [unitNo] (the backend's own pairing request); gives its account id. */
    fun pairingRequest(username: String, unitNo: String): Long = synchronized(backend) {
        val account = backend.newAccount(backend.nextId++, username, "Secret123")
        account.fullName = username
        backend.pair(CondoBackend.Session().apply { accountId = account.id }, CondoBackend.SEED_CONDO_ID, backend.obj("unitNo", unitNo))
        account.id
    }

    /** The account [id] as the server keeps it (AccountInfo: personDetails, unit, roles), and how many sessions stand. */
    fun accountInfo(id: Long = CondoBackend.SEED_ACCOUNT_ID): JsonObject = synchronized(backend) { backend.accountInfo(backend.accounts[id]!!) }
    fun sessions(): Int = synchronized(backend) { backend.sessions.size }
    fun hidCards(): List<JsonObject> = synchronized(backend) { backend.hidCards.map { it.deepCopy() } }
    fun trustedDevices(): List<JsonObject> = synchronized(backend) { wallet.trustedDevices.map { it.deepCopy() } }

    private val wallet get() = backend.modules.filterIsInstance<WalletRoutes>().single()

    /** The booking [id] has begun (a minute ago, for two hours): its facility's devices answer to it. */
    fun beginBooking(id: Long) = synchronized(backend) {
        val now = System.currentTimeMillis()
        wallet.bookings.single { it["id"].asLong == id }.run { addProperty("from", now - 60_000); addProperty("to", now + 7_200_000) }
    }

    /** The booked facilities' devices as the server holds them (JSON). */
    fun facilityDevices() = synchronized(backend) { wallet.devices.values.flatten().map { it.deepCopy() } }

    private val residential get() = backend.modules.filterIsInstance<ResidentialRoutes>().single()

    private val smart get() = backend.modules.filterIsInstance<SmartHomeRoutes>().single()

    /** The unit's smart-home state as the server holds it (JSON): devices, rooms in their order, scenes, routines. */
    fun smartDevices(unit: Long) = synchronized(backend) { smart.devices[unit].orEmpty().values.map { it.deepCopy() } }
    fun smartRooms(unit: Long) = synchronized(backend) { smart.sortedRooms(unit).map { it.deepCopy() } }
    fun smartScenes(unit: Long) = synchronized(backend) { smart.scenes[unit].orEmpty().map { it.deepCopy() } }
    fun smartSchedules(unit: Long) = synchronized(backend) { smart.schedules[unit].orEmpty().map { it.deepCopy() } }

    /** Ids of the messages [accountId] has read, as the server keeps them. */
    fun readMessages(accountId: Long): Set<Long> = synchronized(backend) { residential.readBy[accountId].orEmpty().toSet() }

    /** The season-parking applications the server holds (JSON). */
    fun seasonParkings(): List<JsonObject> = synchronized(backend) { residential.seasonParkings.toList() }

    /** The id of the message [subject] the server sent. */
    fun messageId(subject: String): Long = synchronized(backend) { residential.messages.first { it.get("subject").asString == subject }.get("id").asLong }

    /** The push token the server has for [accountId]. */
    fun deviceToken(accountId: Long): String? = synchronized(backend) { residential.deviceTokens[accountId] }

    /** The fault reports the server holds (JSON), and the photos uploaded with them by attachment path. */
    fun keyCollections(): List<JsonObject> = synchronized(backend) { residential.keyCollections.map { it.deepCopy() } }
    fun faultReports(): List<JsonObject> = synchronized(backend) { residential.reports.toList() }
    fun uploadedPhoto(filePath: String): ByteArray? = synchronized(backend) { backend.files[filePath.removePrefix("files/")] }

    private val visitors get() = backend.modules.filterIsInstance<VisitorRoutes>().single()

    /** The one-time invites and the frequent visitors the server holds (JSON). */
    fun invites(): List<JsonObject> = synchronized(backend) { visitors.events.values.map { it.deepCopy() } }
    fun frequentVisitors(): List<JsonObject> = synchronized(backend) { visitors.frequent.values.map { it.deepCopy() } }

    /**
     * Signs the seeded resident in through the program's LoginCallback (session cookie and user data
     * land in [sessionStore]) and gives the program's Retrofit for the module APIs, callbacks on the
     * main thread.
     */
    fun signedIn(context: Context, sessionStore: SessionStore, installationId: String? = null): Retrofit {
        val api = loginApi(context, sessionStore, onMainThread = true)
        val credentials = JsonObject().apply {
            addProperty("username", CondoBackend.SEED_USERNAME)
            addProperty("password", CondoBackend.SEED_PASSWORD)
            if (installationId != null) addProperty("installationId", installationId)
        }
        val model = LoginViewModel(sessionStore, api, AppConfig(), DeviceUtils())
        api.createAuthentication("V2", credentials).enqueue(LoginCallback(model, credentials))
        check(model.loginResult.await().status == Status.SUCCESS)
        return retrofit(context, sessionStore, backend.baseUrl(), true)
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
