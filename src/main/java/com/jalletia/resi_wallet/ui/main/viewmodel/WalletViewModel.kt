/*
 * Loads the current user's deposit summary and publishes it through wallet. loadWallet builds
 * getDepositSummary from the configured condo id, the unit id and the authentication id. It gives
 * that request, with _walletSource as the target, to the inherited handleCall. The balance slot
 * holds a paged DepositTransaction result that no method here writes. Both public properties are
 * their backing MutableLiveData, so observers see whatever any holder posts.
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
import app.model.DepositSummary
import app.model.DepositTransaction

@HiltViewModel
internal class WalletViewModel
    @Inject
    constructor(
        val sessionStore: SessionStore,
        val apiService: BillingApi,
        val walletConfig: AppConfig,
    ) : BaseViewModel() {
        /**
         * A private mutable MutableLiveData of Resource<PagedResult<DepositSummary>> objects.
         */
        private val _walletSource: MutableLiveData<Resource<PagedResult<DepositSummary>>> =
            MutableLiveData()

        /**
         * A public LiveData of Resource<PagedResult<DepositSummary>> objects.
         */
        val wallet = _walletSource

        /**
         * A private mutable MutableLiveData of Resource<PagedResult<DepositTransaction>> objects.
         */
        private val _balanceSource: MutableLiveData<Resource<PagedResult<DepositTransaction>>> =
            MutableLiveData()

        /**
         * A public LiveData of Resource<PagedResult<DepositTransaction>> objects.
         */
        val balance = _balanceSource

        /**
         * Loads the wallet
         */
        fun loadWallet() {
            // Does nothing without a stored user, leaving wallet unchanged, and a user whose unit
            // is null throws NullPointerException at !!.
            sessionStore.getUser()?.let { user ->
                handleCall(
                    data = _walletSource,
                    returnObject = apiService.getDepositSummary(
                        walletConfig.condoId,
                        user.unit?.id!!,
                        user.authentication.id
                    )
                )
            }
        }


    }
