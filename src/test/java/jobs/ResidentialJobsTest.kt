/*
 * Runs the residential screens after AppStart.signIn. In these tests the role decides which quick
 * actions and community categories show: primary, the default, gets fewer entries than tenant.
 * Steps tap by visible text through AppStart.tap or by id through the local tap. They then check
 * the nav destination or poll with `until` while lists and details load from `backend`. Push
 * messages are built as firebase-messaging bundles and fed to MyFirebaseMessagingService. The
 * notification's content intent is then delivered to the running activity with
 * callActivityOnNewIntent. Device tokens, read receipts, fault reports and uploaded photos are
 * read back from `backend` to confirm what reached the server.
 */
package jobs

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.AppStart
import backend.AppStart.tap
import backend.AppStart.until
import backend.AppTest
import backend.CondoBackend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.jalletia.parkplace.R
import com.jalletia.residential.data.service.MyFirebaseMessagingService
import com.jalletia.residential.ui.main.dialog.NotificationDialogFragment
import com.jalletia.residential.ui.main.view.MainActivity
import com.jalletia.residential.ui.main.view.QuickActionsItemTouchCallback
import com.jalletia.residential.ui.main.view.ManageQuickActionsFragment
import com.jalletia.residential.ui.main.viewmodel.NotificationDetailsViewModel
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowInstrumentation

/** The residential jobs (dashboard, quick actions, community, notifications, push, feedback, handbook) as a resident runs them. */
class ResidentialJobsTest : AppTest() {
    /**
     * Declared before `main`, but the getter reads `main` only when called, after start has set
     * it.
     */
    private val nav get() = AppStart.navController(main)
    private lateinit var main: MainActivity

    /**
     * AppStart.signIn saves the session for the role; the launch after it opens on the dashboard.
     */
    private fun start(role: String = "primary") {
        AppStart.signIn(backend, role)
        main = AppStart.launch(backend)
    }

    /**
     * Overloads the imported tap(String): this one clicks by view id and idles the same way.
     */
    private fun tap(id: Int) {
        main.findViewById<View>(id).performClick()
        AppStart.idle(300)
    }

    /**
     * Reads one holder per adapter position, and a position with no laid-out holder throws on !!,
     * so every row of the list must be on screen.
     */
    private fun titles(list: RecyclerView, label: Int) = (0 until list.adapter!!.itemCount).map {
        list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(label).text.toString()
    }

    private fun texts() = AppStart.visibleTexts(main)

    @Test
    fun dashboard() {
        AppStart.signIn(backend)
        // The push service's new token (its store injected by the service component) goes up on the dashboard's load.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("push-token-1")
        // The saved user data is stale (another role): the dashboard's session refresh saves the server's.
        val stale = AppStart.sessionStore.getSecureString("SessionStore.USER_DATA")!!.replace("\"primary\"", "\"principal\"")
        AppStart.sessionStore.putSecureString("SessionStore.USER_DATA", stale)
        main = AppStart.launch(backend)
        // The token goes up only after the dashboard loads, so this waits for the server to store
        // it.
        until { backend.deviceToken(CondoBackend.SEED_ACCOUNT_ID) != null }
        assertEquals("push-token-1", backend.deviceToken(CondoBackend.SEED_ACCOUNT_ID))
        // The roles are back to "primary", so the refresh overwrote the stale copy.
        assertEquals(listOf("primary"), AppStart.sessionStore.getUserData()!!.roles)
        assertEquals("Asia/Singapore", AppStart.sessionStore.getPlainString("SessionStore.APP_TIME_ZONE"))

        // The notifications card: the newest of the 25, the rest counted; a resident's actions.
        assertTrue(texts().containsAll(listOf("Notifications (25)", "Notice 25", "24 more")))
        // The primary role's four quick actions, in order.
        assertEquals(listOf("Access", "New feedback", "Useful info", "Contacts"),
            titles(main.findViewById(R.id.rv_quick_action), R.id.tv_quick_action))
        // A primary resident gets no button to manage quick actions.
        assertEquals(View.GONE, main.findViewById<View>(R.id.tv_manage_actions).visibility)

        tap("Useful info")
        assertEquals(R.id.nav_handbook, nav.currentDestination?.id)
        // Back returns to the dashboard before its profile button is tapped.
        main.onBackPressedDispatcher.onBackPressed()
        AppStart.idle(300)
        // The app bar's right button is the profile.
        tap("My Profile")
        assertEquals(R.id.dest_profile, nav.currentDestination?.id)
    }

