/*
 * Tests the aircon setup screen's Bluetooth LE search and hand-off, using Robolectric shadows for
 * the adapter, scanner and GATT. shown grants the Bluetooth permissions, starts a ScreenHost that
 * injects the session store and records navigation to the device network settings, then shows the
 * fragment. The first test feeds scan results, lets the matching device connect and expose a
 * service, and checks the navigation arguments. It then sets WIFI_UPDATED and steps the fragment
 * through STARTED and RESUMED to see the result. The second test checks that a disabled adapter
 * shows an error dialog and starts no scan.
 */
package com.jalletia.resi_smart_controls

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import app.permissions.SessionStore
import backend.ScreenHost
import com.jalletia.parkplace.R
import com.jalletia.resi_smart_controls.ui.main.view.AirconSetupFragment
import com.jalletia.resi_smart_controls.ui.main.view.AirconSetupFragment_MembersInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.jalletia.resi_smart_controls.ui.main.view.AirconSetupFragmentInjector
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class AirconSetupFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val sessionStore = SessionStore(app)
    private val adapter = BluetoothAdapter.getDefaultAdapter()

    private lateinit var host: ScreenHost

    private fun shown(): AirconSetupFragment {
        // The permissions are granted before the host starts, so the fragment already holds them
        // when it is created.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_ADVERTISE)
        host = ScreenHost(listOf(AirconSetupFragmentInjector::class.java),
            inject = { AirconSetupFragment_MembersInjector.injectSessionStore(it as AirconSetupFragment, sessionStore) },
            viewModels = emptyMap(), destinations = listOf(R.id.dest_device_network_settings)).start()
        return host.show(AirconSetupFragment())
    }

    /**
     * The shadow name lets the screen read a device name from a remote device without real
     * hardware.
     */
    private fun nearby(address: String, name: String): BluetoothDevice =
        adapter.getRemoteDevice(address).also { shadowOf(it).setName(name) }

    @Test
    fun theFoundAirconIsConnectedAndItsWiFiSettingsOpenThenTheUpdateShowsOnReturn() {
        shadowOf(adapter).setEnabled(true)
        val screen = shown()

        // Tapping the title starts the search, and idle() runs the work posted to the main looper.
        screen.viewBinding.title.performClick()
        ScreenHost.idle()
        assertEquals(app.getString(R.string.aircon_setup_scanning_desc), screen.viewBinding.message.text.toString())
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        // single() fails unless exactly one scan callback is registered.
        val scan: ScanCallback = scanner.scanCallbacks.single()

        // Another device nearby is passed over; the aircon advertises "PCT" in its name.
        val lamp = nearby("00:11:22:33:44:01", "Lamp")
        // The Lamp result leaves the scan running with its one callback and opens no GATT
        // connection.
        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(lamp, null, -60, 0))
        assertEquals(1, scanner.scanCallbacks.size)
        assertTrue(shadowOf(lamp).bluetoothGatts.isEmpty())
        val aircon = nearby("00:11:22:33:44:55", "PCT-2041")
        // A name containing PCT stops the scan, leaving no callbacks, and opens a GATT connection
        // to that device.
        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(aircon, null, -50, 0))
        ScreenHost.idle()
        assertTrue(scanner.scanCallbacks.isEmpty())

        // The aircon answers the connection and shows its Wi-Fi service.
        shadowOf(shadowOf(aircon).bluetoothGatts.single()).addDiscoverableService(
            BluetoothGattService(UUID.fromString("9aa2892a-1232-4405-b5ba-f63ba7b6e790"), BluetoothGattService.SERVICE_TYPE_PRIMARY))
        shadowOf(aircon).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        ScreenHost.idle()
        // wentTo reports where the screen navigated. The device and its advertised name travel in
        // the arguments under these keys.
        assertEquals(R.id.dest_device_network_settings, host.wentTo(screen))
        val args = host.argsOf(screen)!!
        assertEquals(aircon, args.getParcelable<BluetoothDevice>("BUNDLE_ARGS_BLUETOOTH_DEVICE"))
        assertEquals("PCT-2041", args.getString("BUNDLE_ARGS_BLUETOOTH_DEVICE_NAME"))

        // The Wi-Fi screen marks the device updated; back on this screen the result shows.
        sessionStore.putPlainString("SessionStore.WIFI_UPDATED", "true")
        val fragments = host.activity.supportFragmentManager
        // Dropping the fragment to STARTED and raising it to RESUMED again acts like a return to
        // the screen, so its resume path reads the flag.
        fragments.beginTransaction().setMaxLifecycle(screen, Lifecycle.State.STARTED).commitNow()
        fragments.beginTransaction().setMaxLifecycle(screen, Lifecycle.State.RESUMED).commitNow()
        assertEquals(View.VISIBLE, screen.viewBinding.scrollRoot.visibility)
        assertEquals(app.getString(R.string.aircon_setup_device_updated), screen.viewBinding.message.text.toString())
    }

    @Test
    fun withBluetoothOffTheErrorShowsAndNoSearchStarts() {
        // The adapter is disabled before the screen starts.
        shadowOf(adapter).setEnabled(false)
        val screen = shown()
        screen.viewBinding.title.performClick()
        ScreenHost.idle()
        assertEquals(app.getString(R.string.bluetooth_error),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        // No scan callback was ever registered.
        assertTrue(shadowOf(adapter.bluetoothLeScanner).scanCallbacks.isEmpty())
    }
}
