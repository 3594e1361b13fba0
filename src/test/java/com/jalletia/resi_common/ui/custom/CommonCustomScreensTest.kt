/*
 * Runs two common screens in ScreenHost with no injection and no view models: the full-screen web
 * page and the image zoom screen. Each test instance builds its own host, which registers only
 * nav_full_screen_web_view besides the start destination, so wentTo reads null once a screen is
 * back at the start. The web test loads the address from the arguments, feeds a tel: request to
 * the page's WebViewClient, and closes the page. The zoom test writes a small PNG, waits for it to
 * decode, dispatches a synthetic two-finger gesture and compares the matrix's x scale.
 */
package com.jalletia.resi_common.ui.custom

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.core.os.bundleOf
import backend.ScreenHost
import backend.ScreenHost.Companion.waitUntil
import com.jalletia.resi_common.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonCustomScreensTest {
    /**
     * start() sets ScreenHost.current, which HostActivity's component manager reads when the
     * screen asks for its component.
     */
    private val host = ScreenHost(emptyList(), inject = {}, viewModels = emptyMap(), destinations = listOf(R.id.nav_full_screen_web_view)).start()

    @Test
    fun fullScreenPageLoadsTheGivenAddressSendsPhoneLinksToTheDialerAndCloses() {
        val page = host.show(FullScreenWebViewFragment(), bundleOf("BUNDLE_ARGS_DIALOG_WEB_VIEW_URL" to "https://partner.example/link"))
        // Puts nav_full_screen_web_view on the back stack, so the close button has something to
        // pop.
        host.navControllers[page]!!.navigate(R.id.nav_full_screen_web_view)   // as WebViewFragment opens it
        val web = shadowOf(page.requireView().findViewById<WebView>(R.id.web_view))
        assertEquals("https://partner.example/link", web.lastLoadedUrl)

        // a phone link tapped in the page
        val webView = page.requireView().findViewById<WebView>(R.id.web_view)
        // A true result means the client handled the link itself, by starting an activity, instead
        // of loading it.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(webView, object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse("tel:+6561234567")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }))
        val dial = shadowOf(host.activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+6561234567", dial.dataString)

        page.requireView().findViewById<View>(R.id.btn_close).performClick()
        // null means the current destination is the start (id 1) again.
        assertNull(host.wentTo(page))
    }

    @Test
    fun zoomScreenShowsTheGivenImageAndAPinchEnlargesIt() {
        val file = File.createTempFile("receipt", ".png").apply { deleteOnExit() }
        // The image is a 40×40 solid red PNG written at full quality.
        file.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val zoom = host.show(ImageZoomFragment(), bundleOf("BUNDLE_ARGS_IMAGE_URL" to file.absolutePath))
        val image = zoom.requireView().findViewById<ImageView>(R.id.expanded_image)
        // waitUntil idles the looper until the drawable is set and fails after 10 s.
        waitUntil { image.drawable != null }

        val before = FloatArray(9).also { image.imageMatrix.getValues(it) }[Matrix.MSCALE_X]
        pinch(image, from = 50f, to = 250f)
        val after = FloatArray(9).also { image.imageMatrix.getValues(it) }[Matrix.MSCALE_X]
        // Each finger moves from 50 to 250 px off centre, so the spread grows from 100 to 500 px,
        // a factor of 5; the screen only has to scale past 1.5 times its starting scale.
        assertTrue("scale $before -> $after", after > before * 1.5f)
    }

    /** Two fingers on [view], moved apart horizontally from [from] to [to] pixels each side of x=300. */
    private fun pinch(view: View, from: Float, to: Float) {
        // All events share the down time t, and event times step by 10 to 16 ms, so the sequence
        // reads as one continuous gesture.
        val t = SystemClock.uptimeMillis()
        fun event(action: Int, spread: Float, pointers: Int, at: Long): MotionEvent {
            val ids = Array(pointers) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            // Pointer 0 sits at 300 − spread and pointer 1 at 300 + spread, both at y = 300.
            val coords = Array(pointers) { MotionEvent.PointerCoords().apply { x = 300f + (if (it == 0) -spread else spread); y = 300f; pressure = 1f; size = 1f } }
            return MotionEvent.obtain(t, at, action, pointers, ids, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        }
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, from, 1, t))
        // Shifting pointer index 1 into the action marks the second finger going down, and later
        // lifting.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), from, 2, t + 10))
        // Ten moves interpolate the spread; at i = 5 it is 50 + 200·5/10 = 150.
        for (i in 1..10) view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, 2, t + 10 + i * 16L))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), to, 2, t + 200))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, to, 1, t + 210))
    }
}
