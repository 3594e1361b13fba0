package com.jalletia.resi_smart_controls

import android.app.Application
import android.os.Looper
import androidx.appcompat.widget.SwitchCompat
import androidx.test.core.app.ApplicationProvider
import app.devices.ui.DeviceGroupAdapter
import app.permissions.DeviceUtils
import app.permissions.SessionStore
import app.smarthome.SmartHomeApi
import backend.BackendRule
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.JsonParser
import com.jalletia.parkplace.R
import com.jalletia.resi_smart_controls.ui.main.view.ControlsFragment
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlsViewModel
import dagger.hilt.android.internal.lifecycle.HiltTestActivity
import drareza.device.DrarezaConfig
import drareza.device.DrarezaDeviceManager
import navigation.SmartControlsNavigator
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prirovex.ControlsFragmentInjector

@RunWith(RobolectricTestRunner::class)
class ControlsFragmentTest {
    @get:Rule
    val server = BackendRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val sessionStore = SessionStore(app)
    private val config = DrarezaConfig(app)

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun aSwitchIsRefusedUntilThisPhoneIsTrustedAndThenReachesTheDevice() {
        val api = server.signedIn(app, sessionStore).create(SmartHomeApi::class.java)
        sessionStore.putSecureString("SessionStore.INSTALLATION_ID", "installation-1")
        val unitId = sessionStore.userData!!.unit!!.id!!
        fun light() = api.getSmartDevices(config.condoId, unitId).execute().body()!!.entities.first { it.deviceType == "SWITCH" }
        fun status() = JsonParser.parseString(light().data).asJsonObject["status"].asString
        HiltTestActivity.use(app, ControlsFragmentInjector::class.java, {
            with(it as ControlsFragment) {
                smartControlsManager = DrarezaDeviceManager(OkHttpClient(), this@ControlsFragmentTest.config, this@ControlsFragmentTest.sessionStore)
                navigation = SmartControlsNavigator()
                this.config = this@ControlsFragmentTest.config
                sessionStore = this@ControlsFragmentTest.sessionStore
            }
        }, mapOf(ControlsViewModel::class.java to {
            ControlsViewModel(sessionStore, api, config, DeviceUtils(), FirebaseDatabase.getInstance("https://residence-realtime-data.example/"))
        }))
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val fragment = ControlsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val rooms = fragment.javaClass.getDeclaredField("deviceGroupAdapter").apply { isAccessible = true }
            .get(fragment) as DeviceGroupAdapter
        val device = light().apply { updateDataObj() }

        // The phone is not trusted yet: the switch goes back and nothing is sent.
        val switch = SwitchCompat(activity).apply { isChecked = true }
        rooms.callback.onSwitchChanged(switch, device, true, 0)
        assertFalse(switch.isChecked)

        // The tab trusts this installation with the server (the unit asks for no second factor).
        idleUntil { sessionStore.getPlainString("SessionStore.IS_DRAREZA_RENEWED") == "true" }
        assertEquals("off", status())
        val trusted = api.getTrustedDevices(config.condoId, unitId, sessionStore.userData!!.authentication.id, "installation-1")
            .execute().body()!!.entities
        assertEquals(1, trusted.size)

        switch.isChecked = true
        rooms.callback.onSwitchChanged(switch, device, true, 0)
        idleUntil { status() == "on" }
    }
}
