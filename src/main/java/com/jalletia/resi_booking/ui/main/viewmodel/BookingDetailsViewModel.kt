/*
 * Loads a booking's details and its charges into observable state for a screen, next to further
 * slots for facilities, invoice devices and unit items. Each loader takes the account id from the
 * injected Constants and the unit id from the session's stored user. It builds the API call and
 * passes it to the inherited handleCall together with the state it belongs to. Screens observe the
 * read-only names, while the State fields hold the same objects.
 */
package com.jalletia.resi_booking.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BookingApi
import app.defaults.Constants
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.device.SmartDevice
import javax.inject.Inject
import com.jalletia.resi_booking.data.model.Facility
import com.jalletia.resi_booking.data.model.BookingItem

@HiltViewModel
class BookingDetailsViewModel @Inject constructor(
    val sessionStore: SessionStore,
    val apiService: BookingApi,
    val config: Constants
) : BaseViewModel() {

    /**
     * Each State field and the LiveData below it are one object; the second name only narrows the
     * type seen by observers.
     */
    val detailsState: MutableLiveData<Resource<PagedResult<BookingItem>>> = MutableLiveData()
    val details: LiveData<Resource<PagedResult<BookingItem>>> = detailsState

    val bookingState: MutableLiveData<Resource<PagedResult<Facility>>> = MutableLiveData()
    val booking: LiveData<Resource<PagedResult<Facility>>> = bookingState

    val chargesState: MutableLiveData<Resource<PagedResult<SmartDevice>>> = MutableLiveData()
    val charges: LiveData<Resource<PagedResult<SmartDevice>>> = chargesState

    val invoiceState: MutableLiveData<Resource<PagedResult<SmartDevice>>> = MutableLiveData()
    val invoice: LiveData<Resource<PagedResult<SmartDevice>>> = invoiceState

    val unitState: MutableLiveData<Resource<PagedResult<BookingItem>>> = MutableLiveData()
    val unit: LiveData<Resource<PagedResult<BookingItem>>> = unitState

    fun loadDetails(bookingId: Long) {
        val accountId = config.initialValue
        // The double bang throws NullPointerException when no user is stored or the user has no
        // unit id, so a session with a unit must exist before either loader runs.
        val unitId = sessionStore.getUserData()?.unit?.id!!
        handleCall(detailsState, apiService.getDetails(accountId = accountId, unitId = unitId, bookingId = bookingId))
    }

    fun loadCharges(bookingId: Long) {
        val accountId = config.initialValue
        val unitId = sessionStore.getUserData()?.unit?.id!!
        handleCall(chargesState, apiService.getCharges(accountId = accountId, unitId = unitId, bookingId = bookingId))
    }

}
