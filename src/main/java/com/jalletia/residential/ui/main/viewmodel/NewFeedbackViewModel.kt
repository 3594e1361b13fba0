package com.jalletia.residential.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.FeedbackApiService
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.permissions.SingleLiveEvent
import app.ui.base.BaseViewModel
import config.AppBuildConfig
import condo.FaultReport
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import model.SystemConfigData
import mu.KotlinLogging

@HiltViewModel
class NewFeedbackViewModel @Inject constructor(
    private val sessionStore: SessionStore,
    private val apiService: FeedbackApiService,
    private val config: AppBuildConfig
) : BaseViewModel() {
    private val logger = KotlinLogging.logger {}

    private var mutableResult = MutableLiveData<FaultReport>()

    /**
     * submit carries SystemConfigData, while the reports themselves go to feedbackResult.
     */
    private val mutableSubmit = SingleLiveEvent<Resource<PagedResult<SystemConfigData>>>()
    val submit: LiveData<Resource<PagedResult<SystemConfigData>>> = mutableSubmit

    private val mutableFeedbackResult = MutableLiveData<Resource<PagedResult<FaultReport>>>()
    val feedbackResult: LiveData<Resource<PagedResult<FaultReport>>> = mutableFeedbackResult

    private val mutableFormState = MutableLiveData<FormState>()
    val formState: LiveData<FormState> = mutableFormState

    /**
     * FormState() means invalid and untouched. FormState(valid) always sets isDataModified to
     * true, so any validity update counts as a change. Only the primary constructor sets both
     * flags.
     */
    data class FormState(
        val isDataValid: Boolean,
        var isDataModified: Boolean
    ) {
        constructor() : this(false, false)
        constructor(isDataValid: Boolean) : this(isDataValid, true)
    }
}
