/*
 * Fetches one guest of one invite event for the signed-in user's unit, pairing the ApiService call
 * with _guestSource through handleCall so the screen sees it on guest.
 */
package com.jalletia.resi_visitor.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.event.GuestItem
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import api.ApiService
import app.config.AppConfig

@HiltViewModel
class OneTimeInviteGuestDetailsViewModel @Inject constructor(
    private val sessionStore: SessionStore,
    private val apiService: ApiService,
    private val config: AppConfig,
) : BaseViewModel() {

    private val _guestSource = MutableLiveData<Resource<PagedResult<GuestItem>>>()
    val guest: LiveData<Resource<PagedResult<GuestItem>>> = _guestSource



    fun loadGuestDetails(eventId: Long, guestId: Long) {
        // Each !! throws NullPointerException, first when no user data is stored, then when the
        // user has no unit or its id is null; either way the call is never made.
        val user = sessionStore.userData!!
        val unitId = user.unit?.id!!

        handleCall(
            _guestSource,
            apiService.getGuestDetails(
                config.propertyId,
                unitId,
                eventId,
                guestId
            )
        )
    }
}
