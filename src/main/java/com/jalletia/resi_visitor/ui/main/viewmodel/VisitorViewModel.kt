/*
 * Holds a visitor list Resource in visitorSource, exposed read-only as visitor; the class has no
 * loading method, so other code must post to the public source.
 */
package com.jalletia.resi_visitor.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.event.VisitorItem
import app.permissions.PagedResult
import app.permissions.Resource
import app.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import api.ApiService
import app.config.AppConfig

@HiltViewModel
class VisitorViewModel @Inject constructor(
    val apiService: ApiService,
    val visitorConfig: AppConfig,
        ) : BaseViewModel() {
    
    val visitorSource = MutableLiveData<Resource<PagedResult<VisitorItem>>>()
    val visitor: LiveData<Resource<PagedResult<VisitorItem>>> = visitorSource

}
