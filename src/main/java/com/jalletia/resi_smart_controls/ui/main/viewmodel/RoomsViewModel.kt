/*
 * Holds the rooms list result and sends a new room order to the API. sortDeviceGroups numbers the
 * given DeviceGroup list from 1 in its current order and sends it for the session's unit. The
 * answer goes to sortResult, a SingleLiveEvent, while result stays a plain LiveData.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import drareza.device.DrarezaConfig
import app.device.DeviceGroup
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.permissions.SingleLiveEvent
import app.smarthome.SmartHomeApi
import app.ui.base.BaseViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RoomsViewModel @Inject constructor(
        val sessionStore: SessionStore,
        val apiService: SmartHomeApi,
        val config : DrarezaConfig
) : BaseViewModel() {

    /** Filled by the rooms screen's own load (RoomsFragment.refreshPage). */
    val mutableResult = MutableLiveData<Resource<PagedResult<DeviceGroup>>>()
    val result: LiveData<Resource<PagedResult<DeviceGroup>>> = mutableResult

    private val mutableSortResult = SingleLiveEvent<Resource<PagedResult<JsonObject>>>()
    val sortResult: SingleLiveEvent<Resource<PagedResult<JsonObject>>> = mutableSortResult

    fun sortDeviceGroups(deviceGroupList: ArrayList<DeviceGroup>) {
        val sessionData = sessionStore.getUserData()

        // Prepare the JSON object for sorting
        val devicesSortedObject = JsonObject()
        val dataObjectsArray = JsonArray()

        // Positions start at 1: rooms [Kitchen, Bedroom] become sortOrder 1 and 2. An empty list
        // sends an empty smartDeviceGroups array.
        var counter = 1
        deviceGroupList.forEach { deviceGroup ->
            val dataObject = JsonObject().apply {
                addProperty("id", deviceGroup.id)
                addProperty("sortOrder", counter)
            }
            dataObjectsArray.add(dataObject)
            counter++
        }

        // The array sits under the smartDeviceGroups key, unlike the smartDevices key used for
        // device order in ManageRoomsViewModel.
        devicesSortedObject.add("smartDeviceGroups", dataObjectsArray)

        // The !! throws NullPointerException before the call when there is no session or no unit.
        handleCall(
                mutableSortResult,
                apiService.updateSmartDeviceGroupOrder(
                        config.condoId,
                        sessionData?.unit?.id!!,
                        devicesSortedObject
                )
        )
    }

}
