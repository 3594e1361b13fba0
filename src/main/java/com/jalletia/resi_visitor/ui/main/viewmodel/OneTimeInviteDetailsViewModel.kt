/*
 * Fetches the details of one invite event for the signed-in user's unit and gives the call to
 * handleCall with _detailsSource, exposed as details. guestsSource and cancelSource are public
 * holders that nothing in this class writes to.
 */
package com.jalletia.resi_visitor.ui.main.viewmodel

import app.event.Event
import app.event.GuestItem
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.permissions.SingleLiveEvent
import app.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import api.ApiService
import app.config.AppConfig

@HiltViewModel
class OneTimeInviteDetailsViewModel @Inject constructor(
    val sessionStore: SessionStore,
    val apiService: ApiService,
    val visitorConfig: AppConfig,
) : BaseViewModel() {

    private val _detailsSource = SingleLiveEvent<Resource<PagedResult<Event>>>()
    val details: SingleLiveEvent<Resource<PagedResult<Event>>> = _detailsSource

    val guestsSource = SingleLiveEvent<Resource<PagedResult<GuestItem>>>()
    val guests: SingleLiveEvent<Resource<PagedResult<GuestItem>>> = guestsSource

    val cancelSource = SingleLiveEvent<Resource<PagedResult<Event>>>()
    val cancel: SingleLiveEvent<Resource<PagedResult<Event>>> = cancelSource


    fun loadDetails(eventId: Long){

        // The !! throws NullPointerException when no user is stored, the user has no unit, or the
        // unit id is null, so loadDetails must only run with a session that has a unit.
        val unitId = sessionStore.userData?.unit?.id!!

        handleCall(
            _detailsSource,
            apiService.getInviteDetails(
                visitorConfig.propertyId,
                unitId, eventId)
        )

    }

}
