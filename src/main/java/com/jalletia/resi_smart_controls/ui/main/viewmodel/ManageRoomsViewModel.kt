/*
 * Backs a room-editing screen. The screen puts the chosen DeviceGroup into selectedGroup.
 * saveDeviceIds then sends that group's device ids, and sortSmartDevices sends each device's
 * position, both for the unit read from the session store. Each request goes to handleCall with
 * its own LiveData, so deviceIdsResult and sortResult report their answers separately.
 * updateFormState derives form validity from the room name.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import drareza.device.DrarezaConfig
import app.device.DeviceGroup
import app.device.SmartDevice
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.smarthome.SmartHomeApi
import app.ui.base.BaseViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ManageRoomsViewModel @Inject constructor(
        val sessionStore: SessionStore,
        val apiService: SmartHomeApi,
        val config: DrarezaConfig
) : BaseViewModel() {

    var selectedGroup: MutableLiveData<DeviceGroup> = MutableLiveData()

    var roomName: MutableLiveData<String> = MutableLiveData()

    val mutableDevicesResult = MutableLiveData<Resource<PagedResult<SmartDevice>>>()
    val devicesResult: LiveData<Resource<PagedResult<SmartDevice>>> = mutableDevicesResult

    val mutableGroupResult = MutableLiveData<Resource<PagedResult<DeviceGroup>>>()
    val groupResult: LiveData<Resource<PagedResult<DeviceGroup>>> = mutableGroupResult

    private val mutableSortResult = MutableLiveData<Resource<PagedResult<JsonObject>>>()
    val sortResult: LiveData<Resource<PagedResult<JsonObject>>> = mutableSortResult

    val mutableCreateResult = MutableLiveData<Resource<PagedResult<DeviceGroup>>>()
    val createResult: LiveData<Resource<PagedResult<DeviceGroup>>> = mutableCreateResult

    private val mutableDeviceIdsResult = MutableLiveData<Resource<PagedResult<DeviceGroup>>>()
    val deviceIdsResult: LiveData<Resource<PagedResult<DeviceGroup>>> = mutableDeviceIdsResult

    val mutableUpdateResult = MutableLiveData<Resource<PagedResult<DeviceGroup>>>()
    val updateResult: LiveData<Resource<PagedResult<DeviceGroup>>> = mutableUpdateResult

    private val mutableFormState = MutableLiveData<FormState>()
    val formState: LiveData<FormState> = mutableFormState

    fun saveDeviceIds() {
        val sessionData = sessionStore.getUserData()
        // Both senders return quietly when no group is selected, so no request is made and nothing
        // is posted.
        val deviceGroup = selectedGroup.value ?: return

        val deviceIdsArray = JsonArray()
        // Ids keep the order of smartDevices. An empty list still sends {"deviceIds": []}.
        deviceGroup.smartDevices.forEach { device ->
            deviceIdsArray.add(device.id)
        }

        val deviceIdsDetails = JsonObject().apply {
            add("deviceIds", deviceIdsArray)
        }

        // The !! on the unit id throws NullPointerException after the body is built if there is no
        // session or no unit.
        handleCall(
                mutableDeviceIdsResult,
                apiService.saveDevicesToGroup(
                        config.condoId,
                        sessionData?.unit?.id!!,
                        deviceGroup.id,
                        deviceIdsDetails
                )
        )
    }


    fun sortSmartDevices() {
        val sessionData = sessionStore.getUserData()
        val deviceGroupList = selectedGroup.value ?: return

        val devicesSortedObject = JsonObject()
        val dataObjectsArray = JsonArray()
        // Positions start at 1 and follow list order: devices A, B, C become sortOrder 1, 2, 3.
        // Reordering smartDevices before this call is what changes the order that is sent.
        var counter = 1
        deviceGroupList.smartDevices.forEach { deviceGroup ->
            val dataObject = JsonObject().apply {
                addProperty("id", deviceGroup.id)
                addProperty("sortOrder", counter)
            }
            dataObjectsArray.add(dataObject)
            counter++
        }
        devicesSortedObject.add("smartDevices", dataObjectsArray)

        handleCall(
                mutableSortResult,
                apiService.updateSmartDeviceOrder(
                        config.condoId,
                        sessionData?.unit?.id!!,
                        devicesSortedObject
                )
        )
    }

    /**
     * Form state for the room editor. Both flags default to false, and isDataModified is taken as
     * passed by the caller.
     */
    data class FormState(val isDataValid: Boolean = false, var isDataModified: Boolean = false)

    fun updateFormState(isModified: Boolean, roomName: String) {
        /**
         * Validity only checks for emptiness, so a name of spaces such as "  " counts as valid
         * here. isNotBlank would reject it.
         */
        mutableFormState.value = FormState(roomName.isNotEmpty(), isModified)
    }
}
