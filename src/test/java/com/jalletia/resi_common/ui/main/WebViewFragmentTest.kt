/*
 * Shows WebViewFragment in ScreenHost, with its session store and config injected through the
 * generated members injector. A page from another site is not loaded in place: during show, the
 * screen navigates to nav_full_screen_web_view and passes the address on under the dialog key.
 * loadWebpage returns true for a link it handles itself, such as a tel: link, which it starts as a
 * dial intent. It returns false for an address on the configured backend's host.
 */
package com.jalletia.resi_common.ui.main

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.config.AppConfig
import app.permissions.SessionStore
import backend.ScreenHost
import com.jalletia.resi_common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewFragmentTest {
    private val store = SessionStore(ApplicationProvider.getApplicationContext<Context>())

    @Test
    fun linksOfOtherSitesOpenFullScreenPhoneLinksTheDialerAndTheAppsOwnSiteStays() {
        val host = ScreenHost(
            listOf(WebViewFragment_GeneratedInjector::class.java),
            inject = { f ->
                WebViewFragment_MembersInjector.injectSessionStore(f as WebViewFragment, store)
                WebViewFragment_MembersInjector.injectConfig(f, AppConfig())
            },
            viewModels = emptyMap(),
            destinations = listOf(R.id.nav_full_screen_web_view)
        ).start()
        val page = host.show(WebViewFragment(), bundleOf(
            "BUNDLE_ARGS_WEB_VIEW_TITLE" to "Help", "BUNDLE_ARGS_WEB_VIEW_URL" to "https://shop.other.example/item"
        ))
        // The navigation happens while show runs, so it is already recorded when show returns.
        assertEquals(R.id.nav_full_screen_web_view, host.wentTo(page))
        assertEquals("https://shop.other.example/item", host.argsOf(page)!!.getString("BUNDLE_ARGS_DIALOG_WEB_VIEW_URL"))

        assertTrue(page.loadWebpage("tel:+6561234567"))
        val dial = shadowOf(host.activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+6561234567", dial.dataString)

        // The configured backend's host loads in this page
        assertFalse(page.loadWebpage("https://api.example/news"))
    }
}
