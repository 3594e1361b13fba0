package com.jalletia.residential.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.FeedbackApiService
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.ui.base.BaseViewModel
import config.AppBuildConfig
import condo.FaultReport
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FeedbackViewModel @Inject constructor(
    val sessionStore: SessionStore,
    val apiService: FeedbackApiService,
    val config: AppBuildConfig
) : BaseViewModel() {

    /**
     * Written by the list screen's request; result is the same object, exposed as read-only LiveData
     * for screens to observe.
     */
    val mutableResult = MutableLiveData<Resource<PagedResult<FaultReport>>>()
    val result: LiveData<Resource<PagedResult<FaultReport>>> = mutableResult
}
