/*
 * Holds the state of a profile-details screen: a form-validity flag and the result of a paged
 * account-info request. Each is exposed both as a public mutable holder and as a read-only alias
 * of the same object, and nothing in this class writes either one.
 */
package com.jalletia.resi_profile.ui.main.viewmodel

import app.model.AccountInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import profileapi.ProfileApiService as ApiService
import app.ui.base.BaseViewModel
import app.permissions.PagedResult as EntityListResponse
import app.permissions.Resource
import config.ProfileConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * `profileConfig` is a plain constructor parameter, not a property, so it is not kept after
 * construction.
 */
@HiltViewModel
class ProfileDetailsViewModel @Inject constructor(
    val apiService: ApiService,
    profileConfig: ProfileConfig
) : BaseViewModel() {
    val mutableFormState = MutableLiveData<ProfileDetailsFormState>()
    val formState: LiveData<ProfileDetailsFormState> = mutableFormState

    val mutableProfileResult = MutableLiveData<Resource<EntityListResponse<AccountInfo>>>()
    val profileResult: LiveData<Resource<EntityListResponse<AccountInfo>>> = mutableProfileResult

    /**
     * Data validation state of the form.
     */
    data class ProfileDetailsFormState(
        val isValid: Boolean = false,
    )
}
