package com.jalletia.residential.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.KeyCollectionApiService
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.permissions.SingleLiveEvent
import app.ui.base.BaseViewModel
import config.AppBuildConfig
import condo.Visitor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import model.SystemConfigData

@HiltViewModel
class NewKeyCollectionDetailsViewModel @Inject constructor(
    val sessionStore: SessionStore,
    val apiService: KeyCollectionApiService,
    private val config: AppBuildConfig
) : BaseViewModel() {
    /**
     * Public, so callers can post to it directly; keys is this same instance, exposed read-only.
     */
    val mutableKeys = SingleLiveEvent<Resource<PagedResult<SystemConfigData>>>()
    val keys: LiveData<Resource<PagedResult<SystemConfigData>>> = mutableKeys

    val mutableDetails = MutableLiveData<Resource<PagedResult<Visitor>>>()
    val details: LiveData<Resource<PagedResult<Visitor>>> = mutableDetails

    val mutableFormState = MutableLiveData<FormState>()
    val formState: LiveData<FormState> = mutableFormState

    data class FormState(
        val isDataValid: Boolean,
        var isDataModified: Boolean
    ) {
        /**
         * FormState() means invalid and untouched. FormState(valid) always marks the form
         * modified.
         */
        constructor() : this(false, false)
        constructor(isDataValid: Boolean) : this(isDataValid, true)
    }
}
