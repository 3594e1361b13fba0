/*
 * Checks the visitor pass screen. It loads the pass and draws it as a QR code with the default
 * 30-minute validity. It sends a new validity to the server only when the edit dialog's value is
 * in range. Server state is read back directly with getVisitorPassValidity, bypassing the screen.
 */
package com.jalletia.residential.ui.main.view

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import api.UserApiService
import app.permissions.SessionStore
import app.ui.InputDialogFragment
import backend.BackendRule
import backend.CondoBackend
import backend.TestHost
import com.jalletia.parkplace.R
import com.jalletia.residential.ui.main.viewmodel.VisitorPassViewModel
import config.AppBuildConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VisitorPassFragmentTest {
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
    fun thePassShowsAsAQrCodeAndItsValidityChangesOnlyWithinTheAllowedRange() {
        val api = server.signedIn(context, sessionStore).create(UserApiService::class.java)
        val fragment = VisitorPassFragment()
        // The empty setup block sets no fields on the fragment.
        val host = TestHost.show(fragment, mapOf(VisitorPassViewModel::class.java to { VisitorPassViewModel(sessionStore, api, AppBuildConfig()) })) {}
        val view = fragment.requireView()
        until { view.findViewById<View>(R.id.layout_qr_code).visibility == View.VISIBLE }
        // A drawable on the image shows that the code was rendered.
        assertNotNull(view.findViewById<ImageView>(R.id.image_view_qr_code).drawable)
        assertTrue(view.findViewById<TextView>(R.id.text_view_validity_info).text.endsWith("30 mins"))

        // Opens the edit dialog, types the minutes and taps OK, then returns the dialog so the
        // caller can see whether it stayed open.
        fun edit(minutes: String): InputDialogFragment {
            view.findViewById<View>(R.id.btn_edit_validity).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // last picks the newest dialog, because a rejected one stays added and is still in the
            // manager when the next edit opens.
            val dialog = host.supportFragmentManager.fragments.filterIsInstance<InputDialogFragment>().last()
            dialog.requireView().findViewById<EditText>(R.id.et_input_text).setText(minutes)
            dialog.requireView().findViewById<View>(R.id.tvOK).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return dialog
        }
        val unit = CondoBackend.SEED_UNIT_ID
        // Out of the condo's range (5 to 120): the dialog stays and nothing is sent.
        assertTrue(edit("500").isAdded)
        // The server still holds the default of 30.
        assertEquals(30L, api.getVisitorPassValidity(1, unit).execute().body()!!.entity!!.duration)

        edit("45")
        // A valid value is saved, though not at once, so the test polls the server.
        until { api.getVisitorPassValidity(1, unit).execute().body()!!.entity!!.duration == 45L }
    }
}
