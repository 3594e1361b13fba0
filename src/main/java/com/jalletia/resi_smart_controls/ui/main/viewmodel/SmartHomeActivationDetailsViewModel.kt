/*
 * Holds LiveData for loading activation details and for an activation result, plus a fixed
 * activation type string; no method here sets them or calls the API.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import drareza.device.DrarezaConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import app.device.ActivationDetails
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.smarthome.SmartHomeApi
import javax.inject.Inject

@HiltViewModel
class SmartHomeActivationDetailsViewModel @Inject constructor(val sessionStore: SessionStore, val apiService: SmartHomeApi, val config: DrarezaConfig) : BaseViewModel() {

    /**
     * Fixed type string; it is declared val, so it cannot be reassigned.
     */
    val activationType: String = "SMART_HOME_ACTIVATION"

    val activationDetails = MutableLiveData<Resource<PagedResult<ActivationDetails>>>()
    val activationDetailsView = activationDetails

    /**
     * activationResultView, like activationDetailsView, is the same instance as its source.
     */
    val activationResult = MutableLiveData<Resource<PagedResult<ActivationDetails>>>()
    val activationResultView = activationResult

}
