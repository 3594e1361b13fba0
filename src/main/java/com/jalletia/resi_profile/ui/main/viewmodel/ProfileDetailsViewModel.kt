package com.jalletia.resi_profile.ui.main.viewmodel

import app.model.AccountInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiService
import app.ui.base.BaseViewModel
import common.EntityListResponse
import app.permissions.Resource
import config.ProfileConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * FormState here is independent of the one in ChangePasswordViewModel, though both have the same
 * single field.
 */
@HiltViewModel
class ProfileDetailsViewModel @Inject constructor(
    private val apiService: ApiService,
    profileConfig: ProfileConfig
) : BaseViewModel() {
    private val _formState = MutableLiveData<FormState>()
    val formState: LiveData<FormState> = _formState

    /**
     * Unlike ProfileViewModel's results, this is plain MutableLiveData, so new observers get the
     * last value again.
     */
    private val _profileResult = MutableLiveData<Resource<EntityListResponse<AccountInfo>>>()
    val profileResult: LiveData<Resource<EntityListResponse<AccountInfo>>> = _profileResult

    /**
     * Data validation state of the form.
     */
    data class FormState(
        val isDataValid: Boolean = false,
    )
}
