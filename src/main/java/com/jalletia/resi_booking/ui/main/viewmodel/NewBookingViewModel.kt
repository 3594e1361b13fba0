/*
 * Holds observable state for choosing a facility to book and checking the user's wallet against
 * its costs. That state covers paged facilities, paged deposit summaries, the current wallet
 * summary and a BookingStatus. The booking API and a separate billing API are injected with the
 * constants and session store, so one model can reach both services.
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
import billing.api.BillingApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.jalletia.resi_booking.data.model.Facility
import app.model.DepositSummary

@HiltViewModel
class NewBookingViewModel @Inject constructor(val apiService: BookingApi,
                                              val config: Constants,
                                              val walletApiService: BillingApi,
                                              val sessionStore: SessionStore
) : BaseViewModel() {
    /**
     * Declared var, so assigning a new MutableLiveData leaves observers attached to the old one
     * without further updates.
     */
    var walletInfo: MutableLiveData<DepositSummary> = MutableLiveData()
    val bookingState: MutableLiveData<Resource<PagedResult<Facility>>> = MutableLiveData()
    val booking: LiveData<Resource<PagedResult<Facility>>> = bookingState

    val paymentState: MutableLiveData<Resource<PagedResult<DepositSummary>>> = MutableLiveData()
    val payment: LiveData<Resource<PagedResult<DepositSummary>>> = paymentState

    /**
     * A default BookingStatus reads as zero wallet, zero deposit and fee, and isSufficient false.
     * Its fields are var, so changing a held instance does not notify observers until it is set
     * again.
     */
    val statusState: MutableLiveData<BookingStatus> = MutableLiveData()
    val status: LiveData<BookingStatus> = statusState

    // Wallet balance compared against the deposit and usage fee of a facility booking
    data class BookingStatus(var walletDeposit: Float = 0f, var facilityName: String = "", var deposit: Float = 0f, var usageFee: Float = 0f,  var isSufficient: Boolean = false)

}
