package com.jalletia.resi_profile.ui.main.viewmodel

import androidx.lifecycle.LiveData
import api.ApiService
import app.ui.base.BaseViewModel
import com.google.gson.JsonObject
import app.permissions.Resource
import app.permissions.SessionStore
import app.permissions.SingleLiveEvent
import config.ProfileConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Each result is held in a SingleLiveEvent; changePasswordResult keeps that type, while the other
 * two are typed as plain LiveData.
 */
@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    sessionStore: SessionStore, private val apiService: ApiService, profileConfig: ProfileConfig
) : BaseViewModel() {

    private val _changePasswordResult = SingleLiveEvent<Resource<JsonObject>>()
    val changePasswordResult: SingleLiveEvent<Resource<JsonObject>> = _changePasswordResult

    private val _formState = SingleLiveEvent<FormState>()
    val formState: LiveData<FormState> = _formState

    private val _updateResult = SingleLiveEvent<Resource<JsonObject>>()
    val updateResult: LiveData<Resource<JsonObject>> = _updateResult

    /**
     * isDataValid defaults to false, so a state built without arguments marks the form as not yet
     * valid.
     */
    data class FormState(
        val isDataValid: Boolean = false,
    )
}
