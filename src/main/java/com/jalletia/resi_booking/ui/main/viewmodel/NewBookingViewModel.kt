package com.jalletia.resi_booking.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BookingApi
import app.defaults.Constants
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.ui.base.BaseViewModel
import billing.api.BillingApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import models.Booking
import wallet.DepositSummary

@HiltViewModel
class NewBookingViewModel @Inject constructor(private val apiService: BookingApi,
                                              private val config: Constants,
                                              private val walletApiService: BillingApi,
                                              private val sessionStore: SessionStore
) : BaseViewModel() {
    /**
     * A public var, so if the holder is reassigned, observers attached to the previous instance
     * receive no later values.
     */
    var walletInfo: MutableLiveData<DepositSummary> = MutableLiveData()
    private val bookingState: MutableLiveData<Resource<PagedResult<Booking>>> = MutableLiveData()
    val booking: LiveData<Resource<PagedResult<Booking>>> = bookingState

    private val paymentState: MutableLiveData<Resource<PagedResult<DepositSummary>>> = MutableLiveData()
    val payment: LiveData<Resource<PagedResult<DepositSummary>>> = paymentState

    /**
     * The BookingStatus fields are vars, so changing a posted instance in place does not notify
     * observers.
     */
    private val statusState: MutableLiveData<BookingStatus> = MutableLiveData()
    val status: LiveData<BookingStatus> = statusState

    // Wallet balance compared against the deposit and usage fee of a facility booking
    data class BookingStatus(var walletDeposit: Float = 0f, var facilityName: String = "", var deposit: Float = 0f, var usageFee: Float = 0f,  var isSufficient: Boolean = false)

}
