/*
 * Backs an account-management screen for the session's unit. Each action sends one `ApiService`
 * request and routes its outcome to its own `MutableLiveData`, which is exposed through a
 * read-only `LiveData` property. Every unit-scoped call takes `profileConfig.profileId` and the
 * unit id from `sessionStore.userData`. Those calls therefore need a session that has a unit: the
 * `!!` throws `NullPointerException` before any request is built otherwise. `loadProfile` is the
 * one method that enqueues its own Retrofit callback; the others hand the call and the target
 * LiveData to `handleCall` from `BaseViewModel`.
 */
package com.jalletia.resi_profile.ui.main.viewmodel

import app.model.SessionProfile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import profileapi.ProfileApiService as ApiService
import app.ui.base.BaseViewModel
import com.google.gson.JsonObject
import com.jalletia.resi_common.utils.Status
import app.permissions.PagedResult as EntityListResponse
import app.permissions.ErrorBodyParser
import app.permissions.Resource
import app.permissions.SessionStore
import config.ProfileConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.model.resident.PrimaryResidentLink
import app.model.resident.ResidentLink
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@HiltViewModel
class ManageAccountViewModel @Inject constructor(
    val sessionStore: SessionStore,
    val apiService: ApiService,
    val profileConfig: ProfileConfig
) : BaseViewModel() {
    private val _profileResult = MutableLiveData<Resource<SessionProfile>>()
    val profileResult: LiveData<Resource<SessionProfile>> = _profileResult

    /**
     * Exposed both as a public mutable holder and as `accountResult`; no method in this class
     * posts to it.
     */
    val mutableAccountResult = MutableLiveData<Resource<EntityListResponse<ResidentLink>>>()
    val accountResult: LiveData<Resource<EntityListResponse<ResidentLink>>> = mutableAccountResult

    private val _unitInfo = MutableLiveData<Resource<EntityListResponse<PrimaryResidentLink>>>()
    val unitInfo: LiveData<Resource<EntityListResponse<PrimaryResidentLink>>> = _unitInfo

    private val _updateResult = MutableLiveData<Resource<EntityListResponse<JsonObject>>>()
    val updateResult: LiveData<Resource<EntityListResponse<JsonObject>>> = _updateResult

    private val _deleteResult = MutableLiveData<Resource<EntityListResponse<JsonObject>>>()
    val deleteResult: LiveData<Resource<EntityListResponse<JsonObject>>> = _deleteResult

    private val _settingsResult = MutableLiveData<Resource<EntityListResponse<JsonObject>>>()
    val settingsResult: LiveData<Resource<EntityListResponse<JsonObject>>> = _settingsResult

    private val _statusResult = MutableLiveData<Resource<EntityListResponse<JsonObject>>>()
    val statusResult: LiveData<Resource<EntityListResponse<JsonObject>>> = _statusResult

    fun refreshUnitInfo(){
        val session = sessionStore.userData
        // Fetches the resident link for the session's unit into `unitInfo`; a missing session or
        // unit throws at the `!!`.
        handleCall(_unitInfo, apiService.getResidentLink(profileConfig.profileId, session?.unit?.id!!))
    }

    fun loadProfile() {
        // Enqueued asynchronously, so `profileResult` changes only when Retrofit calls back, not
        // when this method returns.
        apiService.getSession().enqueue(object : Callback<SessionProfile> {
            override fun onFailure(call: Call<SessionProfile>, t: Throwable) {
                // Network-level failures (no response at all) go through `processException` into
                // the same LiveData that successes use.
                processException(t, _profileResult)
            }

            override fun onResponse(
                call: Call<SessionProfile>,
                response: Response<SessionProfile>
            ) {
                if (response.isSuccessful) {
                    // A successful response with an empty body still yields `SUCCESS`, carrying a
                    // null data value.
                    _profileResult.value = Resource(Status.SUCCESS, response.body())
                } else {
                    // Non-2xx responses: the error body, when present, is parsed together with the
                    // HTTP code; with no error body the parsed part is null and only the code is
                    // passed to `errorFor`.
                    _profileResult.postValue(
                        Resource.errorFor(response.errorBody()?.let {
                            ErrorBodyParser.parse(
                                it,
                                response.code()
                            )
                        }, response.code())
                    )
                }
            }
        })
    }

    /** Approves a pairing request: its account joins the session's unit (updateResult). */
    fun approveAccount(residentLink: ResidentLink) {
        val body = JsonObject()
        // The JSON body carries only the link id, which is also passed as a path argument.
        body.addProperty("id", residentLink.id)
        handleCall(_updateResult, apiService.updateResident(profileConfig.profileId, sessionStore.userData?.unit?.id!!, residentLink.id, body))
    }

    /** Rejects a pairing request (deleteResult). */
    fun rejectAccount(id: Long) {
        val body = JsonObject()
        // Same single-field body shape as `approveAccount`, but it is sent through `updateAccount`
        // and its outcome lands in `deleteResult`.
        body.addProperty("id", id)
        handleCall(_deleteResult, apiService.updateAccount(profileConfig.profileId, sessionStore.userData?.unit?.id!!, id, body))
    }

    /** Makes an account of the unit its main account (settingsResult). */
    fun reassignPrimary(id: Long) {
        // Needs no request body; only the target account id is sent alongside the profile and unit
        // ids.
        handleCall(_settingsResult, apiService.reassignPrimary(profileConfig.profileId, sessionStore.userData?.unit?.id!!, id))
    }

    /** Removes an account from the unit (statusResult). */
    fun deassociateUserFromUnit(id: Long) {
        handleCall(_statusResult, apiService.updateStatus(profileConfig.profileId, sessionStore.userData?.unit?.id!!, id))
    }
}
