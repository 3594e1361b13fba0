package com.jalletia.resi_common.ui.base

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import callback.ImageCallback
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A screen's photo: the host's gallery hands back a copy of the picked image, its camera the file it wrote to. */
@RunWith(RobolectricTestRunner::class)
class BaseActivityPickersTest {
    class Host : BaseActivity() {
        override fun inject() {}
    }

    @Test
    fun theGalleryGivesACopyOfThePickedImageAndTheCameraItsOwnFile() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val images = mutableListOf<Pair<File, Uri>>()
        val callback = ImageCallback { file, uri -> images.add(file to uri) }

        host.launchGallery(callback, true)
        val pick = shadowOf(host).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        assertEquals("image/*", pick.intent.type)
        val picked = File.createTempFile("photo", ".jpg").apply { writeText("pixels") }
        // Feeding the result for the same intent routes it to the activity's pending gallery
        // request.
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        assertEquals("pixels", images.single().first.readText())
        assertEquals(Uri.fromFile(picked), images.single().second)

        host.launchCamera(callback)
        val shot = shadowOf(host).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.action)
        shadowOf(host).receiveResult(shot.intent, Activity.RESULT_OK, null)
        assertEquals(shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT), images.last().second)
        assertEquals(File(host.cacheDir, "picked"), images.last().first.parentFile)
    }
}
