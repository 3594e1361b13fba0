/*
 * Declares the observable slots for an invoice-details screen without loading anything itself: a
 * paged invoice result, a paged deposit summary and a one-shot paged invoice result. Each public
 * property is set to its private backing field directly, so its inferred type is the mutable one
 * and holders of the view model can post to it.
 */
package com.jalletia.resi_wallet.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import billing.api.BillingApi
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.permissions.SingleLiveEvent
import app.config.AppConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.model.DepositSummary
import app.model.Invoice

@HiltViewModel
internal class InvoiceDetailsViewModel
    @Inject
    constructor(
        val sessionStore: SessionStore,
        val apiService: BillingApi,
        val config: AppConfig,
    ) : BaseViewModel() {
        /**
         * A private mutable MutableLiveData of Resource<PagedResult<Invoice>> objects.
         */
        private val _invoiceDetailsSource: MutableLiveData<Resource<PagedResult<Invoice>>> =
            MutableLiveData()

        /**
         * A public LiveData of Resource<PagedResult<Invoice>> objects.
         */
        val invoiceDetails = _invoiceDetailsSource

        // Holds a Resource-wrapped paged DepositSummary; no method in this class writes it.
        private val _invoiceSource: MutableLiveData<Resource<PagedResult<DepositSummary>>> =
            MutableLiveData()

        val invoice = _invoiceSource

        // Uses SingleLiveEvent, unlike the two MutableLiveData slots above.
        private val _actionSource: SingleLiveEvent<Resource<PagedResult<Invoice>>> =
            SingleLiveEvent()
        val action = _actionSource

    }
