/*
 * Runs the device manager against the backend rule with the unit set to trusted-device
 * authentication. A first refresh shows the session authenticated but the device not associated.
 * An association call without a code fails. The automatic association then gets the device
 * associated, and a second manager's refresh reads it as associated. waitFor fails with the named
 * step after ten seconds.
 */
package drareza.device

import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.permissions.SessionStore
import backend.BackendRule
import backend.CondoBackend
import com.jalletia.drareza.DrarezaAutoAssociateDevice
import com.jalletia.drareza.DrarezaAutoAssociateEvent
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DeviceTrustTest {
    @get:Rule
    val server = BackendRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val sessionStore = SessionStore(context)

    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            // The refresh starts after a delay on the main thread: let the looper's clock run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    @Test
    fun aDeviceIsTrustedOnlyWithTheServersCodeAndTheRefreshThenPasses() {
        server.backend.setAuthMethod(CondoBackend.SEED_UNIT_ID, "TRUSTED_DEVICE")
        // The manager needs an OkHttpClient, so the rule's call factory is cast to one.
        val client = server.signedIn(context, sessionStore, installationId = "device-1").callFactory() as OkHttpClient
        // The store holds the same installation id that the session was signed in with.
        sessionStore.putSecureString("SessionStore.INSTALLATION_ID", "device-1")
        // The AppCompat theme is set before setup, as AppCompatActivity requires.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()

        // Renewed and authenticated, but the server does not trust this device yet.
        val manager = DrarezaDeviceManager(client, DrarezaConfig(context), sessionStore)
        manager.refreshSession(activity)
        // isAssociated gets a value only when the refresh ends, so any value ends the wait.
        waitFor("the refresh") { manager.isAssociated.value != null }
        assertEquals(false, manager.isRefreshing.value)
        assertEquals(false, manager.isAssociated.value)
        assertEquals(true, manager.isAuthenticated.value)

        // No code, no trust: the SDK stand-in refuses and the association reports FAILED.
        val outcomes = mutableListOf<DrarezaAutoAssociateEvent>()
        DrarezaAutoAssociateDevice(activity) { event, device ->
            outcomes += event
            // A failed association gives no device.
            assertNull(device)
        }.associate("")
        waitFor("the refused association") { outcomes.isNotEmpty() }
        // Exactly one event arrives, and it is FAILED.
        assertEquals(listOf(DrarezaAutoAssociateEvent.FAILED), outcomes)

        // The automatic association asks the server for this device's code and registers the device with it.
        DrarezaAutoAssociateDevice(activity, manager.sessionListener).autoAssociate()
        // The manager's session listener was passed in, so its isAssociated turns true.
        waitFor("the association") { manager.isAssociated.value == true }

        // A new manager keeps no state from the first one, so what it reads comes from the server.
        val again = DrarezaDeviceManager(client, DrarezaConfig(context), sessionStore)
        again.refreshSession(activity)
        // refreshFlag marks the second refresh as done.
        waitFor("the second refresh") { again.refreshFlag.value == true }
        assertEquals(true, again.isAssociated.value)
        assertEquals(false, again.isRefreshing.value)
    }
}
