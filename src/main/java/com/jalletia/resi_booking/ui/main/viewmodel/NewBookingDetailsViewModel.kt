/*
 * Gathers observable results for making a booking: paged time slots, facility dates, a booking
 * summary, facilities, and the outcome of a submit. Each result has a writable State or Event
 * field and a second name for the same object. The session store, booking API and constants are
 * injected and kept public for code that uses this model.
 */
package com.jalletia.resi_booking.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BookingApi
import app.defaults.Constants
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.permissions.SingleLiveEvent
import app.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.jalletia.resi_booking.data.model.Facility
import com.jalletia.resi_booking.data.model.BookingItem
import condo.TimeSlot as PrimaryItem
import com.jalletia.resi_booking.data.model.FacilityDate as SecondaryItem

@HiltViewModel
class NewBookingDetailsViewModel @Inject constructor(val sessionStore: SessionStore,
                                                     val apiService: BookingApi,
                                                     val config: Constants
) : BaseViewModel() {
    /**
     * PrimaryItem is the import alias for condo.TimeSlot and SecondaryItem the alias for
     * FacilityDate, so these two slots carry those types.
     */
    val primaryState: MutableLiveData<Resource<PagedResult<PrimaryItem>>> = MutableLiveData()
    val primary: LiveData<Resource<PagedResult<PrimaryItem>>> = primaryState

    /**
     * Unlike the other pairs, submit is typed as SingleLiveEvent rather than LiveData, so holders
     * of the public name can also set its value.
     */
    val submitEvent: SingleLiveEvent<Resource<PagedResult<BookingItem>>> = SingleLiveEvent()
    val submit: SingleLiveEvent<Resource<PagedResult<BookingItem>>> = submitEvent

    val secondaryState: MutableLiveData<Resource<PagedResult<SecondaryItem>>> = MutableLiveData()
    val secondary: LiveData<Resource<PagedResult<SecondaryItem>>> = secondaryState

    val summaryState: MutableLiveData<Resource<PagedResult<BookingItem>>> = MutableLiveData()
    val summary: LiveData<Resource<PagedResult<BookingItem>>> = summaryState

    val tertiaryState: MutableLiveData<Resource<PagedResult<Facility>>> = MutableLiveData()
    val tertiary: LiveData<Resource<PagedResult<Facility>>> = tertiaryState

}
