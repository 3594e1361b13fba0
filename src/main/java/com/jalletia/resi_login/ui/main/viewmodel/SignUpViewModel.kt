/*
 * Hilt-injected view model for the sign-up screen. It keeps two one-shot paged JSON results, one
 * general and one for submission, plus a form-validity state. Each is exposed as a mutable holder
 * with a getter that returns the same object.
 */
package com.jalletia.resi_login.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.authentication.AuthenticationApi
import app.config.AppConfig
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
class SignUpViewModel @Inject constructor(
    val sessionStore: SessionStore,
    val apiService: AuthenticationApi,
    val config: AppConfig
) : BaseViewModel() {

    /**
     * This is a one-shot event kept separate from the submit result, so observers of one do not
     * receive the other's values.
     */
    val mutableResult = SingleLiveEvent<Resource<PagedResult<JsonObject>>>()
    val result: SingleLiveEvent<Resource<PagedResult<JsonObject>>> get() = mutableResult

    val mutableSubmitResult = SingleLiveEvent<Resource<PagedResult<JsonObject>>>()
    /**
     * The getter keeps the SingleLiveEvent type instead of narrowing it to LiveData.
     */
    val submitResult: SingleLiveEvent<Resource<PagedResult<JsonObject>>> get() = mutableSubmitResult

    val mutableFormState = MutableLiveData<FormState>()
    val formState: LiveData<FormState> get() = mutableFormState

    /**
     * The default of false means the form starts as invalid.
     */
    data class FormState(
        val isDataValid: Boolean = false
    )

}
