/*
 * Holds one slot, transactionDetails, for a Resource-wrapped paged DepositTransaction result. No
 * method in this class writes it. Because transactionDetails is the backing MutableLiveData under
 * a public name, whatever holds the view model can post to it. The session store, billing API and
 * config come from Hilt through the constructor and are kept as public properties.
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
import app.model.DepositTransaction

@HiltViewModel
internal class TransactionDetailsViewModel
    @Inject
    constructor(
        val sessionStore: SessionStore,
        val apiService: BillingApi,
        val config: AppConfig,
    ) : BaseViewModel() {
        /**
         * A private mutable MutableLiveData of Resource<PagedResult<DepositTransaction>> objects.
         */
        private val _transactionDetailsSource: MutableLiveData<Resource<PagedResult<DepositTransaction>>> =
            MutableLiveData()

        /**
         * A public LiveData of Resource<PagedResult<DepositTransaction>> objects.
         */
        val transactionDetails = _transactionDetailsSource
    }
