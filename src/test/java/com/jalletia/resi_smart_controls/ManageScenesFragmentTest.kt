/*
 * Drives ManageScenesFragment under Robolectric against the signed-in backend from BackendRule,
 * checking that a new scene starts with one action and that adding actions stops at the count of
 * devices that support scenes. The test first counts those devices through SmartHomeApi. It then
 * gives HiltTestActivity.use a setup that sets the fragment's sessionStore, and a
 * ManageScenesViewModel factory built on the same api and config, so the fragment and the count
 * read the same data. The activity is set up before the fragment is added, and the main looper is
 * pumped until the first action appears.
 */
package com.jalletia.resi_smart_controls

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.permissions.SessionStore
import app.smarthome.SmartHomeApi
import backend.BackendRule
import com.jalletia.parkplace.R
import com.jalletia.resi_smart_controls.ui.main.view.ManageScenesFragment
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ManageScenesViewModel
import dagger.hilt.android.internal.lifecycle.HiltTestActivity
import drareza.device.DrarezaConfig
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.jalletia.resi_smart_controls.ui.main.view.ManageScenesFragmentInjector

@RunWith(RobolectricTestRunner::class)
class ManageScenesFragmentTest {
    @get:Rule
    val server = BackendRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val sessionStore = SessionStore(app)
    private val config = DrarezaConfig(app)

    @Test
    fun aNewSceneStartsWithOneActionAndTakesNoMoreActionsThanItHasSceneDevices() {
        val api = server.signedIn(app, sessionStore).create(SmartHomeApi::class.java)
        // Only entities whose supportsScene is exactly true are counted; a null flag counts as not
        // supporting scenes.
        val sceneDevices = api.getSmartDevices(config.condoId, sessionStore.userData!!.unit!!.id!!).execute().body()!!
            .entities.count { it.supportsScene == true }
        HiltTestActivity.use(app, ManageScenesFragmentInjector::class.java, { (it as ManageScenesFragment).sessionStore = sessionStore },
            mapOf(ManageScenesViewModel::class.java to { ManageScenesViewModel(sessionStore, api, config) }))
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val fragment = ManageScenesFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The logo options load, then the devices; a new scene then gets its first action.
        val deadline = System.currentTimeMillis() + 10_000
        // Each turn lets queued main-looper work run for 50 ms, then sleeps 5 ms of real time.
        // Once ten seconds pass, check throws IllegalStateException with "no first action".
        while (fragment.sceneActionList.isEmpty()) {
            check(System.currentTimeMillis() < deadline) { "no first action" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        assertEquals(1, fragment.sceneActionList.size)

        // Clicking two more times than there are scene devices tests the cap. With 3 scene
        // devices, 5 clicks must still leave 3 actions, and the list, the adapter count and the
        // count label must all agree.
        repeat(sceneDevices + 2) { fragment.viewBinding.btnAddAction.performClick() }
        assertEquals(sceneDevices, fragment.sceneActionList.size)
        assertEquals(sceneDevices, fragment.sceneActionAdapter.itemCount)
        assertEquals(app.getString(R.string.controls_action_count, sceneDevices), fragment.viewBinding.tvActionCount.text.toString())
    }
}