    @Test
    fun manageQuickActions() {
        start("tenant")
        // A tenant starts with five actions; Access is shown first.
        assertEquals(listOf("Access", "New invite", "New booking", "New feedback", "Useful info"),
            titles(main.findViewById(R.id.rv_quick_action), R.id.tv_quick_action))
        tap(R.id.tv_manage_actions)
        assertEquals(R.id.dest_manage_quick_actions, nav.currentDestination?.id)
        val selected = main.findViewById<RecyclerView>(R.id.rv_selected_quick_action)
        val unselected = main.findViewById<RecyclerView>(R.id.rv_unselected_quick_action)
        fun add(name: String) {
            // The row index of the name in the unselected list; a name not there gives -1, and the
            // holder lookup then throws on !!.
            val row = titles(unselected, R.id.tv_quick_action_type).indexOf(name)
            unselected.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.btn_add_remove).performClick()
            AppStart.idle(100)
        }
        add("Contacts")
        add("New visitor")
        // Drag New visitor above Contacts (the handle's drag ends in this move).
        val fragment = main.supportFragmentManager.findFragmentById(R.id.main_container)!!
            .childFragmentManager.primaryNavigationFragment as ManageQuickActionsFragment
        // onMove is called directly with the holders at 1 and 0, standing in for the drag; it
        // reorders the selected list at once.
        QuickActionsItemTouchCallback(fragment).onMove(selected,
            selected.findViewHolderForAdapterPosition(1)!!, selected.findViewHolderForAdapterPosition(0)!!)
        assertEquals(listOf("New visitor", "Contacts"), titles(selected, R.id.tv_quick_action_type))

