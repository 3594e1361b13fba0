/*
 * Lists the linked accounts of the signed-in user's unit and unlinks one of them, each through a
 * SmartHomeApi call scoped by the configured condo id and the unit id. Each call goes to
 * handleCall together with the private event that carries its result, and screens observe the
 * public alias of that event.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel

import app.ui.base.BaseViewModel
import com.google.gson.JsonObject
import drareza.device.DrarezaConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import app.device.AccountCredentials
import app.device.LinkedAccount
import javax.inject.Inject
import app.smarthome.SmartHomeApi
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.permissions.SingleLiveEvent

@HiltViewModel
class AddDevicesViewModel @Inject constructor(
    val sessionStore: SessionStore,
    val apiService: SmartHomeApi,
    val config: DrarezaConfig
) : BaseViewModel() {
    /**
     * devices refers to the same object as devicesResult, so both names observe the same events.
     */
    private val devicesResult: SingleLiveEvent<Resource<PagedResult<LinkedAccount>>> =
        SingleLiveEvent()
    val devices: SingleLiveEvent<Resource<PagedResult<LinkedAccount>>> = devicesResult

    val lookupResult: SingleLiveEvent<Resource<PagedResult<AccountCredentials>>> =
        SingleLiveEvent()
    val lookup: SingleLiveEvent<Resource<PagedResult<AccountCredentials>>> = lookupResult


    val jsonResult: SingleLiveEvent<Resource<PagedResult<JsonObject>>> = SingleLiveEvent()
    val jsonResultView: SingleLiveEvent<Resource<PagedResult<JsonObject>>> = jsonResult

    private val saveResult: SingleLiveEvent<Resource<PagedResult<JsonObject>>> = SingleLiveEvent()
    val saveResultView: SingleLiveEvent<Resource<PagedResult<JsonObject>>> = saveResult

    /**
     * The request is built before handleCall runs, so the unit id is read at that moment, and the
     * !! throws a NullPointerException when there is no stored user or the user has no unit.
     */
    fun loadDevices() = handleCall(
        devicesResult,
        apiService.getSmartAccountVendors(
            config.condoId,
            sessionStore.getUser()?.unit?.id!!
        )
    )

    /** Unlinks the unit's account with the vendor; the answer comes on saveResultView. */
    fun unlinkAccount(account: LinkedAccount) = handleCall(
        saveResult,
        apiService.deleteSmartAccount(config.condoId, sessionStore.userData?.unit?.id!!, account.accountId, account.vendor)
    )
}
