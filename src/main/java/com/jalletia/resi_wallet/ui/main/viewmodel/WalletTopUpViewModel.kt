/*
 * Keeps the state for a wallet top-up screen: a list of TopUpOption values, a one-shot paged
 * DepositTransaction result and a paged deposit summary. Only loadWalletBalance writes anything
 * here, requesting the summary for the current user and handing it with _walletSource to the
 * inherited handleCall. topUpOptionsSource is a public var, so outside code can post lists to it
 * and can also replace the LiveData object itself.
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
import java.util.ArrayList
import javax.inject.Inject
import app.model.DepositSummary
import app.model.DepositTransaction
import app.model.TopUpOption

@HiltViewModel
internal class WalletTopUpViewModel
    @Inject
    constructor(
        val sessionStore: SessionStore,
        val apiService: BillingApi,
        val config: AppConfig,
    ) : BaseViewModel() {
        /**
         * A public LiveData of ArrayList<TopUpOption> objects.
         */
        var topUpOptionsSource: MutableLiveData<ArrayList<TopUpOption>> = MutableLiveData()

        /**
         * A private SingleLiveEvent of Resource<PagedResult<DepositTransaction>> objects.
         */
        private val _topUpSource: SingleLiveEvent<Resource<PagedResult<DepositTransaction>>> =
            SingleLiveEvent()

        /**
         * A public LiveData of Resource<PagedResult<DepositTransaction>> objects.
         */
        val topUp = _topUpSource

        private val _walletSource: MutableLiveData<Resource<PagedResult<DepositSummary>>> =
            MutableLiveData()
        val wallet = _walletSource

        /**
         * Loads the wallet balance
         */
        fun loadWalletBalance() {
            // Skipped when no user is stored, and a null unit throws NullPointerException at !!.
            // The request is keyed by condo id, unit id and the user's authentication id, in that
            // order.
            sessionStore.getUser()?.let { user ->
                handleCall(
                    data = _walletSource,
                    returnObject = apiService.getDepositSummary(
                        config.condoId,
                        user.unit?.id!!,
                        user.authentication.id
                    )
                )
            }
        }

    }
