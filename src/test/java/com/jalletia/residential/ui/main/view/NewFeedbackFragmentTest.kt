/*
 * Shows NewFeedbackFragment through TestHost against the signed-in backend. It checks that the
 * subject list loads from the server and that an empty form only raises a warning. TestHost.show
 * gets a NewFeedbackViewModel factory on the same SessionStore and FeedbackApiService, and the
 * setup block gives the fragment that SessionStore. host.snackbars records the snackbars the
 * fragment shows.
 */
package com.jalletia.residential.ui.main.view

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.test.core.app.ApplicationProvider
import api.FeedbackApiService
import app.permissions.SessionStore
import backend.BackendRule
import backend.TestHost
import com.jalletia.parkplace.R
import com.jalletia.residential.ui.main.viewmodel.NewFeedbackViewModel
import config.AppBuildConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewFeedbackFragmentTest {
    @get:Rule
    val server = BackendRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val sessionStore = SessionStore(context)

    /**
     * Idles the main looper, then sleeps 5 ms, until check passes, failing with "timed out" after
     * ten seconds.
     */
    private fun until(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun anEmptyFormIsNotSent() {
        val api = server.signedIn(context, sessionStore).create(FeedbackApiService::class.java)
        val fragment = NewFeedbackFragment()
        val host = TestHost.show(fragment, mapOf(NewFeedbackViewModel::class.java to { NewFeedbackViewModel(sessionStore, api, AppBuildConfig()) })) {
            it.sessionStore = sessionStore
        }
        val view = fragment.requireView()
        val subject = view.findViewById<AutoCompleteTextView>(R.id.spinner_feedback)

        // The subjects come from the condo's FAULT_REPORT_SUBJECT setting, not the built-in list.
        until { subject.adapter != null && subject.adapter.count == 4 }
        // Of the four subjects loaded from the server, the one at index 2 must be "Lift".
        assertEquals("Lift", subject.adapter.getItem(2))

        // Submitting an empty form only warns.
        val before = server.faultReports().size
        view.findViewById<View>(R.id.tv_submit).performClick()
        // The only snackbar shown must be the empty-values warning, and the count of fault reports
        // on the server must stay the same.
        assertEquals(listOf(context.getString(R.string.feedback_empty_values)), host.snackbars)
        assertEquals(before, server.faultReports().size)
    }
}
