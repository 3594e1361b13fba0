/*
 * Finds an aircon controller over Bluetooth LE and starts connecting to it. Tapping the title
 * checks that Bluetooth is on, then asks for the scan permission. Once it is granted, the fragment
 * either asks the system to enable the adapter, whose launcher then scans, or scans directly. A
 * low-latency scan accepts the first device whose name contains "PCT", stops, and connects to it
 * through the shared `ConnectionManager`; otherwise a 20-second timeout shows an error dialog.
 * `isScanning` and `scanGeneration` tie each timeout to the scan that posted it. The connection
 * listener is added in `onResume` and removed in `onDestroy`.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import ui.binding.LoadingBinding
import ble.ActionRunner
import ble.AirconConnectRequest
import ble.ConnectionEventListener
import ble.ConnectionManager
import com.jalletia.resi_smart_controls.R
import common.ActivityResultHelper
import app.permissions.PermissionHelper
import app.permissions.PermissionType
import app.permissions.SessionStore
import dagger.hilt.android.AndroidEntryPoint
import dialog.AlertDialogFactory
import javax.inject.Inject

@AndroidEntryPoint
class AirconSetupFragment : Hilt_AirconSetupFragment() {
    @Inject lateinit var sessionStore: SessionStore
    /**
     * Low-latency mode scans with the highest duty cycle, so devices are found fastest at the cost
     * of battery.
     */
    private val scanSettings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
    private lateinit var bluetoothLauncher: ActivityResultLauncher<Intent>
    private var bluetoothAdapter: BluetoothAdapter? = null
    private var bleScanner: BluetoothLeScanner? = null
    private var isScanning = false

    /**
     * Incremented each time a scan starts; a timeout acts only if the value is still the one it
     * captured. Example: a scan starts (1) and the user rescans at 10 s (2). The first timeout
     * fires at 20 s, sees 1 ≠ 2 and does nothing; the second fires at 30 s.
     */
    private var scanGeneration = 0

    private val scanCallback = BleScanCallback()

    lateinit var viewBinding: LoadingBinding
    private lateinit var requestBluetoothResult: ActivityResultLauncher<Array<String>>
    private lateinit var permissionToGrant: PermissionType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Initialize bluetooth stuff
        val bluetoothManager = requireContext().getSystemService(
            Context.BLUETOOTH_SERVICE
        ) as BluetoothManager
        bluetoothAdapter = bluetoothManager.adapter
        bleScanner = bluetoothAdapter?.bluetoothLeScanner

        // Activity-result launchers must be registered before the fragment is started, which is
        // why this is done in `onCreate`. The registered callback starts a scan once the
        // enable-Bluetooth request returns.
        bluetoothLauncher = ActivityResultHelper.registerLauncher(this, {
            scanForDevices()
        })

        // API 31 (Android 12) introduced the runtime Bluetooth scan/connect permissions. Earlier
        // versions need fine location for BLE scanning.
        permissionToGrant = if (Build.VERSION.SDK_INT >= 31) {
            PermissionType.Bluetooth
        } else {
            PermissionType.FineLocation
        }

        this.requestBluetoothResult = PermissionHelper.registerPermission(this,
            permissionToGrant,
            {
                val manager = requireContext().getSystemService(
                    Context.BLUETOOTH_SERVICE
                ) as BluetoothManager

                // Reads the adapter state at grant time, since Bluetooth may have been switched
                // off after `onCreate`.
                if (!manager.adapter.isEnabled) {
                    val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    bluetoothLauncher.launch(enableBtIntent)
                } else {
                    scanForDevices()
                }
            }, "scan for aircon"
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        ConnectionManager.instance!!.removeListener(connectionEventListener)
        stopBleScan()
        // Asks the shared handler to cancel all of its queued work; the scan timeout is posted to
        // this same handler.
        ActionRunner.instance.handler.cancelAll()
    }

    override fun onResume() {
        super.onResume()
        // The lazily built listener is one object, so each resume registers the same instance.
        ConnectionManager.instance!!.addListener(connectionEventListener)

        // When the session store holds "true" under this key, the fragment hides the spinner and
        // shows the device-updated message.
        if(sessionStore.getPlainString("SessionStore.WIFI_UPDATED")=="true"){
            viewBinding.scrollRoot.visibility = View.VISIBLE
            viewBinding.progress.visibility = View.GONE
            viewBinding.message.text = getString(R.string.aircon_setup_device_updated)
        }


        setMenuBar()
    }



    /**
     * Built on first use; the fragment is passed to both callbacks.
     */
    private val connectionEventListener: ConnectionEventListener by lazy {
        ConnectionEventListener().also{
            it.gattCallback = AirconGattCallback(this)
            it.onDisconnect = DeviceFoundCallback(this)
        }
    }

    private inner class BleScanCallback : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            with(result.device) {
                logger.debug("Found BLE device! Name: ${name ?: "Unnamed"}, address: $address")
                // A null name makes the comparison false, so unnamed devices never match.
                if(name?.contains("PCT")==true) {
                    if (isScanning) {
                        // Stopping clears `isScanning`, which also makes the pending timeout do
                        // nothing.
                        stopBleScan()
                    }

                    // View changes are wrapped in `runOnUiThread`, so they run on the main thread
                    // whichever thread delivers the scan result.
                    requireActivity().runOnUiThread {
                        viewBinding.scrollRoot.visibility = View.VISIBLE
                        viewBinding.message.text = getString(R.string.aircon_connecting, name)
                    }

                    val bleManager = ConnectionManager.instance!!
                    val context = requireContext()
                    // Inside `with(result.device)`, `this` is the scanned `BluetoothDevice`, not
                    // the fragment. A device that is already connected is only logged, not
                    // reconnected.
                    if(bleManager.isConnected(this)){
                        Log.e("CONNECTED", "Already connected to ${this.address}!")
                    }else {
                        // The application context is passed so the connection does not hold this
                        // fragment's context.
                        bleManager.connect(AirconConnectRequest(this, context.applicationContext))
                    }

                }
            }
        }

        override fun onScanFailed(errorCode: Int) {
            logger.error("Scan failed", errorCode)
        }
    }

    private fun scanForDevices(){
        // Stops any running scan first, so the same callback is not started twice.
        if (isScanning) {
            stopBleScan()
        }


        viewBinding.scrollRoot.visibility = View.VISIBLE
        viewBinding.progress.visibility = View.VISIBLE
        viewBinding.message.text = getString(R.string.aircon_setup_scanning_desc)
        // `bluetoothLeScanner` is null while the adapter is off, so it is read again here in case
        // Bluetooth was enabled after `onCreate`.
        bleScanner = bluetoothAdapter?.bluetoothLeScanner
        // No filters are set, so every advertiser is reported and name matching happens in
        // `BleScanCallback`.
        bleScanner?.startScan(null, scanSettings, scanCallback)
        isScanning = true
        // Pre-increment: this scan's own generation number is captured for its timeout to compare
        // against.
        val thisScan = ++scanGeneration

        // Give up scanning after 20 seconds and tell the user no device was found
        ActionRunner.instance.handler.postDelayed(Runnable {
            // A match or another stop has already cleared the flag, or a newer scan has started,
            // and then the timeout does nothing.
            if (isScanning && thisScan == scanGeneration) {
                stopBleScan()

                val dialog = AlertDialogFactory.create(
                    getString(com.jalletia.resi_common.R.string.error),
                    getString(R.string.aircon_setup_unable_to_find),
                    null,
                    null,
                    getString(com.jalletia.resi_common.R.string.ok),
                    null,
                    null,
                    null,
                    false
                )
                dialog.show(
                    requireActivity().supportFragmentManager,
                    ""
                )
            }
        }, 20000L)
    }

    private fun stopBleScan() {
        // Hides the scanning panel, so callers that want the panel visible set it again
        // afterwards.
        viewBinding.scrollRoot.visibility = View.GONE
        bleScanner?.stopScan(scanCallback)
        isScanning = false
    }

    override fun onClick(clickedView: View?) {
        when(clickedView) {
            viewBinding.title -> {
                // Looks the adapter up again if `onCreate` found none.
                if(bluetoothAdapter == null) {
                    val bluetoothManager = requireContext().getSystemService(
                        Context.BLUETOOTH_SERVICE
                    ) as BluetoothManager
                    bluetoothAdapter = bluetoothManager.adapter
                }


                // With Bluetooth off, only an error is shown; no permission request or enable
                // prompt is made.
                if (!bluetoothAdapter!!.isEnabled) {
                    showErrorMessage(message = getString(com.jalletia.resi_common.R.string.bluetooth_error))
                } else {
                    PermissionHelper.launchPermissions(requestBluetoothResult, permissionToGrant)
                }
            }
        }
    }

    override fun viewBindingRoot(parent: ViewGroup?): View {
        // Binding is done by hand. `missingId` always holds the id currently being looked up, so
        // the exception names the first absent view. For example, if `tv_start` is missing, the
        // lookup stops with `missingId` equal to `R.id.tv_start`.
        val root = layoutInflater.inflate(R.layout.fragment_aircon_setup, parent, false)

        // Bind the layout's views, reporting the first one that is missing
        var missingId = R.id.message_layout
        val messageLayout = ViewBindings.findChildViewById<LinearLayout>(root, missingId)
        if (messageLayout != null) {
            missingId = R.id.pb_status
            val pbStatus = ViewBindings.findChildViewById<ProgressBar>(root, missingId)
            if (pbStatus != null) {
                missingId = R.id.tv_start
                val tvStart = ViewBindings.findChildViewById<TextView>(root, missingId)
                if (tvStart != null) {
                    missingId = R.id.tv_status
                    val tvStatus = ViewBindings.findChildViewById<TextView>(root, missingId)
                    if (tvStatus != null) {
                        // The inflated layout root must be a `NestedScrollView` for this cast to
                        // succeed.
                        viewBinding = LoadingBinding(root as NestedScrollView, messageLayout, pbStatus, tvStart, tvStatus)
                        return viewBinding.root
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initListeners() {
        // The title is the only click target that `onClick` handles.
        viewBinding.title.setOnClickListener(this)
    }

    override fun initObservers() {
        // The scanning panel starts hidden until a scan or the device-updated state in `onResume`
        // shows it.
        viewBinding.scrollRoot.visibility = View.GONE
    }
}
