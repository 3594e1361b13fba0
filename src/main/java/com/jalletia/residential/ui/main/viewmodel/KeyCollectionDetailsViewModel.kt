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
class KeyCollectionDetailsViewModel @Inject constructor(
    val sessionStore: SessionStore,
    val apiService: KeyCollectionApiService,
    private val config: AppBuildConfig
) : BaseViewModel() {
    /**
     * Public, so callers can post collection results directly. It is a SingleLiveEvent, while
     * details and submit are plain MutableLiveData.
     */
    val mutableCollection = SingleLiveEvent<Resource<PagedResult<SystemConfigData>>>()
    val collection: LiveData<Resource<PagedResult<SystemConfigData>>> = mutableCollection

    val mutableDetails = MutableLiveData<Resource<PagedResult<Visitor>>>()
    val details: LiveData<Resource<PagedResult<Visitor>>> = mutableDetails

    val mutableSubmit = MutableLiveData<Resource<PagedResult<Visitor>>>()
    val submit: LiveData<Resource<PagedResult<Visitor>>> = mutableSubmit
}
