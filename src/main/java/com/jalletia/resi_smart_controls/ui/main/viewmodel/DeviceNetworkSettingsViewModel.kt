/*
 * Asks the smart-home API to confirm pairing of a Bluetooth device for the signed-in user's unit
 * and exposes the answer through result. checkDeviceConnection builds a JSON body from the device,
 * reads the unit id from the session store, and passes the API call together with mutableResult to
 * handleCall from BaseViewModel.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import drareza.device.DrarezaConfig
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.smarthome.SmartHomeApi
import app.ui.base.BaseViewModel
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DeviceNetworkSettingsViewModel @Inject constructor(
        private val sessionStore: SessionStore,
        private val apiService: SmartHomeApi,
        private val config: DrarezaConfig
) : BaseViewModel() {

    private val mutableResult = MutableLiveData<Resource<PagedResult<JsonObject>>>()
    val result: LiveData<Resource<PagedResult<JsonObject>>> = mutableResult

    val mutableFormState = MutableLiveData<FormState>()
    val formState: LiveData<FormState> = mutableFormState

    fun checkDeviceConnection(deviceNetworkInfo: BluetoothDevice) {
        val deviceNameDetails = JsonObject().apply {
            // The Bluetooth name, not the hardware address, is sent as deviceId. If getName
            // returns null, Gson stores the property as JSON null.
            addProperty("deviceId", deviceNetworkInfo.name)
        }

        val sessionData = sessionStore.getUserData()
        // The !! throws NullPointerException when there is no session or the session has no unit,
        // so no request is made in that case.
        handleCall(
                mutableResult,
                apiService.confirmSmartDevicePairing(
                        config.condoId,
                        sessionData?.unit?.id!!,
                        deviceNameDetails
                )
        )
    }

    data class FormState(val isValid: Boolean = false, var isDataModified: Boolean = false)
}
