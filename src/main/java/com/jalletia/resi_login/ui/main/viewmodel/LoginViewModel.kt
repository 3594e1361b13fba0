/*
 * Hilt-injected view model for the login screen. It holds one-shot results for login, OTP and user
 * lookup, plus a form-validity state. Each result has a mutable holder and a getter that returns
 * the same object. Along with the API service, it gets the session store, app config and device
 * utilities through injection.
 */
package com.jalletia.resi_login.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.authentication.AuthenticationApi
import app.config.AppConfig
import app.model.AccountInfo
import app.model.SessionProfile
import app.permissions.DeviceUtils
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.permissions.SingleLiveEvent
import app.ui.base.BaseViewModel
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * View Models used to notify the activities by passing and fetching api request/values that needs to be bound.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    val sessionStore: SessionStore,
    val apiService: AuthenticationApi,
    val config: AppConfig,
    val deviceUtils: DeviceUtils
) : BaseViewModel() {
    /**
     * This reads config.flag once when the view model is built, so a later reassignment of
     * config.flag does not change this value.
     */
    val configFlag = config.flag

    /**
     * The login result carries a SessionProfile, the same type that OtpViewModel saves into the
     * session store.
     */
    val mutableLoginResult = SingleLiveEvent<Resource<SessionProfile>>()
    val loginResult: SingleLiveEvent<Resource<SessionProfile>> get() = mutableLoginResult

    val mutableOtpResult = SingleLiveEvent<Resource<JsonObject>>()
    val otpResult: SingleLiveEvent<Resource<JsonObject>> get() = mutableOtpResult

    /**
     * This holds a paged list of AccountInfo, not a single account.
     */
    val mutableUserResult = SingleLiveEvent<Resource<PagedResult<AccountInfo>>>()
    val userResult: SingleLiveEvent<Resource<PagedResult<AccountInfo>>> get() = mutableUserResult

    val mutableFormState = MutableLiveData<FormState>()
    val formState: LiveData<FormState> get() = mutableFormState

    /**
     * The default isDataValid of false marks the form as invalid until a check updates it.
     */
    data class FormState(
        val isDataValid: Boolean = false
    )

}
