package com.jalletia.residential.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.KeyCollectionApiService
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.ui.base.BaseViewModel
import config.AppBuildConfig
import condo.DateAvailability
import condo.TimeSlot
import condo.Visitor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class KeyCollectionViewModel @Inject constructor(
    val sessionStore: SessionStore,
    val apiService: KeyCollectionApiService,
    private val config: AppBuildConfig
) : BaseViewModel() {
    val mutableKeys = MutableLiveData<Resource<PagedResult<TimeSlot>>>()
    val keys: LiveData<Resource<PagedResult<TimeSlot>>> = mutableKeys

    val mutableDetails = MutableLiveData<Resource<PagedResult<DateAvailability>>>()
    val details: LiveData<Resource<PagedResult<DateAvailability>>> = mutableDetails

    val mutableSubmit = MutableLiveData<Resource<PagedResult<Visitor>>>()
    val submit: LiveData<Resource<PagedResult<Visitor>>> = mutableSubmit


    /**
     * With no stored session nothing is requested and observers get no value. With a session but
     * no unit id, the !! throws NullPointerException.
     */
    fun loadKeyCollections() {
        val session = sessionStore.getUserData()
        if (session != null) {
            // Results arrive on submit; keys and details are not written by this method.
            handleCall(
                mutableSubmit, apiService.getKeyCollections(
                    config.clientId,
                    session.unit?.id!!,
                )
            )
        }
    }

}
