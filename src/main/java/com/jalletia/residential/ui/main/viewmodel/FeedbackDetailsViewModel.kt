/*
 * Keeps a fault report for a details screen and a paged fault-report result. Both are public
 * MutableLiveData, and no method here loads them.
 */
package com.jalletia.residential.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.FeedbackApiService
import app.permissions.PagedResult
import app.permissions.Resource
import app.ui.base.BaseViewModel
import config.AppBuildConfig
import condo.FaultReport
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FeedbackDetailsViewModel @Inject constructor(
    val apiService: FeedbackApiService,
    val config: AppBuildConfig
) : BaseViewModel() {
    /**
     * This is declared var, so replacing it leaves observers attached to the old LiveData, and
     * they never see later values.
     */
    var mutableFeedback = MutableLiveData<FaultReport>()
    val mutableResult = MutableLiveData<Resource<PagedResult<FaultReport>>>()
    val result: LiveData<Resource<PagedResult<FaultReport>>> = mutableResult
}
