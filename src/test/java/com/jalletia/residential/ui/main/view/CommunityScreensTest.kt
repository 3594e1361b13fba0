package com.jalletia.residential.ui.main.view

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import api.CommunityApiService
import api.DocumentRepository
import api.FeedbackApiService
import app.permissions.SessionStore
import backend.BackendRule
import backend.TestHost
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.jalletia.parkplace.R
import com.jalletia.residential.ui.main.viewmodel.CommunityViewModel
import com.jalletia.residential.ui.main.viewmodel.FeedbackDetailsViewModel
import com.jalletia.residential.ui.main.viewmodel.FeedbackViewModel
import com.jalletia.residential.ui.main.viewmodel.HandbookDocumentsViewModel
import com.jalletia.residential.ui.main.viewmodel.HandbookViewModel
import condo.FaultReport
import config.AppBuildConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The community page, the handbook and the feedback lists, each through its screen against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CommunityScreensTest {
    @get:Rule
    val server = BackendRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val sessionStore = SessionStore(context)
    private val retrofit by lazy { server.signedIn(context, sessionStore) }

    private fun until(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun texts(list: RecyclerView, label: Int) = (0 until list.adapter!!.itemCount).map {
        list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(label).text.toString()
    }

    @Test
    fun tenantsGetBookingsInvitesAndTheUpcomingEventsOthersTheSharedTiles() {
        val api = retrofit.create(CommunityApiService::class.java)
        val vm = mapOf(CommunityViewModel::class.java to { CommunityViewModel(sessionStore, api, AppBuildConfig()) })
        val resident = TestHost.show(CommunityFragment(), vm) { it.sessionStore = sessionStore }
        val residentView = resident.supportFragmentManager.fragments.last().requireView()
        assertEquals(listOf("Contacts", "Feedback", "Useful info"),
            texts(residentView.findViewById(R.id.rv_community_category), R.id.tv_quick_action))
        assertEquals(View.GONE, residentView.findViewById<View>(R.id.layout_upcoming_events).visibility)

        val user = JsonParser.parseString(sessionStore.getSecureString("SessionStore.USER_DATA")).asJsonObject
        user.add("roles", JsonArray().apply { add("tenant") })
        sessionStore.putSecureString("SessionStore.USER_DATA", user.toString())
        val fragment = CommunityFragment()
        TestHost.show(fragment, vm) { it.sessionStore = sessionStore }
        val view = fragment.requireView()
        assertEquals(listOf("Bookings", "Invites", "Contacts", "Feedback", "Useful info"),
            texts(view.findViewById(R.id.rv_community_category), R.id.tv_quick_action))
        // The server's upcoming events of the unit, soonest first; past ones are not among them.
        val upcoming = view.findViewById<RecyclerView>(R.id.rv_upcoming)
        until { upcoming.adapter!!.itemCount == 2 }
        assertEquals(View.GONE, view.findViewById<View>(R.id.layout_free).visibility)
        assertTrue(texts(upcoming, R.id.tv_event_details)[0].endsWith("Dinner guests"))
    }

    @Test
    fun theHandbookSplitsOffCircularsAndACategoryListsItsDocuments() {
        val api = retrofit.create(DocumentRepository::class.java)
        val handbook = HandbookFragment()
        TestHost.show(handbook, mapOf(HandbookViewModel::class.java to { HandbookViewModel(sessionStore, api, AppBuildConfig()) })) {
            it.sessionStore = sessionStore
        }
        val categories = handbook.requireView().findViewById<RecyclerView>(R.id.expandable_recycler_view)
        until { categories.adapter != null }
        assertEquals(View.VISIBLE, handbook.requireView().findViewById<View>(R.id.tv_circulars).visibility)
        assertEquals(2, categories.adapter!!.itemCount)

        val houseRules = api.getHandbook(1, "A").execute().body()!!.entities.first { it.name == "House rules" }
        val documents = HandbookDocumentsFragment()
        TestHost.show(documents, mapOf(HandbookDocumentsViewModel::class.java to { HandbookDocumentsViewModel(sessionStore, api, AppBuildConfig()) }),
            bundleOf("BUNDLE_ARGS_DOCUMENT_ID" to """[{"first":${houseRules.id},"second":"House rules"}]""")) {
            it.sessionStore = sessionStore
            it.config = AppBuildConfig()
        }
        val list = documents.requireView().findViewById<RecyclerView>(R.id.rv_list)
        until { list.adapter != null && list.adapter!!.itemCount == 1 }
        assertEquals(listOf("House rules 2026"), texts(list, R.id.tv_caption))
    }

    @Test
    fun activeAndHistoryTabsListTheResidentsReportsAndDetailsShowTheRectification() {
        val api = retrofit.create(FeedbackApiService::class.java)
        val vm = mapOf(FeedbackViewModel::class.java to { FeedbackViewModel(sessionStore, api, AppBuildConfig()) })
        val active = FeedbackListFragment()
        TestHost.show(active, vm, bundleOf("BUNDLE_ARGS_LIST_PAGE" to 0)) { it.sessionStore = sessionStore }
        val activeList = active.requireView().findViewById<RecyclerView>(R.id.rv_list)
        until { activeList.adapter!!.itemCount == 1 }
        assertEquals(listOf("Lift"), texts(activeList, R.id.tv_subject))

        val history = FeedbackListFragment()
        TestHost.show(history, vm, bundleOf("BUNDLE_ARGS_LIST_PAGE" to 1)) { it.sessionStore = sessionStore }
        val historyList = history.requireView().findViewById<RecyclerView>(R.id.rv_list)
        until { historyList.adapter!!.itemCount == 1 }
        val closed = historyList.findViewHolderForAdapterPosition(0)!!
        assertEquals("Plumbing", closed.itemView.findViewById<TextView>(R.id.tv_subject).text.toString())

        val closedId = api.getFeedbackList(1, "resident1", false).execute().body()!!.entities.single().id
        val details = FeedbackDetailsFragment()
        TestHost.show(details, mapOf(FeedbackDetailsViewModel::class.java to { FeedbackDetailsViewModel(api, AppBuildConfig()) }),
            bundleOf(FeedbackDetailsFragment.BUNDLE_ARGS_FEEDBACK_ID to closedId)) { it.sessionStore = sessionStore }
        val view = details.requireView()
        until { view.findViewById<TextView>(R.id.tv_reference).text.isNotEmpty() }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tv_remarks).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.layout_rectified).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.layout_uploaded).visibility)
    }
}
