package com.jalletia.residential

import backend.AppStart
import backend.AppTest
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalletia.parkplace.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The program's start on App with its DI graph: the launcher, the main shell and its first screen,
 * from the backend stand-in's data. The README's start command runs this class; each first screen's
 * texts are printed, and with native graphics it is saved to target/start/<name>.png.
 */
class StartTest : AppTest() {
    private fun show(name: String, main: android.app.Activity) {
        val file = AppStart.screenshot(main, File("target/start/$name.png"))
        println("start/$name: ${file?.path ?: "(no native graphics: no screenshot)"}\n  " +
            AppStart.visibleTexts(main).joinToString("\n  "))
    }

    @Test
    fun newInstallShowsLogin() {
        val main = AppStart.launch(backend)
        assertEquals(R.id.dest_login, AppStart.navController(main).currentDestination?.id)
        show("new-install", main)
    }

    @Test
    fun signedInResidentSeesDashboardAndCommunity() {
        AppStart.signIn(backend)
        val main = AppStart.launch(backend)
        val nav = AppStart.navController(main)
        assertEquals(R.id.dest_dashboard, nav.currentDestination?.id)
        show("signed-in", main)
        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        assertFalse(bar.menu.findItem(R.id.nav_controls).isEnabled)
        bar.selectedItemId = R.id.dest_community
        AppStart.idle()
        assertEquals(R.id.dest_community, nav.currentDestination?.id)
    }

    @Test
    fun tenantReachesControls() {
        AppStart.signIn(backend, role = "tenant")
        val main = AppStart.launch(backend)
        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        assertTrue(bar.menu.findItem(R.id.nav_controls).isEnabled)
        bar.selectedItemId = R.id.nav_controls
        AppStart.idle()
        assertTrue(AppStart.navController(main).currentDestination?.parent?.id == R.id.nav_controls ||
            AppStart.navController(main).currentDestination?.id == R.id.nav_controls)
    }
}