        // Leaving unsaved asks first.
        main.onBackPressedDispatcher.onBackPressed()
        AppStart.idle(300)
        // The confirmation must be the only DialogFragment shown.
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireView()
        assertTrue(AppStart.visibleTexts(dialog).contains(main.getString(R.string.unsaved_changes)))
        // Answering no keeps the manage screen, whose Save is tapped next.
        tap(main.getString(R.string.no))
        tap("Save")
        assertEquals(R.id.dest_dashboard, nav.currentDestination?.id)
        // After saving, the dashboard holds 3 actions: Access plus the two added, in the dragged
        // order.
        until { main.findViewById<RecyclerView>(R.id.rv_quick_action).adapter?.itemCount == 3 }
        assertEquals(listOf("Access", "New visitor", "Contacts"),
            titles(main.findViewById(R.id.rv_quick_action), R.id.tv_quick_action))
        tap("New visitor")
        // A saved quick action opens its own screen from the dashboard.
        assertEquals(R.id.nav_new_frequent_visitor, nav.currentDestination?.id)
    }

    @Test
    fun community() {
        start("tenant")
        // The tab is chosen by setting the bottom bar's selected id, the same as a tap on it.
        main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.dest_community
        AppStart.idle()
        assertEquals(R.id.dest_community, nav.currentDestination?.id)
        // A tenant sees all five community categories.
        assertEquals(listOf("Bookings", "Invites", "Contacts", "Feedback", "Useful info"),
            titles(main.findViewById(R.id.rv_community_category), R.id.tv_quick_action))
        // Nothing booked or invited yet: no upcoming events.
        until { main.findViewById<View>(R.id.layout_free).isShown }
        // The upcoming list is empty while the free layout shows.
        assertEquals(0, main.findViewById<RecyclerView>(R.id.rv_upcoming).adapter?.itemCount)
        // Contacts: the estate's page, which the web page hands to the full-screen view (another site).
        tap("Contacts")
        // The URL is read from the arguments the new back stack entry got.
        assertEquals("https://community.example/estate/contacts?block=A",
            nav.currentBackStackEntry?.arguments?.getString("BUNDLE_ARGS_DIALOG_WEB_VIEW_URL"))
    }

    @Test
    fun notificationsListAndDetails() {
        start()
        tap(R.id.tv_notification_view_all)
        assertEquals(R.id.dest_notification_list, nav.currentDestination?.id)
        val list = main.findViewById<RecyclerView>(R.id.rv_list)
        // The list holds 20 of the 25 notices the dashboard counts.
        until { list.adapter?.itemCount == 20 }
        tap("Notice 24")
        assertEquals(R.id.dest_notification_details, nav.currentDestination?.id)
        until { texts().contains("Details of notice 24.") }
        val read = backend.readMessages(CondoBackend.SEED_ACCOUNT_ID)
        // Opening one notice's details marks just that one read on the server.
        assertEquals(1, read.size)

        // Mark all read: the server has every listed message read.
        main.onBackPressedDispatcher.onBackPressed()
        AppStart.idle(300)
        assertEquals(R.id.dest_notification_list, nav.currentDestination?.id)
        until { main.findViewById<RecyclerView>(R.id.rv_list).adapter?.itemCount == 20 }
        tap("Mark all read")
        // Mark all read reaches the server for all 20 listed messages, not for all 25.
        until { backend.readMessages(CondoBackend.SEED_ACCOUNT_ID).size == 20 }
    }

    /** A push as firebase-messaging hands it to the app's service; gives the notification's intent (its tap). */
    private fun push(title: String?, body: String, id: String): Intent {
        val manager = main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Snapshot of the notifications before the push, so the new one can be found as the single
        // one missing from it.
        val before = shadowOf(manager).allNotifications
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            if (title != null) putString("gcm.notification.title", title)
            putString("gcm.notification.body", body)
            putString("id", id)
            putString("pushMessageType", "ANNOUNCEMENT")
        }))
        val notification = shadowOf(manager).allNotifications.single { it !in before }
        // With no title in the push, the notification is titled with the app name.
        assertEquals(title ?: main.getString(R.string.app_name), shadowOf(notification).contentTitle)
        // The intent kept inside the notification's PendingIntent, which a tap would send.
        return shadowOf(notification.contentIntent).savedIntent
    }

    @Test
    fun pushMessageToNotificationAndDialog() {
        start()
        val tapped = push("Water cut", "No water from 9 to 11", "0")
        // Tapping opens MainActivity and carries the push type as an extra.
        assertEquals(MainActivity::class.java.name, tapped.component?.className)
        assertEquals("ANNOUNCEMENT", tapped.getStringExtra("BUNDLE_ARGS_NOTIFICATION_TYPE"))

        // The tap reaches the running main activity (single top), which shows the message as it came.
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(main, tapped)
        AppStart.idle(300)
        fun dialog() = main.supportFragmentManager.fragments.filterIsInstance<NotificationDialogFragment>().single().requireView()
        fun shownMessage() = listOf(R.id.tv_title, R.id.tv_message).map { dialog().findViewById<TextView>(it).text.toString() }
        // A push with a title is shown exactly as it came, without asking the server.
        assertEquals(listOf("Water cut", "No water from 9 to 11"), shownMessage())
        dialog().findViewById<View>(R.id.btn_ok).performClick()
        AppStart.idle(300)

        // One without a title is loaded by its id, and so read on the server.
        val id = backend.messageId("Notice 3")
        // The id goes in as text, as push data fields are strings.
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(main, push(null, "A notice", "$id"))
        AppStart.idle(300)
        // The fetched title and details replace the pushed body once the server answers.
        until { shownMessage() == listOf("Notice 3", "Details of notice 3.") }
        // Loading the message by its id marks it read on the server.
        assertTrue(id in backend.readMessages(CondoBackend.SEED_ACCOUNT_ID))
    }

    @Test
    fun feedback() {
        start()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.dest_community
        AppStart.idle()
        // A primary resident has three community categories, against a tenant's five.
        assertEquals(listOf("Contacts", "Feedback", "Useful info"),
            titles(main.findViewById(R.id.rv_community_category), R.id.tv_quick_action))
        tap("Feedback")
        assertEquals(R.id.dest_feedback, nav.currentDestination?.id)
        tap("Lift")
        assertEquals(R.id.dest_feedback_details, nav.currentDestination?.id)
        until { texts().contains("Lift B makes a noise") }
        main.onBackPressedDispatcher.onBackPressed()
        AppStart.idle(300)

        // A new report with a photo from the gallery.
        tap("New")
        assertEquals(R.id.nav_new_feedback, nav.currentDestination?.id)
        val subject = main.findViewById<AutoCompleteTextView>(R.id.spinner_feedback)
        // Waits until all 4 subjects have loaded into the dropdown before choosing one.
        until { subject.adapter?.count == 4 }
        // Passing false sets the text without filtering the dropdown.
        subject.setText("Lift", false)
        main.findViewById<EditText>(R.id.et_detail).setText("The lift door sticks")
        tap(R.id.gallery_layout)
        // Tapping the gallery starts a pick for a result; its intent is kept so a result can be
        // returned to it.
        val pick = shadowOf(main).nextStartedActivityForResult.intent
        val photo = Uri.parse("content://gallery.test/1")
        // A 4 by 4 ARGB bitmap compressed to PNG, so the upload can be compared byte for byte.
        val bytes = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // The content resolver hands these bytes to the app when it opens the picked URI.
        shadowOf(main.contentResolver).registerInputStream(photo, ByteArrayInputStream(bytes))
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(photo))
        AppStart.idle(300)
        // Counted before submitting, so exactly one new report is expected.
        val before = backend.faultReports().size
        tap(R.id.tv_submit)
        until { backend.faultReports().size == before + 1 }
        val report = backend.faultReports().last()
        assertEquals(listOf("Lift", "The lift door sticks"), listOf("subject", "description").map { report.get(it).asString })
        val attachment = report.getAsJsonArray("attachments").single().asJsonObject
        // The server's stored photo must be the same bytes the gallery gave.
        assertTrue(bytes.contentEquals(backend.uploadedPhoto(attachment.get("filePath").asString)))
        until { main.findViewById<View>(R.id.submitted_feedback_layout).isShown }

        // Its details show the photo as the server keeps it.
        tap(R.id.tv_close)
        assertEquals(R.id.dest_feedback, nav.currentDestination?.id)
        // The new report is found in the list by its serial number.
        tap(report.get("serialNo").asString)
        until { texts().contains("The lift door sticks") }
        val photos = main.findViewById<RecyclerView>(R.id.rv_uploaded)
        // Waits for the first attachment row's image to be set, which shows the stored photo
        // loaded.
        until { photos.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<ImageView>(R.id.img_attachment)?.drawable != null }
        main.onBackPressedDispatcher.onBackPressed()
        AppStart.idle(300)

        // The history tab: a closed report, with what was done about it.
        tap(main.getString(R.string.feedback_history))
        tap("Plumbing")
        until { main.findViewById<View>(R.id.layout_rectified).isShown }
        // A closed report's remarks appear through the feedback_remarks format.
        assertEquals(main.getString(R.string.feedback_remarks, "Washer replaced"), main.findViewById<TextView>(R.id.tv_remarks).text.toString())
    }

    @Test
    fun handbook() {
        start()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.dest_community
        AppStart.idle()
        tap("Useful info")
        assertEquals(R.id.nav_handbook, nav.currentDestination?.id)
        // Both handbook entries have loaded before Circulars is opened.
        until { texts().containsAll(listOf("House rules", "Renovation guide")) }
        tap(R.id.tv_circulars)
        assertEquals(R.id.dest_handbook_documents, nav.currentDestination?.id)
        tap("Circulars 2026")
        // The document opens outside the app with ACTION_VIEW, so it is read from the
        // application's started activities.
        val opened = shadowOf(AppStart.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!.startsWith("https://residence.example/files/"))
        main.onBackPressedDispatcher.onBackPressed()
        AppStart.idle(300)
        tap("House rules")
        // House rules opens in the app and shows its title.
        until { texts().contains("House rules 2026") }
    }

    @Test
    fun aQuickActionDraggedDownPastSeveralRowsLandsWhereItIsDropped() {
        start("tenant")
        tap(R.id.tv_manage_actions)
        val selected = main.findViewById<RecyclerView>(R.id.rv_selected_quick_action)
        val unselected = main.findViewById<RecyclerView>(R.id.rv_unselected_quick_action)
        // Added in this order, the selected list reads Contacts, New visitor, New feedback.
        for (name in listOf("Contacts", "New visitor", "New feedback")) {
            val row = titles(unselected, R.id.tv_quick_action_type).indexOf(name)
            unselected.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.btn_add_remove).performClick()
            AppStart.idle(100)
        }
        // A fast drag of the first row straight onto the third.
        val fragment = main.supportFragmentManager.findFragmentById(R.id.main_container)!!
            .childFragmentManager.primaryNavigationFragment as ManageQuickActionsFragment
        // Moving position 0 onto 2 in one call: Contacts leaves the top and lands last, giving New
        // visitor, New feedback, Contacts.
        QuickActionsItemTouchCallback(fragment).onMove(selected,
            selected.findViewHolderForAdapterPosition(0)!!, selected.findViewHolderForAdapterPosition(2)!!)
        AppStart.idle(100)
        assertEquals(listOf("New visitor", "New feedback", "Contacts"), titles(selected, R.id.tv_quick_action_type))
        tap("Save")
        // 4 rows: Access followed by the three saved actions.
        until { main.findViewById<RecyclerView>(R.id.rv_quick_action).adapter?.itemCount == 4 }
        assertEquals(listOf("Access", "New visitor", "New feedback", "Contacts"),
            titles(main.findViewById(R.id.rv_quick_action), R.id.tv_quick_action))
    }

    @Test
    fun aPushedMessageStaysShownWhenTheServerNoLongerHasIt() {
        start()
        // No title, so the dialog asks the server for the message, which no longer has it.
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(main, push(null, "Lift closed today", "999999"))
        AppStart.idle(300)
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<NotificationDialogFragment>().single()
        // The NotificationDetailsViewModel looked up with the dialog as owner.
        val details = ViewModelProvider(dialog)[NotificationDetailsViewModel::class.java]
        // A result value appears even when the server lacks the message; only then is the text
        // read.
        until { details.result.value != null }
        AppStart.idle(100)
        // The pushed body stays on screen when the fetch finds nothing.
        assertEquals("Lift closed today", dialog.requireView().findViewById<TextView>(R.id.tv_message).text.toString())
    }
}
