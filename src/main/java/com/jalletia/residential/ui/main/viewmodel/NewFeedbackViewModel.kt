/*
 * Keeps state for writing a new feedback report: the report in progress, a settings result under
 * submit, the result of sending the report, and a form state. None of these are written by code in
 * this class.
 */
package com.jalletia.residential.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.FeedbackApiService
import app.permissions.Resource
import app.permissions.SessionStore
import app.permissions.SingleLiveEvent
import app.ui.base.BaseViewModel
import config.AppBuildConfig
import condo.FaultReport
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import model.SystemConfigEntry
import util.EntityListResponse
import mu.KotlinLogging

@HiltViewModel
class NewFeedbackViewModel @Inject constructor(
    val sessionStore: SessionStore,
    val apiService: FeedbackApiService,
    val config: AppBuildConfig
) : BaseViewModel() {
    /**
     * The empty lambda lets KotlinLogging name the logger after the enclosing class.
     */
    val errorLogger = KotlinLogging.logger {}

    var mutableResult = MutableLiveData<FaultReport>()

    /**
     * submit carries the subjects setting, while the report sent goes to feedbackResult.
     */
    val mutableSubmit = SingleLiveEvent<Resource<EntityListResponse<SystemConfigEntry>>>()
    val submit: LiveData<Resource<EntityListResponse<SystemConfigEntry>>> = mutableSubmit

    val mutableFeedbackResult = MutableLiveData<Resource<EntityListResponse<FaultReport>>>()
    val feedbackResult: LiveData<Resource<EntityListResponse<FaultReport>>> = mutableFeedbackResult

    val mutableFormState = MutableLiveData<FormState>()
    val formState: LiveData<FormState> = mutableFormState

    data class FormState(
        val isDataValid: Boolean,
        var isDataModified: Boolean
    ) {
        constructor() : this(false, false)
        /**
         * Passing validity alone marks the form as modified, so FormState(true) equals
         * FormState(true, true). The no-argument constructor gives an invalid, unmodified form.
         */
        constructor(isDataValid: Boolean) : this(isDataValid, true)
    }
}
