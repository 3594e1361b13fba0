/*
 * Declares state for a smart-home activation booking screen. result carries pages of
 * condo.TimeSlot, and bookingResult carries pages of condo.DateAvailability, both under local
 * import aliases. sessionStore is a plain constructor parameter rather than a property, so the
 * instance does not keep it.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import drareza.device.DrarezaConfig
import condo.DateAvailability as ActivationBooking
import condo.TimeSlot as ActivationBookingResponse
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.smarthome.SmartHomeApi
import app.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NewSmartHomeActivationBookingViewModel @Inject constructor(
        sessionStore: SessionStore,
        val apiService: SmartHomeApi,
        val config: DrarezaConfig
) : BaseViewModel() {

    val activationType: String = "SMART_HOME_ACTIVATION"
    val mutableResult = MutableLiveData<Resource<PagedResult<ActivationBookingResponse>>>()
    val result: LiveData<Resource<PagedResult<ActivationBookingResponse>>> = mutableResult

    val mutableBookingResult = MutableLiveData<Resource<PagedResult<ActivationBooking>>>()
    val bookingResult: LiveData<Resource<PagedResult<ActivationBooking>>> = mutableBookingResult
}
