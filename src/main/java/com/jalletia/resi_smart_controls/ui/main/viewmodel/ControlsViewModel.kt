/*
 * Backs the smart-controls list: it loads the unit's device groups and smart accounts, sends the
 * stored installation id to the trusted-devices endpoint, and watches the unit's realtime database
 * node. Each API call is scoped by the condo id and the unit id of the signed-in user, and it goes
 * to handleCall together with the event that carries its result. Database changes are batched by
 * an 80-second timer, which then posts true on loadingStateView.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel

import android.os.CountDownTimer
import android.util.Log
import app.ui.base.BaseViewModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import drareza.device.DrarezaConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import app.device.AccountCredentials
import app.device.ActivationDetails
import app.device.DeviceGroup
import app.device.SmartDevice
import javax.inject.Inject
import app.smarthome.SmartHomeApi
import app.permissions.DeviceUtils
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.permissions.SingleLiveEvent
import com.google.gson.JsonObject

@HiltViewModel
class ControlsViewModel @Inject constructor(
    val sessionStore: SessionStore,
    val apiService: SmartHomeApi,
    val config: DrarezaConfig,
    val deviceUtils: DeviceUtils,
    firebaseDatabase: FirebaseDatabase
) : BaseViewModel() {
    private var refreshTimer: CountDownTimer? = null

    private val loadingState: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val loadingStateView: SingleLiveEvent<Boolean> = loadingState

    private val unitsResult: SingleLiveEvent<Resource<PagedResult<DeviceGroup>>> = SingleLiveEvent()
    val units: SingleLiveEvent<Resource<PagedResult<DeviceGroup>>> = unitsResult

    val statusResult: SingleLiveEvent<Resource<PagedResult<SmartDevice>>> = SingleLiveEvent()
    val status: SingleLiveEvent<Resource<PagedResult<SmartDevice>>> = statusResult

    private val toggleResult: SingleLiveEvent<Resource<PagedResult<Any>>> = SingleLiveEvent()
    val toggleResultView: SingleLiveEvent<Resource<PagedResult<Any>>> = toggleResult

    val setResult: SingleLiveEvent<Resource<PagedResult<Any>>> = SingleLiveEvent()
    val setResultView: SingleLiveEvent<Resource<PagedResult<Any>>> = setResult

    val unlinkResult: SingleLiveEvent<Resource<PagedResult<JsonObject>>> = SingleLiveEvent()

    val activationKey = "SMART_HOME_ACTIVATION"

    /**
     * With no user or no unit, toString() on the null id gives the child name "null".
     */
    val unitsReference = firebaseDatabase.reference.child(config.appName).child("condo-units")
        .child(sessionStore.getUser()?.unit?.id.toString())

    val infoResult: SingleLiveEvent<Resource<PagedResult<ActivationDetails>>> =
        SingleLiveEvent()
    val info: SingleLiveEvent<Resource<PagedResult<ActivationDetails>>> = infoResult

    private val installResult: SingleLiveEvent<Resource<PagedResult<AccountCredentials>>> =
        SingleLiveEvent()
    val installResultView: SingleLiveEvent<Resource<PagedResult<AccountCredentials>>> =
        installResult

    /**
     * Only one window is open at a time, because changes that arrive while refreshTimer is
     * non-null are ignored. The value Firebase delivers when the listener is attached opens a
     * window too.
     */
    val unitListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            if (refreshTimer == null) {
                refreshTimer = StatusCountdownTimer()
                refreshTimer?.start()
            }
        }

        override fun onCancelled(error: DatabaseError) {
            Log.e("Smart Controls", "loadPost:onCancelled", error.toException())

        }
    }

    /**
     * The 35000 ms interval only drives an empty onTick, so this acts as an 80-second delay.
     * onFinish posts true and clears refreshTimer so that the next change can start a new window.
     */
    private inner class StatusCountdownTimer : CountDownTimer(80000, 35000) {
        override fun onFinish() {
            loadingState.postValue(true)
            refreshTimer = null
        }

        override fun onTick(millisUntilFinished: Long) {
        }
    }

    /**
     * Cancelling keeps a pending window from posting to loadingState after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        refreshTimer?.cancel()
        refreshTimer = null
        super.onCleared()
    }

    /**
     * The request is built before handleCall runs, so a missing user or unit throws a
     * NullPointerException here.
     */
    fun loadUnits() = handleCall(
        unitsResult,
        apiService.getSmartDeviceGroups(config.condoId, sessionStore.getUser()?.unit?.id!!)
    )

    /**
     * The accounts result arrives on installResultView, not on info.
     */
    fun loadHomeStatus() = handleCall(
        installResult,
        apiService.getSmartAccounts(config.condoId, sessionStore.getUser()?.unit?.id!!)
    )

    /**
     * Does nothing when no user is stored. When there is a user, the !! operators throw if the
     * unit or the stored installation id is missing; otherwise the result arrives on
     * toggleResultView.
     */
    fun sendInstallationId() {
        val installationId =
            sessionStore.getSecureString("SessionStore.INSTALLATION_ID")

        val userData = sessionStore.getUser()
        if (userData != null) {

            handleCall(
                toggleResult,
                apiService.getTrustedDevices(
                    config.condoId,
                    userData.unit?.id!!,
                    userData.authentication.id,
                    installationId!!
                )
            )

        }
    }
}
