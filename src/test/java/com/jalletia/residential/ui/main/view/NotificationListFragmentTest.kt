/*
 * Scrolls the notification list through both pages of the seeded unit's messages, then marks them
 * all read. The fragment is shown through TestHost with a NotificationViewModel built on the
 * signed-in API. Progress is read from the fragment's paging fields, the host's top-right nav flag
 * and the server's set of read messages. until drains the main looper between checks so
 * asynchronous loads can land.
 */
package com.jalletia.residential.ui.main.view

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import api.NotificationsApiService
import app.permissions.SessionStore
import backend.BackendRule
import backend.CondoBackend
import backend.TestHost
import com.jalletia.parkplace.R
import com.jalletia.residential.ui.main.viewmodel.NotificationViewModel
import config.AppBuildConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

@RunWith(RobolectricTestRunner::class)
class NotificationListFragmentTest {
    @get:Rule
    val server = BackendRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val sessionStore = SessionStore(context)

    private fun until(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun pagesLoadOnScrollAndMarkAllReadAcknowledgesEveryLoadedMessage() {
        val api = server.signedIn(context, sessionStore).create(NotificationsApiService::class.java)
        val fragment = NotificationListFragment()
        val host = TestHost.show(fragment, mapOf(NotificationViewModel::class.java to { NotificationViewModel(sessionStore, api, AppBuildConfig()) })) {
            it.sessionStore = sessionStore
        }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_list)

        // The first page holds 20 of the unit's 25 messages, newest first; all are unread.
        until { list.adapter!!.itemCount == 20 }
        // 25 messages at 20 per page leave a second page, so pageToLoad points at page 2.
        assertTrue(fragment.hasNext)
        assertEquals(2, fragment.pageToLoad)
        // The top-right action, mark all read, is enabled while unread messages are shown.
        assertTrue(host.topNavRightEnabled)

        // Scrolling to the bottom fetches page 2, which is added below the first.
        val scroll = fragment.requireView().findViewById<NestedScrollView>(R.id.nested_scroll_view)
        // The largest scroll offset is the content's bottom less the viewport height, for example
        // 3000 − 1200 = 1800; reaching it makes the screen load the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).bottom - scroll.height)
        until { list.adapter!!.itemCount == 25 }
        // After 20 + 5 rows no page is left, and the empty-state text stays hidden.
        assertFalse(fragment.hasNext)
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.tv_no_record).visibility)

        // Mark all read sends the ids of both pages; the server then has them all as read.
        host.menuCallback!!.onButtonClick()
        // A dialog fragment appearing marks the end of the request.
        until { host.supportFragmentManager.fragments.any { it is DialogFragment } }
        assertEquals(25, server.readMessages(CondoBackend.SEED_ACCOUNT_ID).size)

        // Its OK reloads from page 1, where nothing is left unread.
        val dialog = host.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        dialog.requireView().findViewById<View>(R.id.tvOK).performClick()
        // With nothing unread after the reload, the top-right action turns off.
        until { !host.topNavRightEnabled }
        // The reload replaces the list with page 1 alone, so the count drops back from 25 to 20.
        assertEquals(20, list.adapter!!.itemCount)
    }
}
