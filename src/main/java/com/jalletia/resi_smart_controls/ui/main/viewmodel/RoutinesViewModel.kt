/*
 * Exposes LiveData for a Resource-wrapped page of SmartDevice items; nothing in this ViewModel
 * fills it or calls the API.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import drareza.device.DrarezaConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import app.device.SmartDevice
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.smarthome.SmartHomeApi
import javax.inject.Inject

@HiltViewModel
class RoutinesViewModel @Inject constructor(val sessionStore: SessionStore, val apiService: SmartHomeApi, val config: DrarezaConfig) : BaseViewModel() {

    val routines = MutableLiveData<Resource<PagedResult<SmartDevice>>>()
    /**
     * Same instance as routines, not a read-only copy.
     */
    val routinesView = routines

}
