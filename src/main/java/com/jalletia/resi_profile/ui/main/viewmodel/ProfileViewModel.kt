package com.jalletia.resi_profile.ui.main.viewmodel

import app.model.AccountInfo
import androidx.lifecycle.LiveData
import api.ApiService
import app.ui.base.BaseViewModel
import com.google.gson.JsonObject
import common.EntityListResponse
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
    private val apiService: ApiService,
    private val config: ProfileConfig
) : BaseViewModel() {

    /**
     * Every result is a SingleLiveEvent exposed as read-only LiveData, so only this class can set
     * values.
     */
    private val _profileResult = SingleLiveEvent<Resource<JsonObject>>()
    val profileResult: LiveData<Resource<JsonObject>> = _profileResult

    private val _unitResult = SingleLiveEvent<Resource<EntityListResponse<AccountInfo>>>()
    val unitResult: LiveData<Resource<EntityListResponse<AccountInfo>>> = _unitResult

    private val _settingsResult = SingleLiveEvent<Resource<EntityListResponse<JsonObject>>>()
    val settingsResult: LiveData<Resource<EntityListResponse<JsonObject>>> = _settingsResult

    private val _capabilityResult = SingleLiveEvent<Resource<EntityListResponse<IdEntity>>>()
    val capabilityResult: LiveData<Resource<EntityListResponse<IdEntity>>> = _capabilityResult

    private val _scheduleResult = SingleLiveEvent<Resource<EntityListResponse<IdEntity>>>()
    val scheduleResult: LiveData<Resource<EntityListResponse<IdEntity>>> = _scheduleResult

    private val _eventResult = SingleLiveEvent<Resource<EntityListResponse<IdEntity>>>()
    val eventResult: LiveData<Resource<EntityListResponse<IdEntity>>> = _eventResult

    /**
     * The unit id comes from the caller. The call and unitResult go to handleCall, so the outcome
     * is observed through unitResult.
     */
    fun fetchUnit(id: Long) {
        handleCall(
            _unitResult, apiService.getUnit(id)
        )
    }
}
