/*
 * Backs a screen that reads, saves and deletes one frequent visitor of a unit. Each method builds
 * an ApiService call scoped by the property id from AppConfig plus the unit and visitor ids, and
 * passes it to handleCall together with the private LiveData whose read-only alias the screen
 * observes. Each kind of call has its own stream, so load, save and delete outcomes never share an
 * observer. Form state is not set here; the screen posts it itself.
 */
package com.jalletia.resi_visitor.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.event.FrequentVisitor
import app.permissions.PagedResult
import app.permissions.Resource
import app.ui.base.BaseViewModel
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import api.ApiService
import app.config.AppConfig

@HiltViewModel
class FrequentVisitorDetailsViewModel @Inject constructor(
    private val apiService: ApiService,
    private val visitorConfig: AppConfig,
    ) : BaseViewModel() {

    /**
     * Left public and mutable so the screen can post FormState directly; formState is the same
     * object typed read-only.
     */
    val formStateSource = MutableLiveData<FormState>()
    val formState: LiveData<FormState> = formStateSource

    /**
     * Each Resource stream below pairs a private writable source with a public read-only alias of
     * the same object, so only this class can post to it.
     */
    private val _resultSource = MutableLiveData<Resource<PagedResult<FrequentVisitor>>>()
    val result: LiveData<Resource<PagedResult<FrequentVisitor>>> = _resultSource

    private val _updateSource = MutableLiveData<Resource<PagedResult<FrequentVisitor>>>()
    val update: LiveData<Resource<PagedResult<FrequentVisitor>>> = _updateSource

    private val _deleteSource = MutableLiveData<Resource<PagedResult<FrequentVisitor>>>()
    val delete: LiveData<Resource<PagedResult<FrequentVisitor>>> = _deleteSource

    private val _cancelSource = MutableLiveData<Resource<PagedResult<FrequentVisitor>>>()
    val cancel: LiveData<Resource<PagedResult<FrequentVisitor>>> = _cancelSource

    private val _extendSource = MutableLiveData<Resource<PagedResult<FrequentVisitor>>>()
    val extend: LiveData<Resource<PagedResult<FrequentVisitor>>> = _extendSource

    private val _checkoutSource = MutableLiveData<Resource<PagedResult<FrequentVisitor>>>()
    val checkout: LiveData<Resource<PagedResult<FrequentVisitor>>> = _checkoutSource

    /** Posts the frequent visitor visitorId of unit unitId to result. */
    fun loadVisitor(unitId: Long, visitorId: Long) {
        handleCall(_resultSource, apiService.getFrequentVisitor(visitorConfig.propertyId, unitId, visitorId))
    }

    /** A visitorId of 0 adds a new frequent visitor, any other id updates that one; the answer goes to update. */
    fun saveVisitor(unitId: Long, visitorId: Long, body: JsonObject) {
        handleCall(
            _updateSource,
            if (visitorId == 0L) apiService.createFrequentVisitor(visitorConfig.propertyId, unitId, body)
            else apiService.updateFrequentVisitor(visitorConfig.propertyId, unitId, visitorId, body)
        )
    }

    /**
     * Gives the delete call to handleCall with _deleteSource, so its outcome reaches observers of
     * delete and not those of result or update.
     */
    fun deleteVisitor(unitId: Long, visitorId: Long) {
        handleCall(_deleteSource, apiService.deleteFrequentVisitor(visitorConfig.propertyId, unitId, visitorId))
    }

    /**
     * isDataValid is fixed once built, while isDataModified is a var and can be changed on an
     * existing instance without posting a new one.
     */
    data class FormState(
        val isDataValid: Boolean = false,
        var isDataModified: Boolean = false
    )
}
