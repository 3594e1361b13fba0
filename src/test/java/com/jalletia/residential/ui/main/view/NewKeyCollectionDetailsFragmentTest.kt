/*
 * Robolectric tests for the two key-collection detail screens, run against the backend rule's
 * server. Each test signs in through the rule and builds a KeyCollectionApiService on that
 * session. It then shows the fragment through TestHost with a view-model factory map, bundle
 * arguments and a setup block that hands the fragment the shared SessionStore. Results reach the
 * views later, so until polls a condition and drains the main looper between checks. Outcomes are
 * read back from the server's own record of the single seeded collection, or from the intent the
 * screen starts.
 */
package com.jalletia.residential.ui.main.view

import android.content.Context
import android.os.Looper
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import api.KeyCollectionApiService
import app.permissions.SessionStore
import backend.BackendRule
import backend.TestHost
import com.jalletia.parkplace.R
import com.jalletia.residential.ui.main.viewmodel.KeyCollectionDetailsViewModel
import com.jalletia.residential.ui.main.viewmodel.NewKeyCollectionDetailsViewModel
import config.AppBuildConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewKeyCollectionDetailsFragmentTest {
    /**
     * The annotation targets the getter so JUnit finds the rule through a public method; the rule
     * wraps every test in this class.
     */
    @get:Rule
    val server = BackendRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * One store is shared by signedIn, the view model and the fragment, so all of them read the
     * same signed-in session.
     */
    private val sessionStore = SessionStore(context)

    private fun until(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            // This is checked only while the condition is false, so a condition that already holds
            // returns at once; after ten seconds the test fails with this message.
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            // A short pause lets work on other threads finish before the next check.
            Thread.sleep(5)
        }
    }

    @Test
    fun theChosenTimeSlotIsBookedForTheAuthorisedCollectorOnceTheirFieldsAreFilled() {
        val api = server.signedIn(context, sessionStore).create(KeyCollectionApiService::class.java)
        val config = AppBuildConfig()
        val collection = server.keyCollections().single()
        val id = collection.get("id").asLong
        // The calls run synchronously through execute(); first throws if no date is available.
        val day = api.getCollectionDates(config.condoId, id).execute().body()!!.entities!!.first { it.available }
        // available is compared with true, so a slot whose availability is null counts as
        // unavailable.
        val slot = api.getTimeSlots(config.condoId, id, day.date!!).execute().body()!!.entities!!.first { it.available == true }

        val fragment = NewKeyCollectionDetailsFragment()
        // The host builds the view model from this factory, so the screen uses the test's store,
        // API and config.
        TestHost.show(fragment, mapOf(NewKeyCollectionDetailsViewModel::class.java to {
            NewKeyCollectionDetailsViewModel(sessionStore, api, config)
        }), bundleOf("BUNDLE_ARGS_KEY_COLLECTION_ID" to id, "BUNDLE_ARGS_KEY_COLLECTION_TIME_SLOT" to slot)) { it.sessionStore = sessionStore }
        val view = fragment.requireView()
        // The help text filling in shows that the screen has loaded its data.
        until { view.findViewById<android.widget.TextView>(R.id.tv_help_contact).text.contains("concierge@example.com") }

        view.findViewById<android.view.View>(R.id.checkbox_authorization).performClick()
        view.findViewById<EditText>(R.id.et_authorised_name).setText("Sam Agent")
        view.findViewById<EditText>(R.id.et_authorised_nric).setText("S1234567D")
        view.findViewById<android.view.View>(R.id.tv_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With the mobile number still empty, Next sends nothing, so the server record stays
        // unbooked.
        assertEquals("PENDING_BOOKING", server.keyCollections().single().get("status").asString)

        view.findViewById<EditText>(R.id.et_authorised_mobile_no).setText("98765432")
        view.findViewById<android.view.View>(R.id.tv_next).performClick()
        // Only after the mobile number is filled does the server move the collection to
        // PENDING_COLLECTION.
        until { server.keyCollections().single().get("status").asString == "PENDING_COLLECTION" }
        val booked = server.keyCollections().single()
        // The booked record keeps the chosen slot's start, the OTHERS role and the NRIC typed into
        // the form.
        assertEquals(slot.from, booked.get("from").asLong)
        assertEquals("OTHERS", booked.get("role").asString)
        assertEquals("S1234567D", booked.get("nric").asString)
    }

    @Test
    fun theDetailsScreensHelpTextDialsTheConciergesNumber() {
        val api = server.signedIn(context, sessionStore).create(KeyCollectionApiService::class.java)
        val fragment = KeyCollectionDetailsFragment()
        val host = TestHost.show(fragment, mapOf(KeyCollectionDetailsViewModel::class.java to {
            KeyCollectionDetailsViewModel(sessionStore, api, AppBuildConfig())
        }), bundleOf("BUNDLE_ARGS_KEY_COLLECTION_ID" to server.keyCollections().single().get("id").asLong)) {
            it.sessionStore = sessionStore
            // Unlike the new-collection screen, this fragment is also given a build config in its
            // setup block.
            it.buildConfig = AppBuildConfig()
        }
        val help = fragment.requireView().findViewById<android.widget.TextView>(R.id.tv_help_contact)
        until { help.text.contains("concierge@example.com") }

        help.performClick()
        // The click starts an activity whose data is a tel: URI of the concierge's number;
        // shadowOf(host) hands back that intent.
        assertEquals("tel:+6560000000", shadowOf(host).nextStartedActivity.dataString)
    }
}
