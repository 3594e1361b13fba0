/*
 * Lets the user send WiFi credentials to a connected Bluetooth LE device, then checks that the
 * device comes back online. Setup reads the device and its name from the arguments, prefills the
 * network name from the phone's current WiFi, finds the WiFi characteristic in the device's GATT
 * services and queues a read of it. Saving queues a JSON characteristic write through
 * ConnectionManager and, 5 seconds later, asks the view model to check the device connection; each
 * failed result schedules another check until checkConnectionCount reaches 5. The device and
 * characteristic fields are shared: read and write do nothing until initializeCharacteristics has
 * set both, and a disconnect event clears them.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ble.ActionRunner
import ble.CharacteristicRead
import ble.CharacteristicWrite
import ble.ConnectionEventListener
import ble.ConnectionManager
import ble.bleLogger
import ble.containsProperty
import ble.isReadable
import com.google.gson.JsonObject
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_smart_controls.R
import com.jalletia.resi_smart_controls.databinding.FragmentDeviceNetworkSettingsBinding
import com.jalletia.resi_smart_controls.ui.main.viewmodel.DeviceNetworkSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import dialog.AlertDialogFactory
import java.util.UUID
import javax.inject.Inject
import app.permissions.DateFormatter
import app.permissions.SessionStore
import callback.ButtonCallback
import utils.doWatchTextChanged

@AndroidEntryPoint
class DeviceNetworkSettingsFragment : Hilt_DeviceNetworkSettingsFragment() {
    @Inject
    lateinit var sessionStore: SessionStore

    private val viewModel: DeviceNetworkSettingsViewModel by viewModels()
    lateinit var viewBinding: FragmentDeviceNetworkSettingsBinding

    var device: BluetoothDevice? = null
    private var characteristic: BluetoothGattCharacteristic? = null
    /**
     * initializeCharacteristics matches the GATT service by serviceUUID and then the
     * characteristic inside it by wifiUUID.
     */
    private val serviceUUID = UUID.fromString("9aa2892a-1232-4405-b5ba-f63ba7b6e790")
    private val wifiUUID = UUID.fromString("b6926338-c7b1-40dc-84ed-7a8548b61f7a")
    var deviceName = ""
    /**
     * Counts connection checks already started. Each delayed check increments it, and the failure
     * branch compares it with 5. It goes back to 0 when the limit is reached or onStatus reports
     * true.
     */
    var checkConnectionCount = 0

    override fun initListeners() {
        // Each edit recomputes the form state through doTextChanged and clears the field error
        // that isValidated may have set.
        viewBinding.etWifiName.doWatchTextChanged({ doTextChanged() }, { viewBinding.wifiNameLayout.error = null })
        viewBinding.etPassword.doWatchTextChanged({ doTextChanged() }, { viewBinding.passwordLayout.error = null })

        // Temporary button to disconnect the device
        viewBinding.tempBtnDisconnect.setOnClickListener {
            logger.debug { "Disconnecting Device" }
            device?.let { ConnectionManager.instance!!.disconnect(it) }
        }
    }

    override fun initObservers() {
        // Without arguments the device stays null, so no characteristic is found and no read is
        // queued.
        arguments?.let { bundle ->
            device = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "BUNDLE_ARGS_BLUETOOTH_DEVICE", BluetoothDevice::class.java
                )
            } else {
                bundle.getParcelable<Parcelable>("BUNDLE_ARGS_BLUETOOTH_DEVICE") as? BluetoothDevice
            }
            // If the name is missing, toString on the null String yields the text "null".
            deviceName = bundle.getString("BUNDLE_ARGS_BLUETOOTH_DEVICE_NAME").toString()
            viewBinding.tvDesc.text =
                getString(R.string.device_network_desc, deviceName)

            val connectivityManager =
                requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            // The prefill only happens when the active network uses WiFi transport.
            if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
                val wm =
                    requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wi = wm.connectionInfo

                logger.info("ssid: ${wi.ssid}")

                // Prefill the network name with the currently connected WiFi
                if (viewBinding.etWifiName.text.isNullOrEmpty()) {
                    // The SSID comes wrapped in quotes, so "\"Home\"" becomes Home.
                    viewBinding.etWifiName.setText(wi.ssid.removeSurrounding("\"", "\""))
                }
            }

            // The lookup must come first: readWiFiData does nothing while characteristic is still
            // null.
            initializeCharacteristics()
            readWiFiData()
        }

        // The save button is enabled only while both fields hold text.
        viewModel.formState.observe(viewLifecycleOwner) { state ->
            enableTopNavRight(state!!.isValid)
        }
        viewModel.result.observe(viewLifecycleOwner) { result ->
            val resource = result!!
            when (resource.status) {
                Status.SUCCESS -> {
                    showProgressBar(false)
                    // Cancels any retry check still pending on the shared handler, so no further
                    // check runs after success.
                    ActionRunner.instance.handler.cancelAll()
                    AlertDialogFactory.makeDialog(
                        title = getString(com.jalletia.resi_common.R.string.success),
                        message = "WiFi Credentials updated successfully",
                        positiveText = getString(com.jalletia.resi_common.R.string.ok),
                        positiveClickListener = {
                            sessionStore.putPlainString("SessionStore.WIFI_UPDATED", "true")
                            device?.let { ConnectionManager.instance!!.disconnect(it) }
                        },
                    ).show(requireActivity().supportFragmentManager, "")
                }

                else -> {
                    // Check the connection again until the retry limit is reached
                    if (checkConnectionCount < 5) {
                        // Example: the first check from saveDetails leaves the count at 1.
                        // Failures at 1 through 4 each post one more check, and the failure seen
                        // at 5 shows the error.
                        ActionRunner.instance.handler.postDelayed({
                            device?.let {
                                showProgressBar(true)
                                viewModel.checkDeviceConnection(it)
                            }
                            checkConnectionCount++
                        }, 5000L)
                    } else {
                        showProgressBar(false)
                        // Resets the counter so the next save starts a fresh set of checks.
                        checkConnectionCount = 0
                        showErrorMessage(resource.code, message = resource.message!!)
                    }
                }
            }
        }
    }

    private fun initializeCharacteristics() {
        // Returns early, leaving characteristic unchanged, when there is no device, no GATT entry
        // for it, or no service with serviceUUID.
        val services =
            device?.let { ConnectionManager.instance!!.gatts[it]?.services } ?: return
        val service = services.firstOrNull { it.uuid == serviceUUID } ?: return
        logger.info("Service Characteristic Found: ${service.uuid}")

        // Every characteristic is scanned, so if wifiUUID appears more than once the last match is
        // kept.
        service.characteristics.forEach {
            if (it.uuid == wifiUUID) {
                logger.info("Wifi Characteristic Found: ${service.uuid}")
                characteristic = it
            }
        }
    }

    /**
     * Lazy, so the one instance added in onResume is the same one removed in onDestroy.
     */
    private val connectionEventListener by lazy {
        ConnectionEventListener().apply {
            onDisconnect = {
                releaseCharacteristics()
            }

            // A true status resets the retry counter.
            onStatus = { _, status ->
                if (status) {
                    checkConnectionCount = 0
                }
            }
        }
    }

    /**
     * Both fields must be non-empty for the form to be valid. The only caller keeps the default,
     * so any edit marks the data as modified.
     */
    fun doTextChanged(isDataModified: Boolean = true) {
        val wifiName = viewBinding.etWifiName.text.toString()
        val password = viewBinding.etPassword.text.toString()
        viewModel.mutableFormState.value = DeviceNetworkSettingsViewModel.FormState(
            isValid = wifiName.isNotEmpty() && password.isNotEmpty(),
            isDataModified = isDataModified
        )
    }

    private fun readWiFiData() {
        device?.let {
            characteristic?.let { wifi ->
                val connectionManager = ConnectionManager.instance!!
                // Readability is tested before connection. A readable characteristic on a
                // connected device is queued; otherwise the failing condition is logged.
                if (connectionManager.isConnected(it) && wifi.isReadable()) {
                    connectionManager.enqueueOperation(CharacteristicRead(it, wifi.uuid))
                } else if (!wifi.isReadable()) {
                    bleLogger.debug { "Characteristic ${wifi.uuid} is not readable" }
                } else if (!connectionManager.isConnected(it)) {
                    bleLogger.debug { "Not connected to $it, cannot read characteristic" }
                }
            }
        }
    }

    private fun releaseCharacteristics() {
        device = null
        characteristic = null
    }

    /**
     * Order: queue the write, save a timestamp, then schedule the first connection check. The
     * write is only queued, so the delay gives the device time to act on it.
     */
    private fun saveDetails() {
        showProgressBar(true)

        sendWiFiData()
        DateFormatter.saveTimestamp(requireActivity())

        showProgressBar(true)

        ActionRunner.instance.handler.postDelayed({
            device?.let {
                showProgressBar(true)
                viewModel.checkDeviceConnection(it)
            }
            // The counter is incremented even when device has been cleared and no check was
            // started.
            checkConnectionCount++
        }, 5000L)
    }

    private fun sendWiFiData() {
        val wifiName = viewBinding.etWifiName.text.toString()
        val wifiPass = viewBinding.etPassword.text.toString()

        val wifiData = JsonObject().apply {
            addProperty("ssidPrim", wifiName)
            addProperty("pwPrim", wifiPass)
            // The secondary entries carry the literal string "null", not a JSON null.
            addProperty("ssidSec", "null")
            addProperty("pwSec", "null")
        }

        device?.let {
            characteristic?.let { wifi ->
                val message = wifiData.toString().toByteArray()
                // The length passed is the character count of the JSON string. It matches the byte
                // array length only when every character is ASCII.
                val jsonObject = DateFormatter.buildPayload(deviceName, message, wifiData.toString().length)
                val connectionManager = ConnectionManager.instance!!
                // A write with response is preferred and no-response is the fallback. With neither
                // property the method returns without writing.
                val writeType = when {
                    wifi.containsProperty(BluetoothGattCharacteristic.PROPERTY_WRITE) -> BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                    wifi.containsProperty(BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) -> BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                    else -> {
                        bleLogger.debug { "Characteristic ${wifi.uuid} cannot be written to" }
                        return
                    }
                }

                // The connection is checked only here; if it fails, nothing is sent and only a log
                // line is written.
                if (connectionManager.isConnected(it)) {
                    connectionManager.enqueueOperation(CharacteristicWrite(it, wifi.uuid, writeType, jsonObject))
                } else {
                    bleLogger.debug { "Not connected to $it, cannot write characteristic" }
                }
            }
        }
    }

    override fun goBack(): Boolean {
        // With unsaved edits it shows a confirmation dialog and returns false; leaving then
        // happens only through the dialog's Yes button. Otherwise it returns true.
        return if (viewModel.formState.value?.isDataModified == true) {
            AlertDialogFactory.makeDialog(
                title = getString(com.jalletia.resi_common.R.string.unsaved_changes),
                message = getString(com.jalletia.resi_common.R.string.unsaved_changes_desc),
                positiveText = getString(com.jalletia.resi_common.R.string.yes),
                negativeText = getString(com.jalletia.resi_common.R.string.no),
                positiveClickListener = { findNavController().navigateUp() },
                isPositiveYellow = true,
            ).show(requireActivity().supportFragmentManager, "")
            false
        } else true
    }

    override fun onResume() {
        super.onResume()
        // Listener registration happens on every resume. Removal happens only in onDestroy.
        ConnectionManager.instance!!.addListener(connectionEventListener)
        // Before any edit, formState has no value, so the right button starts disabled.
        enableTopNavRight(viewModel.formState.value?.isDataModified ?: false)
        setMenuBar(
            title = getString(R.string.device_network_title),
            callback = object : ButtonCallback {
                override fun onButtonClick() {
                    // The save runs only after isValidated passes.
                    if (isValidated()) saveDetails()
                }
            }
        )
    }

    /**
     * Despite the name, isEmpty ends true only when both fields have text. Every empty field gets
     * an error, not just the first one found.
     */
    fun isValidated(): Boolean {
        var isEmpty = true

        arrayListOf(
            Pair(viewBinding.wifiNameLayout, viewBinding.etWifiName),
            Pair(viewBinding.passwordLayout, viewBinding.etPassword),
        ).forEach {
            if (it.second.text.isNullOrEmpty()) {
                isEmpty = false
                it.first.error = getString(com.jalletia.resi_common.R.string.field_is_empty)
            }
        }

        return isEmpty
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pending checks are cancelled before the disconnect, so no delayed check runs against a
        // destroyed fragment.
        ActionRunner.instance.handler.cancelAll()
        device?.let { ConnectionManager.instance!!.disconnect(it) }
        ConnectionManager.instance!!.removeListener(connectionEventListener)
    }

    override fun viewBindingRoot(container: ViewGroup?): View {
        // Every other member that uses viewBinding depends on this assignment having run first.
        viewBinding = FragmentDeviceNetworkSettingsBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }
}
