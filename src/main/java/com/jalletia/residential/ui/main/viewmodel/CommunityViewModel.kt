/*
 * Fetches the community activity list for the stored user's unit: loadCommunity builds the request
 * from the configured client id and the unit id, then passes it with the private holder behind
 * result to handleCall.
 */
package com.jalletia.residential.ui.main.viewmodel

import androidx.lifecycle.LiveData
import api.CommunityApiService
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.permissions.SingleLiveEvent
import app.ui.base.BaseViewModel
import config.AppBuildConfig
import condo.Activity2 as CommunityActivity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CommunityViewModel @Inject constructor(
    private val sessionStore: SessionStore,
    private val apiService: CommunityApiService,
    private val config: AppBuildConfig
) : BaseViewModel() {
    private val mutableResult = SingleLiveEvent<Resource<PagedResult<CommunityActivity>>>()
    val result: LiveData<Resource<PagedResult<CommunityActivity>>> = mutableResult

    fun loadCommunity() {
        // Both the stored user data and its unit id are forced with !!, so a call with no stored
        // user or with no unit throws NullPointerException before any request is built.
        val session = sessionStore.getUserData()!!

        handleCall(
            mutableResult, apiService.getCommunity(
                config.clientId,
                session.unit?.id!!
            )
        )
    }
}
