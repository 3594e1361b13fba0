/*
 * Holds paged parking-lot results for the EV charging screens. mutableResult is public so callers
 * set it directly, and result is the same object typed as read-only LiveData.
 */
package com.jalletia.residential.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.EVChargingApiService
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.ui.base.BaseViewModel
import config.AppBuildConfig
import condo.ParkingLot
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EVChargingViewModel @Inject constructor(
    sessionStore: SessionStore,
    private val apiService: EVChargingApiService,
    config: AppBuildConfig
) : BaseViewModel() {

    /**
     * Starts with no value, so observers of result get no callback until something is set.
     */
    val mutableResult = MutableLiveData<Resource<PagedResult<ParkingLot>>>()
    val result: LiveData<Resource<PagedResult<ParkingLot>>> = mutableResult
}
