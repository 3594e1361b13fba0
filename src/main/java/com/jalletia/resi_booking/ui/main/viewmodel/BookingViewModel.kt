package com.jalletia.resi_booking.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BookingApi
import app.defaults.Constants
import app.permissions.PagedResult
import app.permissions.Resource
import app.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import models.BookingItem

/**
 * Only the booking stream is exposed, as read-only LiveData, so views cannot post into
 * bookingState.
 */
@HiltViewModel
class BookingViewModel @Inject constructor(private val apiService: BookingApi,
                                           private val bookingConfig: Constants
) : BaseViewModel() {
    private val bookingState: MutableLiveData<Resource<PagedResult<BookingItem>>> = MutableLiveData()
    val booking: LiveData<Resource<PagedResult<BookingItem>>> = bookingState
}
