/*
 * Runs the whole app through AppStart against the backend from AppTest to check two jobs of
 * MainActivity. After a restart, the app must move to login once the server has ended the session.
 * A new intent from a push message must open a dialog with the message, or, for the mobile-access
 * type, a scanning alert. Each test signs in, launches the main activity, feeds it lifecycle calls
 * or intents through the instrumentation, and idles before reading the navigation destination or
 * the shown dialogs.
 */
package com.jalletia.residential

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.platform.app.InstrumentationRegistry
import backend.AppStart
import backend.AppTest
import com.jalletia.parkplace.R
import com.jalletia.residential.ui.main.dialog.NotificationDialogFragment
import com.jalletia.residential.ui.main.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The main screen's own jobs, through the running program: the session check on return, a push message's intent. */
class MainShellTest : AppTest() {
    private val instrumentation get() = InstrumentationRegistry.getInstrumentation()

    @Test
    fun aSessionEndedOnTheServerGoesToSignInWhenTheAppComesBack() {
        AppStart.signIn(backend)
        val main = AppStart.launch(backend)
        val nav = AppStart.navController(main)
        // A first restart while the session is live must leave the dashboard in place, which shows
        // the later move to login comes from the ended session.
        instrumentation.callActivityOnRestart(main)
        AppStart.idle()
        assertEquals(R.id.dest_dashboard, nav.currentDestination?.id)

        // The same fetchAuthentication call acts as logout in BaseApplicationModuleLoginTest. It
        // ends the session on the server, so the next restart must land on login.
        backend.loginApi(main, AppStart.sessionStore).fetchAuthentication().execute()
        instrumentation.callActivityOnRestart(main)
        AppStart.idle()
        assertEquals(R.id.dest_login, nav.currentDestination?.id)
    }

    private fun texts(dialog: DialogFragment): List<String> {
        val out = ArrayList<String>()
        // Collects the text of every shown TextView in the dialog window's view tree, depth first,
        // so the checks read what is on screen without relying on layout ids.
        fun walk(v: View) {
            if (v is TextView && v.isShown) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(dialog.requireDialog().window!!.decorView)
        return out
    }

    @Test
    fun aPushMessagesIntentOpensTheMessageAndADoorKeyNoticeTheScanningAlert() {
        AppStart.signIn(backend)
        val main = AppStart.launch(backend)
        instrumentation.callActivityOnNewIntent(main, MainActivity.createIntent(main)
            .putExtra("BUNDLE_ARGS_NOTIFICATION_TITLE", "Water cut")
            .putExtra("BUNDLE_ARGS_NOTIFICATION_MESSAGE", "No water on Sunday"))
        AppStart.idle()
        val message = main.supportFragmentManager.fragments.filterIsInstance<NotificationDialogFragment>().single()
        assertTrue(texts(message).containsAll(listOf("Water cut", "No water on Sunday")))
        message.dismiss()

        instrumentation.callActivityOnNewIntent(main, MainActivity.createIntent(main)
            .putExtra("BUNDLE_ARGS_NOTIFICATION_TYPE", "SYSTEM_MOBILE_ACCESS_MESSAGE"))
        AppStart.idle()
        // The alert is taken as the last DialogFragment in the fragment manager's list; its shown
        // texts must include the scanning string.
        val alert = main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        assertTrue(texts(alert).contains(main.getString(R.string.mobile_access_scanning)))
    }
}
