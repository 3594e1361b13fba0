/*
 * Hilt-injected view model that holds observable state for the account-created screen: a one-shot
 * paged result, two separate form-validity states and a one-shot submit result. Each mutable
 * holder is paired with a read-only getter that returns the same object, so writers use the
 * mutable field and screens observe the getter. The shown code never writes a value into any of
 * them.
 */
package com.jalletia.resi_login.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.authentication.AuthenticationApi
import app.config.AppConfig
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SingleLiveEvent
import app.ui.base.BaseViewModel
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * View Models used to notify the activities by passing and fetching api request/values that needs to be bound.
 */
@HiltViewModel
class AccountCreatedViewModel @Inject constructor(
    val apiService: AuthenticationApi,
    val config: AppConfig
) : BaseViewModel() {
    val mutableResult = SingleLiveEvent<Resource<PagedResult<JsonObject>>>()
    /**
     * The getter keeps the SingleLiveEvent type, so observers get the same object and API as the
     * mutable field.
     */
    val result: SingleLiveEvent<Resource<PagedResult<JsonObject>>> get() = mutableResult
    val mutableFormState = MutableLiveData<FormState>()
    val formState: LiveData<FormState> get() = mutableFormState
    /**
     * This holder is separate from mutableFormState, so the verify step can be valid while the
     * main form is not, and the reverse.
     */
    val mutableVerifyFormState = MutableLiveData<FormState>()
    val verifyFormState: LiveData<FormState> get() = mutableVerifyFormState

    val mutableSubmitResult = SingleLiveEvent<Resource<JsonObject>>()
    /**
     * The backing object is a SingleLiveEvent, but this getter narrows its type to plain LiveData
     * for observers.
     */
    val submitResult: LiveData<Resource<JsonObject>> get() = mutableSubmitResult


    /**
     * The default is false, so FormState() means the form is not valid yet.
     */
    data class FormState(
        val isDataValid: Boolean = false
    )

}
