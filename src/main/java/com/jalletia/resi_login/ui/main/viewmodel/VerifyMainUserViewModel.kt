/*
 * Hilt-injected view model for main-user verification. It holds three one-shot results: a paged
 * JSON result, a SessionProfile and a paged AccountInfo list. Each has a mutable holder and a
 * getter that return the same object. Unlike the other screens, it has no form-state holder.
 */
package com.jalletia.resi_login.ui.main.viewmodel

import app.authentication.AuthenticationApi
import app.config.AppConfig
import app.model.AccountInfo
import app.model.SessionProfile
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.permissions.SingleLiveEvent
import app.ui.base.BaseViewModel
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VerifyMainUserViewModel @Inject constructor(
    val sessionStore: SessionStore,
    val apiService: AuthenticationApi,
    val config: AppConfig
) : BaseViewModel() {

    /**
     * Each getter exposes the mutable SingleLiveEvent itself, so anything that holds the getter's
     * value can also post to it.
     */
    val mutableResult = SingleLiveEvent<Resource<PagedResult<JsonObject>>>()
    val result: SingleLiveEvent<Resource<PagedResult<JsonObject>>> get() = mutableResult
    /**
     * This carries one SessionProfile, while loginResult below carries a paged list of
     * AccountInfo.
     */
    val mutableUserResult = SingleLiveEvent<Resource<SessionProfile>>()
    val userResult: SingleLiveEvent<Resource<SessionProfile>> get() = mutableUserResult
    val mutableLoginResult = SingleLiveEvent<Resource<PagedResult<AccountInfo>>>()
    val loginResult: SingleLiveEvent<Resource<PagedResult<AccountInfo>>> get() = mutableLoginResult

}
