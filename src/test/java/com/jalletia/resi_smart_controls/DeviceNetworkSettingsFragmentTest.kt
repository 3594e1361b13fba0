/*
 * Tests the Wi-Fi provisioning screen for a Bluetooth device, from a filled form to the server's
 * answer. filledIn grants BLUETOOTH_CONNECT, names a remote device and creates the view model kept
 * in model. It then starts a ScreenHost with no destinations, shows the screen with the device and
 * name as arguments, and fills and checks the form. The tests press the activity's menu button to
 * save and advance the main looper five seconds at a time. The outcome shows as a dialog and, on
 * success, as the WIFI_UPDATED flag.
 */
package com.jalletia.resi_smart_controls

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.permissions.DeviceUtils
import app.permissions.SessionStore
import app.smarthome.SmartHomeApi
import app.ui.InputDialogFragment
import backend.BackendRule
import backend.ScreenHost
import backend.ScreenHost.Companion.waitUntil
import backend.await
import com.google.firebase.database.FirebaseDatabase
import com.jalletia.parkplace.R
import com.jalletia.resi_smart_controls.ui.main.view.DeviceNetworkSettingsFragment
import com.jalletia.resi_smart_controls.ui.main.view.DeviceNetworkSettingsFragment_MembersInjector
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlsViewModel
import com.jalletia.resi_smart_controls.ui.main.viewmodel.DeviceNetworkSettingsViewModel
import drareza.device.DrarezaConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.jalletia.resi_smart_controls.ui.main.view.DeviceNetworkSettingsFragmentInjector
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DeviceNetworkSettingsFragmentTest {
    @get:Rule
    val server = BackendRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val sessionStore = SessionStore(app)
    private val config = DrarezaConfig(app)
    /**
     * The host's factory returns this same instance, so the tests can observe model.result
     * directly.
     */
    private lateinit var model: DeviceNetworkSettingsViewModel
    private lateinit var host: ScreenHost

    /** The provisioning screen for a Bluetooth device advertising [name], with the Wi-Fi form filled in. */
    private fun filledIn(api: SmartHomeApi, name: String): DeviceNetworkSettingsFragment {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
        shadowOf(device).setName(name)
        model = DeviceNetworkSettingsViewModel(sessionStore, api, config)
        host = ScreenHost(listOf(DeviceNetworkSettingsFragmentInjector::class.java),
            inject = { DeviceNetworkSettingsFragment_MembersInjector.injectSessionStore(it as DeviceNetworkSettingsFragment, sessionStore) },
            viewModels = mapOf(DeviceNetworkSettingsViewModel::class.java to { model }),
            destinations = emptyList()).start()
        // The argument keys match the ones the aircon setup screen passes on navigation.
        val screen = host.show(DeviceNetworkSettingsFragment(), bundleOf(
            "BUNDLE_ARGS_BLUETOOTH_DEVICE" to device, "BUNDLE_ARGS_BLUETOOTH_DEVICE_NAME" to name))
        screen.viewBinding.etWifiName.setText("Home")
        screen.viewBinding.etPassword.setText("secret")
        // Both fields filled make the form valid, which saving depends on.
        assertEquals(true, model.formState.value!!.isValid)
        return screen
    }

    /**
     * Returns null when no dialog has been shown or the dialog has no message view.
     */
    private fun errorShown() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Each save check waits on this five-second step of the main looper.
     */
    private fun fiveSecondsLater() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

    @Test
    fun savedWiFiIsConfirmedByTheServerUnderTheDeviceNameAndMarksTheDeviceUpdated() {
        val api = server.signedIn(app, sessionStore).create(SmartHomeApi::class.java)
        val controls = ControlsViewModel(sessionStore, api, config, DeviceUtils(),
            FirebaseDatabase.getInstance("https://residence-realtime-data.example/"))
        controls.loadUnits()
        // The device name used is the id of the first AIRCON device in the server's units, so the
        // server can confirm it.
        val aircon = controls.units.await().data!!.entities!!.flatMap { it.smartDevices }.first { it.deviceType == "AIRCON" }
        filledIn(api, aircon.deviceId)

        // The toolbar button is the save action.
        host.activity.menuCallback!!.onButtonClick()
        fiveSecondsLater()
        waitUntil { host.activity.supportFragmentManager.fragments.any { it is InputDialogFragment } }
        val dialog = host.activity.supportFragmentManager.fragments.filterIsInstance<InputDialogFragment>().single()
        assertEquals("WiFi Credentials updated successfully", dialog.requireView().findViewById<TextView>(R.id.tvMessage).text.toString())
        dialog.requireView().findViewById<TextView>(R.id.tvOK).performClick()
        ScreenHost.idle()
        // Pressing OK on the success dialog marks the device updated for the setup screen to read.
        assertEquals("true", sessionStore.getPlainString("SessionStore.WIFI_UPDATED"))
    }

    @Test
    fun anUnconfirmedDeviceIsRecheckedFiveTimesBeforeTheErrorShowsAndUnsavedEditsHoldTheScreen() {
        val screen = filledIn(server.signedIn(app, sessionStore).create(SmartHomeApi::class.java), "PCT-unknown")
        // goBack returns false while the edits are unsaved and shows a dialog instead of leaving.
        assertFalse(screen.goBack())
        waitUntil { host.activity.supportFragmentManager.fragments.any { it is InputDialogFragment } }

        var answers = 0
        // Counts each result posted, one per check.
        model.result.observeForever { answers++ }
        host.activity.menuCallback!!.onButtonClick()
        // Five checks run five seconds apart, and no error shows until the fifth answer has come
        // in.
        for (check in 1..5) {
            assertNull(errorShown())
            fiveSecondsLater()
            waitUntil { answers == check }
        }
        ScreenHost.idle()
        assertEquals("No device is waiting to be paired", errorShown())
        // On failure the flag is never set to "true".
        assertEquals("", sessionStore.getPlainString("SessionStore.WIFI_UPDATED"))
    }
}
