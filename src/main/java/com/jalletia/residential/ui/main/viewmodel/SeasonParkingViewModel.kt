/*
 * Holds a live value for a page of VehicleRequest results, next to the injected session store,
 * parking API and build config. It has no loading method of its own.
 */
package com.jalletia.residential.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import api.SeasonParkingApiService as ParkingApiService
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.ui.base.BaseViewModel
import config.AppBuildConfig
import condo.VehicleRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SeasonParkingViewModel @Inject constructor(
    val sessionStore: SessionStore,
    val apiService: ParkingApiService,
    val config: AppBuildConfig,
) : BaseViewModel() {

    private val seasonParkingData = MutableLiveData<Resource<PagedResult<VehicleRequest>>>()
    /**
     * Public and mutable, and the same instance as seasonParkingData, so any holder of the view
     * model can post values.
     */
    val seasonParking: MutableLiveData<Resource<PagedResult<VehicleRequest>>> = seasonParkingData

}
