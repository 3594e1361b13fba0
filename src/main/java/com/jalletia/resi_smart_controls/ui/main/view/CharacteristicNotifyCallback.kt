/*
 * Handles a notification from the device during network setup: the characteristic's bytes are
 * decoded with DataCodec, read as UTF-8, and parsed with Gson into a JSON object. Any primary SSID
 * and password fill the form fields, while secondary values are only logged. After a successful
 * parse, the pairing state is reset and the device is disconnected on the UI thread. Every key is
 * optional, and an absent one is skipped.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONException
import util.DataCodec

class CharacteristicNotifyCallback(private val fragment: DeviceNetworkSettingsFragment) : (BluetoothDevice, BluetoothGattCharacteristic) -> Unit {
    override fun invoke(device: BluetoothDevice, characteristic: BluetoothGattCharacteristic) {
        fragment.logger.e(CharacteristicReadMessage(characteristic))

        val data = characteristic.value

        // Nothing happens unless the fragment has a device and the payload is non-null and
        // non-empty.
        if (fragment.device != null && data != null && data.isNotEmpty()) {
            // The fragment's device name and the full payload length are passed to the decoder
            // along with the bytes.
            val decryptedData = DataCodec.decode(fragment.deviceName, data, data.size)
            val receivedJson = String(decryptedData, Charsets.UTF_8)

            try {
                val jsonObject = Gson().fromJson(receivedJson, JsonObject::class.java)

                // asString throws on an object, array or JSON null value, and the RuntimeException
                // catch handles that case.
                if (jsonObject.has("ssidPrim")) {
                    val ssid = jsonObject["ssidPrim"].asString
                    fragment.logger.e(PrimarySsidMessage(ssid))

                    val activity = fragment.requireActivity()
                    activity.runOnUiThread {
                        fragment.viewBinding.etPrimarySsid.setText(ssid)
                    }
                }

                if (jsonObject.has("pwPrim")) {
                    val password = jsonObject["pwPrim"].asString
                    fragment.logger.e(PrimaryPasswordMessage(password))

                    val activity = fragment.requireActivity()
                    activity.runOnUiThread {
                        fragment.viewBinding.etPrimaryPassword.setText(password)
                    }
                }

                if (jsonObject.has("ssidSec")) {
                    val secondarySsid = jsonObject["ssidSec"].asString
                    fragment.logger.e(SecondarySsidMessage(secondarySsid))
                }

                if (jsonObject.has("pwSec")) {
                    val secondaryPassword = jsonObject["pwSec"].asString
                    fragment.logger.e(SecondaryPasswordMessage(secondaryPassword))
                }

                // This runs once parsing succeeded, whether or not any of the four keys were
                // present.
                val activity = fragment.requireActivity()
                activity.runOnUiThread {
                    fragment.apply {
                        connecting = false
                        btnPairFab.dispose()
                        viewBinding.btnPairNetworkSettings.isEnabled = true
                        disconnect()
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }
    }
}
