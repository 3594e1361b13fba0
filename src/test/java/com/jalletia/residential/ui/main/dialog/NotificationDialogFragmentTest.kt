package com.jalletia.residential.ui.main.dialog

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import api.NotificationsApiService
import app.permissions.SessionStore
import backend.BackendRule
import backend.CondoBackend
import backend.TestHost
import com.jalletia.parkplace.R
import com.jalletia.residential.ui.main.viewmodel.NotificationDetailsViewModel
import config.AppBuildConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationDialogFragmentTest {
    @get:Rule
    val server = BackendRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val sessionStore = SessionStore(context)

    @Test
    fun aPushShowsAsItCameAndOneWithOnlyItsIdIsLoadedAndMarkedRead() {
        val api = server.signedIn(context, sessionStore).create(NotificationsApiService::class.java)
        val vm = mapOf(NotificationDetailsViewModel::class.java to { NotificationDetailsViewModel(sessionStore, api, AppBuildConfig()) })

        val carried = NotificationDialogFragment()
        TestHost.show(carried, vm, bundleOf("BUNDLE_ARGS_NOTIFICATION_TITLE" to "Water cut",
            "BUNDLE_ARGS_NOTIFICATION_MESSAGE" to "No water from 9 to 11", "BUNDLE_ARGS_NOTIFICATION_ID" to 0L)) {}
        assertEquals("Water cut", carried.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("No water from 9 to 11", carried.requireView().findViewById<TextView>(R.id.tv_message).text.toString())

        val latest = api.fetchNotifications(1, CondoBackend.SEED_UNIT_ID, null, 0, null, 1, 1).execute().body()!!.entities.single()
        val byId = NotificationDialogFragment()
        TestHost.show(byId, vm, bundleOf("BUNDLE_ARGS_NOTIFICATION_ID" to latest.id)) {}
        val title = byId.requireView().findViewById<TextView>(R.id.tv_title)
        val deadline = System.currentTimeMillis() + 10_000
        while (title.text.isEmpty()) {
            assertTrue(System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals(latest.subject, title.text.toString())
        assertEquals(latest.message, byId.requireView().findViewById<TextView>(R.id.tv_message).text.toString())
        assertTrue(latest.id in server.readMessages(CondoBackend.SEED_ACCOUNT_ID))
    }
}
