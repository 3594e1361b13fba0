/*
 * Hilt-injected view model for the sign-up details step. It exposes a SessionProfile result and a
 * form-validity state, each as a mutable holder with a read-only LiveData getter over the same
 * object.
 */
package com.jalletia.resi_login.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.authentication.AuthenticationApi
import app.config.AppConfig
import app.model.SessionProfile
import app.permissions.DeviceUtils
import app.permissions.Resource
import app.permissions.SessionStore
import app.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SignUpDetailsViewModel @Inject constructor(
    val sessionStore: SessionStore,
    val apiService: AuthenticationApi,
    val config: AppConfig,
    val deviceUtils: DeviceUtils
) : BaseViewModel() {

    /**
     * This is a plain MutableLiveData, so new observers get the last stored result again.
     */
    val mutableResult = MutableLiveData<Resource<SessionProfile>>()
    val result: LiveData<Resource<SessionProfile>> get() = mutableResult
    val mutableFormState = MutableLiveData<FormState>()
    val formState: LiveData<FormState> get() = mutableFormState

    /**
     * isDataValid is false by default, which marks the form invalid at first.
     */
    data class FormState(
        val isDataValid: Boolean = false
    )

}
