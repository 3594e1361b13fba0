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
import models.Booking
import models.BookingItem
import models.PrimaryItem
import models.SecondaryItem

@HiltViewModel
class NewBookingDetailsViewModel @Inject constructor(private val sessionStore: SessionStore,
                                                     private val apiService: BookingApi,
                                                     private val config: Constants
) : BaseViewModel() {
    /**
     * Each stream wraps its items in Resource and PagedResult, so observers get the load state and
     * the page together.
     */
    private val primaryState: MutableLiveData<Resource<PagedResult<PrimaryItem>>> = MutableLiveData()
    val primary: LiveData<Resource<PagedResult<PrimaryItem>>> = primaryState

    /**
     * Unlike the other streams, the submit result is a SingleLiveEvent and is exposed with that
     * same type, not as LiveData.
     */
    private val submitEvent: SingleLiveEvent<Resource<PagedResult<BookingItem>>> = SingleLiveEvent()
    val submit: SingleLiveEvent<Resource<PagedResult<BookingItem>>> = submitEvent

    private val secondaryState: MutableLiveData<Resource<PagedResult<SecondaryItem>>> = MutableLiveData()
    val secondary: LiveData<Resource<PagedResult<SecondaryItem>>> = secondaryState

    private val summaryState: MutableLiveData<Resource<PagedResult<BookingItem>>> = MutableLiveData()
    val summary: LiveData<Resource<PagedResult<BookingItem>>> = summaryState

    private val tertiaryState: MutableLiveData<Resource<PagedResult<Booking>>> = MutableLiveData()
    val tertiary: LiveData<Resource<PagedResult<Booking>>> = tertiaryState

}
