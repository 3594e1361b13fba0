/*
 * Publishes the results of profile, unit, settings, capability, schedule and event requests as
 * event holders, each with a read-only `LiveData` alias. Only the unit request is issued here,
 * through `fetchUnit`. The other holders are written from outside, and three of them
 * (`mutableProfileResult`, `settingsData`, `scheduleData`) are public for that reason.
 */
package com.jalletia.resi_profile.ui.main.viewmodel

import app.model.AccountInfo
import androidx.lifecycle.LiveData
import profileapi.ProfileApiService as ApiService
import app.ui.base.BaseViewModel
import com.google.gson.JsonObject
import app.permissions.PagedResult as EntityListResponse
import app.permissions.Resource
import app.permissions.SingleLiveEvent
import config.ProfileConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.model.resident.IdEntity

/**
 * This view model is responsible for handling profile related tasks.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    val apiService: ApiService,
    val profileConfig: ProfileConfig
) : BaseViewModel() {

    val mutableProfileResult = SingleLiveEvent<Resource<JsonObject>>()
    val profileResult: LiveData<Resource<JsonObject>> = mutableProfileResult

    /**
     * Private, so `fetchUnit` is the only writer of this holder.
     */
    private val _unitResult = SingleLiveEvent<Resource<EntityListResponse<AccountInfo>>>()
    val unitResult: LiveData<Resource<EntityListResponse<AccountInfo>>> = _unitResult

    val settingsData = SingleLiveEvent<Resource<EntityListResponse<JsonObject>>>()
    val settingsResult: LiveData<Resource<EntityListResponse<JsonObject>>> = settingsData

    private val _capabilityResult = SingleLiveEvent<Resource<EntityListResponse<IdEntity>>>()
    val capabilityResult: LiveData<Resource<EntityListResponse<IdEntity>>> = _capabilityResult

    val scheduleData = SingleLiveEvent<Resource<EntityListResponse<IdEntity>>>()
    val scheduleResult: LiveData<Resource<EntityListResponse<IdEntity>>> = scheduleData

    val eventData = SingleLiveEvent<Resource<EntityListResponse<IdEntity>>>()
    val eventResult: LiveData<Resource<EntityListResponse<IdEntity>>> = eventData

    /**
     * Looks up the unit by the id the caller passes rather than by a session value. The call and
     * `_unitResult` go to `handleCall`, so observers of `unitResult` receive the outcome.
     */
    fun fetchUnit(id: Long) {
        handleCall(
            _unitResult, apiService.getUnit(id)
        )
    }
}
