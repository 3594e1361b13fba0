/*
 * Opens the quick-actions manager with two saved choices and a limit of three, and checks that
 * adding a third choice is refused with a snackbar. titles reads each row's label by adapter
 * position. findViewHolderForAdapterPosition gives null for a row that is not laid out, so the !!
 * fails if a list does not show all its rows.
 */
package com.jalletia.residential.ui.main.view

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.permissions.SessionStore
import backend.BackendRule
import backend.TestHost
import com.jalletia.parkplace.R
import org.junit.Assert.assertEquals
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

    private fun titles(list: RecyclerView, label: Int) = (0 until list.adapter!!.itemCount).map {
        list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(label).text.toString()
    }

    @Test
    fun noMoreActionsArePickedThanTheLimitLeavesBesideTheFixedOnes() {
        server.signedIn(context, sessionStore)
        // The choices are saved as a JSON array before the screen opens, so it starts with these
        // two selected.
        sessionStore.putPlainString("SessionStore.QUICK_ACTIONS_LIST", """["Contacts","New invite"]""")

        // Three tiles at most, one of them the fixed Access: the two saved ones fill the rest.
        val manage = ManageQuickActionsFragment()
        // No view models are needed, so the factory map is empty; the limit comes in through the
        // bundle.
        val host = TestHost.show(manage, emptyMap(), bundleOf("BUNDLE_ARGS_QUICK_ACTIONS_COUNT" to 3)) { it.sessionStore = sessionStore }
        val view = manage.requireView()
        val selected = view.findViewById<RecyclerView>(R.id.rv_selected_quick_action)
        val unselected = view.findViewById<RecyclerView>(R.id.rv_unselected_quick_action)
        assertEquals(listOf("Contacts", "New invite"), titles(selected, R.id.tv_quick_action_type))
        assertEquals(listOf("New visitor", "New booking", "New feedback", "Useful info"), titles(unselected, R.id.tv_quick_action_type))

        // Adds the second unselected action, New booking.
        unselected.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.btn_add_remove).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Choose up to 3 quick actions"), host.snackbars)
        // The refused action is not added, so two stay selected.
        assertEquals(2, selected.adapter!!.itemCount)
    }
}
