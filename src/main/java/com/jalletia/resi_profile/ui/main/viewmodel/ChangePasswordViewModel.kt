/*
 * Holds the observable state of a change-password screen as three event holders: the result of the
 * change request, whether the form is valid, and an update result. Each is paired with a second
 * property that refers to the same object, and `changePasswordResult` keeps the full
 * `SingleLiveEvent` type.
 */
package com.jalletia.resi_profile.ui.main.viewmodel

import androidx.lifecycle.LiveData
import profileapi.ProfileApiService as ApiService
import app.ui.base.BaseViewModel
import com.google.gson.JsonObject
import app.permissions.Resource
import app.permissions.SessionStore
import app.permissions.SingleLiveEvent
import config.ProfileConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    sessionStore: SessionStore, val apiService: ApiService, profileConfig: ProfileConfig
) : BaseViewModel() {

    val mutableChangePasswordResult = SingleLiveEvent<Resource<JsonObject>>()
    val changePasswordResult: SingleLiveEvent<Resource<JsonObject>> = mutableChangePasswordResult

    val mutableFormState = SingleLiveEvent<ChangePasswordFormState>()
    val formState: LiveData<ChangePasswordFormState> = mutableFormState

    val mutableUpdateResult = SingleLiveEvent<Resource<JsonObject>>()
    val updateResult: LiveData<Resource<JsonObject>> = mutableUpdateResult

    /**
     * Only flag is `isDataValid`, which defaults to false, so a state built with no arguments
     * counts as invalid.
     */
    data class ChangePasswordFormState(
        val isDataValid: Boolean = false,
    )
}
