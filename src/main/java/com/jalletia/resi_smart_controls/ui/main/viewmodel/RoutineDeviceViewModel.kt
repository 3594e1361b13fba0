/*
 * Holds state for a routine's device screen: the routine's id and name, plus SingleLiveEvent
 * holders for its device list, its status and a save result; this ViewModel makes no API calls
 * itself.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel

import app.ui.base.BaseViewModel
import drareza.device.DrarezaConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import app.device.SmartDevice
import app.device.WeeklySchedule
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.permissions.SingleLiveEvent
import app.smarthome.SmartHomeApi
import javax.inject.Inject

@HiltViewModel
class RoutineDeviceViewModel @Inject constructor(val sessionStore: SessionStore, val apiService: SmartHomeApi, val config: DrarezaConfig) : BaseViewModel() {
    var routineId: Long = 0

    var routineName = ""

    /**
     * Each ...View field is the same instance as its source.
     */
    val routineDevices = SingleLiveEvent<Resource<PagedResult<SmartDevice>>>()
    val routineDevicesView = routineDevices

    val routineStatus = SingleLiveEvent<Resource<PagedResult<WeeklySchedule>>>()
    val routineStatusView = routineStatus

    val routineSaveResult = SingleLiveEvent<Resource<PagedResult<WeeklySchedule>>>()
    val routineSaveResultView = routineSaveResult
}
