/*
 * Loads the handbook categories for the stored user's block. loadHandbook sends the client id and
 * the session unit's block code to handleCall, together with the private holder behind result.
 */
package com.jalletia.residential.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.DocumentRepository
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.ui.base.BaseViewModel
import config.AppBuildConfig
import condo.Category
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HandbookViewModel @Inject constructor(
    private val sessionStore: SessionStore,
    private val apiService: DocumentRepository,
    private val config: AppBuildConfig
) : BaseViewModel() {

    private val mutableResult = MutableLiveData<Resource<PagedResult<Category>>>()
    val result: LiveData<Resource<PagedResult<Category>>> = mutableResult

    fun loadHandbook() {
        // The session is read as nullable, but the block code is forced with !!. So a missing
        // session, unit or block code all throw NullPointerException before a request is made.
        val session = sessionStore.getUserData()

        handleCall(
            mutableResult, apiService.getHandbook(
                config.clientId,
                session?.unit?.blockCode!!,
            )
        )
    }
}
