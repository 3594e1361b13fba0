/*
 * Validates and submits a new smart-home activation request. The screen feeds the name and contact
 * number into updateFormState. createActivation sends the body through createServingRequest for
 * the given unit and publishes the answer on result. Here the unit id comes from the caller rather
 * than from the session store.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import drareza.device.DrarezaConfig
import app.device.ActivationDetails
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.smarthome.SmartHomeApi
import app.ui.base.BaseViewModel
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NewSmartHomeActivationDetailsViewModel @Inject constructor(
        private val sessionStore: SessionStore,
        private val apiService: SmartHomeApi,
        private val config: DrarezaConfig
) : BaseViewModel() {

    init {
        val activations: MutableLiveData<List<ActivationDetails>> = MutableLiveData()
    }

    private val mutableResult = MutableLiveData<Resource<PagedResult<ActivationDetails>>>()
    val result: LiveData<Resource<PagedResult<ActivationDetails>>> = mutableResult

    private val mutableFormState = MutableLiveData<FormState>()
    val formState: LiveData<FormState> = mutableFormState

    /** The serving type of these requests. */
    val activationType = "SMART_HOME_ACTIVATION"

    /** Valid once both the name and the contact number are given. */
    fun updateFormState(name: String, contactNumber: String) {
        // Both fields need a non-space character, so name "Ann" with contact "  " stays invalid.
        // The one-argument FormState also marks the form as modified.
        mutableFormState.value = FormState(name.isNotBlank() && contactNumber.isNotBlank())
    }

    /** Sends the appointment request of [body] for the unit; the answer comes on result. */
    fun createActivation(unitId: Long, body: JsonObject) =
        handleCall(mutableResult, apiService.createServingRequest(config.condoId, unitId, body))

    /**
     * isDataModified defaults to false, but the secondary constructor fixes it at true.
     */
    data class FormState(val isDataValid: Boolean = false, var isDataModified: Boolean = false) {
        constructor(isDataValid: Boolean) : this(isDataValid, true)
    }
}
