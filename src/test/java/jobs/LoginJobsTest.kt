package jobs

import android.app.Activity
import android.view.View
import android.widget.TextView
import backend.AppStart
import backend.AppTest
import backend.CondoBackend
import backend.devicesOf
import com.jalletia.parkplace.R
import com.jalletia.residential.ui.main.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Sign-in, sign-up and the shared screens, run as a resident runs them from a new install. */
class LoginJobsTest : AppTest() {
    private lateinit var main: MainActivity
    private val nav get() = AppStart.navController(main)
    private val store get() = AppStart.sessionStore

    private fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)
    private fun Activity.click(id: Int) { findViewById<View>(id).performClick(); AppStart.idle(300) }

    /** Waits (a few seconds at most) for the program to reach [dest]. */
    private fun reach(dest: Int) {
        val until = System.currentTimeMillis() + 5000
        while (nav.currentDestination?.id != dest && System.currentTimeMillis() < until) AppStart.idle(100)
        assertEquals(dest, nav.currentDestination?.id)
    }

    @Test
    fun aPlainLoginGoesHomeAndTheServerRegistersTheDevice() {
        main = AppStart.launch(backend)
        reach(R.id.dest_login)
        main.type(R.id.et_username, CondoBackend.SEED_USERNAME)
        main.type(R.id.et_password, CondoBackend.SEED_PASSWORD)
        main.click(R.id.tv_login)
        reach(R.id.dest_dashboard)
        AppStart.idle()
        assertEquals(CondoBackend.SEED_USERNAME, store.getUserProfile()!!.username)
        // The device the server registered at sign-in is this install's id from now on
        val id = store.getSecureString("SessionStore.INSTALLATION_ID")!!
        assertTrue(id.isNotEmpty())
        assertTrue(id in backend.devicesOf(CondoBackend.SEED_USERNAME))
    }
}
