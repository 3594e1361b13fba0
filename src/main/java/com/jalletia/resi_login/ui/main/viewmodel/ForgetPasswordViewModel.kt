/*
 * Hilt-injected view model for the forgot-password screen. It exposes one JSON result and one
 * form-validity state, each as a mutable holder with a read-only LiveData getter over the same
 * object.
 */
package com.jalletia.resi_login.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.authentication.AuthenticationApi
import app.permissions.Resource
import app.ui.base.BaseViewModel
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * sub class of view model
 */
@HiltViewModel
class ForgetPasswordViewModel @Inject constructor(
    val apiService: AuthenticationApi
) : BaseViewModel() {

    /**
     * These are plain MutableLiveData, so a new observer receives the last value stored here.
     */
    val mutableResult = MutableLiveData<Resource<JsonObject>>()
    val result: LiveData<Resource<JsonObject>> get() = mutableResult
    val mutableFormState = MutableLiveData<FormState>()
    val formState: LiveData<FormState> get() = mutableFormState

    /**
     * isDataValid defaults to false until a validity check stores a new state.
     */
    data class FormState(
        val isDataValid: Boolean = false
    )

}
