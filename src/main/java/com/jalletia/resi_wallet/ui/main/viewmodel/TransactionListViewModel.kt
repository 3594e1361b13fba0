/*
 * Fetches one page of deposit transactions for the current user's unit and publishes it through
 * transactions. loadTransactions passes the configured condo id, the unit id, the page and a fixed
 * size of 20 to listDepositTransactions. It hands the result, with _transactionsSource as the
 * target, to the inherited handleCall. The target is a SingleLiveEvent, while the invoice loader
 * fills a plain MutableLiveData.
 */
package com.jalletia.resi_wallet.ui.main.viewmodel

import app.ui.base.BaseViewModel
import billing.api.BillingApi
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.permissions.SingleLiveEvent
import app.config.AppConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.model.DepositTransaction

@HiltViewModel
internal class TransactionListViewModel
    @Inject
    constructor(
        val sessionStore: SessionStore,
        val apiService: BillingApi,
        val walletConfig: AppConfig,
    ) : BaseViewModel() {
        /**
         * A private SingleLiveEvent of Resource<PagedResult<DepositTransaction>> objects.
         */
        private val _transactionsSource: SingleLiveEvent<Resource<PagedResult<DepositTransaction>>> =
            SingleLiveEvent()

        /**
         * A public LiveData of Resource<PagedResult<DepositTransaction>> objects.
         */
        val transactions = _transactionsSource

        /**
         * Loads transactions
         * @param page The page to load
         */
        fun loadTransactions(page: Int) {
            // No stored user means no request is made, and a null unit throws NullPointerException
            // at !!. The page value is forwarded unchanged.
            sessionStore.getUser()?.let { user ->
                handleCall(
                    data = _transactionsSource,
                    returnObject = apiService.listDepositTransactions(
                        walletConfig.condoId,
                        user.unit?.id!!,
                        page = page,
                        size = 20
                    )
                )
            }
        }
    }
