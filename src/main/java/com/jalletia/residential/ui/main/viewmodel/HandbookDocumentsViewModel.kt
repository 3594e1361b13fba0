/*
 * Publishes handbook document results through a single documents LiveData. Each result is wrapped
 * with the identifier of the document it belongs to.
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
import condo.Announcement
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HandbookDocumentsViewModel @Inject constructor(
    val sessionStore: SessionStore,
    val apiService: DocumentRepository,
    val config: AppBuildConfig
) : BaseViewModel() {

    val mutableDocuments = MutableLiveData<DocumentItem>()
    val documents: LiveData<DocumentItem> = mutableDocuments

    /**
     * Carries the Long and String identifier beside its response, so an observer can match a
     * result to its document. response may be null.
     */
    data class DocumentItem(
        val documentIdentifier: Pair<Long, String>,
        val response: Resource<PagedResult<Announcement>>?
    )
}
