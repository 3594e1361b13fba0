package com.jalletia.residential.ui.main.view

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import api.NotificationsApiService
import api.UserApiService
import app.permissions.DeviceUtils
import app.permissions.SessionStore
import backend.BackendRule
import backend.CondoBackend
import backend.TestHost
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.jalletia.parkplace.R
import com.jalletia.residential.ui.main.viewmodel.DashboardViewModel
import config.AppBuildConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuickActionsTest {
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

    private fun titles(list: RecyclerView, label: Int) = (0 until list.adapter!!.itemCount).map {
        list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(label).text.toString()
    }

    private val retrofit by lazy { server.signedIn(context, sessionStore) }

    private fun dashboard(): Pair<DashboardFragment, TestHost> {
        val fragment = DashboardFragment()
        val host = TestHost.show(fragment, mapOf(DashboardViewModel::class.java to {
            DashboardViewModel(sessionStore, retrofit.create(NotificationsApiService::class.java),
                retrofit.create(UserApiService::class.java), AppBuildConfig(), DeviceUtils())
        })) { it.sessionStore = sessionStore }
        return fragment to host
    }

    private fun asRole(role: String) {
        val user = JsonParser.parseString(sessionStore.getSecureString("SessionStore.USER_DATA")).asJsonObject
        user.add("roles", JsonArray().apply { add(role) })
        sessionStore.putSecureString("SessionStore.USER_DATA", user.toString())
    }

    @Test
    fun aResidentGetsTheNonTenantActionsAndTheRefreshSavesTheSessionAndUploadsTheToken() {
        retrofit
        sessionStore.putPlainString("SessionStore.DEVICE_TOKEN", "push-token-1")
        val (fragment, _) = dashboard()
        val view = fragment.requireView()
        val grid = view.findViewById<RecyclerView>(R.id.rv_quick_action)
        until { grid.adapter != null && grid.adapter!!.itemCount > 0 }
        assertEquals(listOf("Access", "New feedback", "Useful info", "Contacts"), titles(grid, R.id.tv_quick_action))
        assertEquals(View.GONE, view.findViewById<View>(R.id.tv_manage_actions).visibility)

        // The 25 messages of the last six months: the first in the collapsed card, the rest counted.
        until { server.deviceToken(CondoBackend.SEED_ACCOUNT_ID) != null }
        assertEquals("push-token-1", server.deviceToken(CondoBackend.SEED_ACCOUNT_ID))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.layout_collapsed_notification).visibility)
        assertEquals("24 more", view.findViewById<TextView>(R.id.btn_more_notification).text.toString())
        assertEquals("Notice 25", view.findViewById<TextView>(R.id.tv_first_notification_title).text.toString())
        assertEquals("Asia/Singapore", sessionStore.getPlainString("SessionStore.APP_TIME_ZONE"))
    }

    @Test
    fun aTenantPicksAndOrdersActionsWithinTheLimitAndTheDashboardShowsThemInThatOrder() {
        retrofit
        asRole("tenant")
        sessionStore.putPlainString("SessionStore.QUICK_ACTIONS_LIST", """["Contacts","New invite"]""")

        // Three tiles at most, one of them the fixed Access: the two saved ones fill the rest.
        val manage = ManageQuickActionsFragment()
        val host = TestHost.show(manage, emptyMap(), bundleOf("BUNDLE_ARGS_QUICK_ACTIONS_COUNT" to 3)) { it.sessionStore = sessionStore }
        val view = manage.requireView()
        val selected = view.findViewById<RecyclerView>(R.id.rv_selected_quick_action)
        val unselected = view.findViewById<RecyclerView>(R.id.rv_unselected_quick_action)
        assertEquals(listOf("Contacts", "New invite"), titles(selected, R.id.tv_quick_action_type))
        assertEquals(listOf("New visitor", "New booking", "New feedback", "Useful info"), titles(unselected, R.id.tv_quick_action_type))

        unselected.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btn_add_remove).performClick()
        assertEquals(listOf("Choose up to 3 quick actions"), host.snackbars)
        assertEquals(2, selected.adapter!!.itemCount)

        // Remove Contacts, add New booking, then drag it to the top.
        selected.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_add_remove).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        unselected.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btn_add_remove).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("New invite", "New booking"), titles(selected, R.id.tv_quick_action_type))
        QuickActionsItemTouchCallback(manage).onMove(selected,
            selected.findViewHolderForAdapterPosition(1)!!, selected.findViewHolderForAdapterPosition(0)!!)

        // Leaving now asks first and keeps the saved list.
        assertFalse(manage.goBack())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.supportFragmentManager.fragments.any { it is DialogFragment })
        assertEquals("""["Contacts","New invite"]""", sessionStore.getPlainString("SessionStore.QUICK_ACTIONS_LIST"))

        host.menuCallback!!.onButtonClick()
        assertEquals("""["New booking","New invite"]""", sessionStore.getPlainString("SessionStore.QUICK_ACTIONS_LIST"))

        val (dashboard, _) = dashboard()
        val grid = dashboard.requireView().findViewById<RecyclerView>(R.id.rv_quick_action)
        until { grid.adapter != null && grid.adapter!!.itemCount > 0 }
        assertEquals(View.VISIBLE, dashboard.requireView().findViewById<View>(R.id.tv_manage_actions).visibility)
        assertEquals(listOf("Access", "New booking", "New invite"), titles(grid, R.id.tv_quick_action))
    }
}
