package com.jalletia.residential.ui.main.view

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import api.FeedbackApiService
import app.permissions.SessionStore
import backend.BackendRule
import backend.TestHost
import com.jalletia.parkplace.R
import com.jalletia.residential.ui.main.viewmodel.NewFeedbackViewModel
import config.AppBuildConfig
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertArrayEquals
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

    private fun until(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun aReportWithItsPhotoReachesTheServerOnlyOnceTheFormIsFilled() {
        val api = server.signedIn(context, sessionStore).create(FeedbackApiService::class.java)
        val fragment = NewFeedbackFragment()
        val host = TestHost.show(fragment, mapOf(NewFeedbackViewModel::class.java to { NewFeedbackViewModel(sessionStore, api, AppBuildConfig()) })) {
            it.sessionStore = sessionStore
        }
        val view = fragment.requireView()
        val subject = view.findViewById<AutoCompleteTextView>(R.id.spinner_feedback)

        // The subjects come from the condo's FAULT_REPORT_SUBJECT setting, not the built-in list.
        until { subject.adapter != null && subject.adapter.count == 4 }
        assertEquals("Lift", subject.adapter.getItem(2))

        // Submitting an empty form only warns.
        val before = server.faultReports().size
        view.findViewById<View>(R.id.tv_submit).performClick()
        assertEquals(listOf(context.getString(R.string.feedback_empty_values)), host.snackbars)
        assertEquals(before, server.faultReports().size)

        subject.setText("Lift", false)
        view.findViewById<EditText>(R.id.et_detail).setText("The lift door sticks")
        view.findViewById<View>(R.id.gallery_layout).performClick()
        val photo = File(context.cacheDir, "door.jpg").also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        host.imageCallback!!.onImageReady(photo, Uri.fromFile(photo))
        until { view.findViewById<View>(R.id.tv_submit).alpha == 1f }
        assertEquals(View.GONE, view.findViewById<View>(R.id.upload_image_layout).visibility)

        view.findViewById<View>(R.id.tv_submit).performClick()
        until { view.findViewById<View>(R.id.submitted_feedback_layout).visibility == View.VISIBLE }
        assertEquals(before + 1, server.faultReports().size)
        val report = server.faultReports().last()
        assertEquals("Lift", report.get("subject").asString)
        assertEquals("The lift door sticks", report.get("description").asString)
        assertEquals("100", report.get("condoUnitId").asString)
        val attachment = report.getAsJsonArray("attachments").single().asJsonObject
        assertArrayEquals(photo.readBytes(), server.uploadedPhoto(attachment.get("filePath").asString))
        assertEquals(context.getString(R.string.feedback_thank_desc, report.get("serialNo").asString),
            view.findViewById<TextView>(R.id.tv_feedback_submitted).text.toString())
    }
}
