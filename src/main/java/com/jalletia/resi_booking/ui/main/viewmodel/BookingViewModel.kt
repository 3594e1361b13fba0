/*
 * Holds one observable slot of paged booking items for a screen, with the booking API and
 * constants injected and kept public.
 */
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
import com.jalletia.resi_booking.data.model.BookingItem

@HiltViewModel
class BookingViewModel @Inject constructor(val apiService: BookingApi,
                                           val bookingConfig: Constants
) : BaseViewModel() {
    /**
     * booking is the same object as bookingState, exposed to observers as read-only LiveData.
     */
    val bookingState: MutableLiveData<Resource<PagedResult<BookingItem>>> = MutableLiveData()
    val booking: LiveData<Resource<PagedResult<BookingItem>>> = bookingState
}
