package app.auth.callbacks

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config.AppConfig
import app.permissions.DeviceUtils
import app.permissions.SessionStore
import backend.BackendRule
import backend.CondoBackend
import backend.await
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_login.ui.main.viewmodel.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginCallbackTest {
    @get:Rule
    val server = BackendRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val sessionStore = SessionStore(context)

    private fun api() = server.loginApi(context, sessionStore, onMainThread = true)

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
