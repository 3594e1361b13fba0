/*
 * Loads one page of invoices for the signed-in user's unit and publishes the wrapped result in
 * invoices. loadInvoices reads the user from the session store and builds the getInvoices request
 * from the configured condo id and the unit id. It then passes that request, with _invoicesSource
 * as the slot to fill, to the inherited handleCall.
 */
package com.jalletia.resi_wallet.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import billing.api.BillingApi
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.config.AppConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.model.Invoice

@HiltViewModel
internal class InvoiceViewModel
    @Inject
    constructor(
        val sessionStore: SessionStore,
        val apiService: BillingApi,
        val walletConfig: AppConfig,
    ) : BaseViewModel() {
        /**
         * A private mutable MutableLiveData of Resource<PagedResult<Invoice>> objects.
         */
        private val _invoicesSource: MutableLiveData<Resource<PagedResult<Invoice>>> =
            MutableLiveData()

        /**
         * A public LiveData of Resource<PagedResult<Invoice>> objects.
         */
        val invoices = _invoicesSource

        /**
         * Loads invoices
         * @param page The page to load
         */
        fun loadInvoices(firstIndex: Int, page: Int) {
            // With no stored user the block is skipped and invoices keeps its old value, while a
            // user whose unit is null throws NullPointerException at !!. The third argument is
            // firstIndex == 0, so firstIndex 0 sends true and 5 sends false. The page size is
            // fixed at 20.
            sessionStore.getUser()?.let { user ->
                handleCall(
                    data = _invoicesSource,
                    returnObject = apiService.getInvoices(
                        walletConfig.condoId,
                        user.unit?.id!!,
                        firstIndex == 0,
                        page = page,
                        size = 20
                    )
                )
            }
        }
    }
