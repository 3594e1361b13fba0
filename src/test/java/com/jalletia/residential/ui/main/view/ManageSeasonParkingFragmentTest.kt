/*
 * Fills in ManageSeasonParkingFragment, hosted by TestHost, against the signed-in backend. It
 * checks that submitting sends nothing until an IU photo is chosen, and then sends exactly one
 * application carrying that photo. The view model factory passed to TestHost.show uses the same
 * SessionStore and SeasonParkingApiService, and the setup block gives the fragment that
 * SessionStore. until pumps the main looper between short real sleeps. The photo reaches the
 * fragment through host.imageCallback, and the server's stored applications are compared by count
 * before and after.
 */
package com.jalletia.residential.ui.main.view

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import api.SeasonParkingApiService
import app.permissions.SessionStore
import backend.BackendRule
import backend.TestHost
import com.jalletia.parkplace.R
import com.jalletia.residential.ui.main.viewmodel.ManageSeasonParkingViewModel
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
class ManageSeasonParkingFragmentTest {
    @get:Rule
    val server = BackendRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val sessionStore = SessionStore(context)

    /**
     * Idles the main looper, then sleeps 5 ms, until check passes, failing with "timed out" after
     * ten seconds; check runs on the test thread between idles.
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
    fun aNewApplicationWithItsIuPhotoReachesTheServerOnceEveryFieldIsFilled() {
        val api = server.signedIn(context, sessionStore).create(SeasonParkingApiService::class.java)
        val fragment = ManageSeasonParkingFragment()
        val host = TestHost.show(fragment, mapOf(ManageSeasonParkingViewModel::class.java to {
            ManageSeasonParkingViewModel(sessionStore, api, AppBuildConfig())
        })) { it.sessionStore = sessionStore }
        val view = fragment.requireView()
        val type = view.findViewById<AutoCompleteTextView>(R.id.spinner_application_type)
        until { (type.adapter?.count ?: 0) > 0 }
        // Exactly two application types must be offered once the list has loaded.
        assertEquals(2, type.adapter.count)

        val before = server.seasonParkings().size
        view.findViewById<View>(R.id.checkbox_t_and_c).performClick()
        // The false argument sets the dropdown text without filtering, so no suggestion popup
        // opens.
        type.setText("NEW", false)
        view.findViewById<AutoCompleteTextView>(R.id.spinner_vehicle_type).setText("Car", false)
        for ((id, text) in listOf(R.id.et_name to "Alex Resident", R.id.et_contact_no_hand_phone to "91234567",
                R.id.et_vehicle_reg_no to "SGX9876B", R.id.et_vehicle_iu_no to "1122334455",
                R.id.et_vehicle_make_model to "Sedan", R.id.et_vehicle_color to "Blue"))
            view.findViewById<EditText>(id).setText(text)
        view.findViewById<View>(R.id.tv_submit).performClick()
        // With every field filled but no IU photo, submitting must add nothing on the server.
        assertEquals(before, server.seasonParkings().size)

        view.findViewById<View>(R.id.gallery_layout).performClick()
        // A 4×4 RGB JPEG is written to the cache directory, so there are real bytes to compare
        // after the upload.
        val photo = File(context.cacheDir, "iu.jpg").also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        host.imageCallback!!.onImageReady(photo, Uri.fromFile(photo))
        // The submit button's alpha reaching 1 is the signal here that the form counts as
        // complete.
        until { view.findViewById<View>(R.id.tv_submit).alpha == 1f }
        view.findViewById<View>(R.id.tv_submit).performClick()
        until { server.seasonParkings().size == before + 1 }
        val application = server.seasonParkings().last()
        assertEquals("SGX9876B", application.get("vehicleNo").asString)
        // The vehicle type chosen as "Car" reaches the server as CAR.
        assertEquals("CAR", application.get("vehicleType").asString)
        val iu = application.getAsJsonArray("vehicleIuImages").single().asJsonObject
        // The photo travels as Base64 in filePath; decoding it must give back the file's exact
        // bytes.
        assertArrayEquals(photo.readBytes(), Base64.decode(iu.get("filePath").asString, Base64.DEFAULT))
    }
}
