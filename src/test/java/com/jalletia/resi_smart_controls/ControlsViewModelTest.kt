/*
 * Checks that ControlsViewModel's database listener asks for a reload only after a fixed wait,
 * merges changes that arrive during that wait, and stops reacting once removed. Time moves forward
 * on the paused main looper with idleFor. loadingStateView turning true marks a reload request,
 * and the test resets it to null between phases.
 */
package com.jalletia.resi_smart_controls

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.permissions.DeviceUtils
import app.permissions.SessionStore
import app.smarthome.SmartHomeApi
import backend.BackendRule
import com.google.firebase.database.FirebaseDatabase
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlsViewModel
import drareza.device.DrarezaConfig
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ControlsViewModelTest {
    @get:Rule
    val server = BackendRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val sessionStore = SessionStore(context)

    @Test
    fun aChangeToTheUnitsDataAsksForAReloadOnceTheDeviceHasSettled() {
        val api = server.signedIn(context, sessionStore).create(SmartHomeApi::class.java)
        val database = FirebaseDatabase.getInstance("https://residence-realtime-data.example/")
        val model = ControlsViewModel(sessionStore, api, DrarezaConfig(context), DeviceUtils(), database)
        val looper = shadowOf(Looper.getMainLooper())
        // As the tab does on resume; the database hands the current value to a new listener.
        model.unitsReference.addValueEventListener(model.unitListener)
        // The current value reaches the new listener at once, and 80 s covers the wait, so one
        // reload is requested.
        looper.idleFor(Duration.ofSeconds(80))
        assertEquals(true, model.loadingStateView.value)
        model.loadingStateView.value = null

        // A change under the unit (here a device's state) starts one wait; a second change
        // during it starts no other.
        val unit = database.reference.child("CONDO").child("condo-units").child(sessionStore.userData!!.unit!!.id.toString())
        // The first change, at t = 0, starts the wait.
        unit.child("devices").setValue("changed")
        looper.idleFor(Duration.ofSeconds(40))
        // The second change, at t = 40 s, does not restart the wait: at 79 s nothing has happened,
        // and at 80 s the reload is asked for.
        unit.child("devices").setValue("changed again")
        looper.idleFor(Duration.ofSeconds(39))
        assertNull(model.loadingStateView.value)
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(true, model.loadingStateView.value)

        // Removing the listener, as on pause, means a later write starts no wait, even after 80 s.
        model.unitsReference.removeEventListener(model.unitListener)
        model.loadingStateView.value = null
        unit.setValue("after pause")
        looper.idleFor(Duration.ofSeconds(80))
        assertNull(model.loadingStateView.value)
    }
}
