/*
 * Holds state for managing season parking: the season id and vehicle request being worked on, a
 * form state, and separate result holders for the parking list, season list, applications, cancel
 * and renew. No method here sends requests. Callers set the public holders and observe the
 * read-only views.
 */
package com.jalletia.residential.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.SeasonParkingApiService as ParkingApiService
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.permissions.SingleLiveEvent
import app.ui.base.BaseViewModel
import config.AppBuildConfig
import condo.CodeValue
import condo.VehicleRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ManageSeasonParkingViewModel @Inject constructor(
    val sessionStore: SessionStore,
    val apiService: ParkingApiService,
    val config: AppBuildConfig
) : BaseViewModel() {
    /**
     * Stays 0 until a caller assigns the season being managed.
     */
    var seasonId: Long = 0L
    var mutableParkingSeason = MutableLiveData<VehicleRequest>()
    val mutableFormState = MutableLiveData<FormState>()
    val formState: LiveData<FormState> = mutableFormState

    val mutableParkingList = MutableLiveData<Resource<PagedResult<CodeValue>>>()
    val parkingList: LiveData<Resource<PagedResult<CodeValue>>> = mutableParkingList

    val mutableSeasonList = SingleLiveEvent<Resource<PagedResult<CodeValue>>>()
    val seasonList: LiveData<Resource<PagedResult<CodeValue>>> = mutableSeasonList

    val mutableApplications = MutableLiveData<Resource<PagedResult<VehicleRequest>>>()
    val applications: LiveData<Resource<PagedResult<VehicleRequest>>> = mutableApplications

    val mutableCancel = MutableLiveData<Resource<PagedResult<VehicleRequest>>>()
    val cancel: LiveData<Resource<PagedResult<VehicleRequest>>> = mutableCancel

    val mutableRenew = MutableLiveData<Resource<PagedResult<VehicleRequest>>>()
    val renew: LiveData<Resource<PagedResult<VehicleRequest>>> = mutableRenew

    /**
     * Both flags default to false. isDataModified is a var, so it can change on an instance
     * already posted to formState, and observers are not notified of that change.
     */
    data class FormState(
        val isDataValid: Boolean = false,
        var isDataModified: Boolean = false
    )
}
