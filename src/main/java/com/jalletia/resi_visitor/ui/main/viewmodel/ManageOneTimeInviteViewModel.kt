/*
 * Loads the rooms for the signed-in user's block into invite, with the property id from AppConfig
 * and the block code from the user's unit in SessionStore. All streams are SingleLiveEvent
 * holders. Only _inviteSource is private; formStateSource, inviteListSource and updateSource are
 * public, so other code posts to them directly.
 */
package com.jalletia.resi_visitor.ui.main.viewmodel

import app.event.Event
import app.event.Room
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
class ManageOneTimeInviteViewModel @Inject constructor(
    val sessionStore: SessionStore,
    val apiService: ApiService,
    val visitorConfig: AppConfig,
) : BaseViewModel() {
    val formStateSource = SingleLiveEvent<FormState>()
    val formState: SingleLiveEvent<FormState> = formStateSource

    private val _inviteSource = SingleLiveEvent<Resource<PagedResult<Room>>>()
    val invite: SingleLiveEvent<Resource<PagedResult<Room>>> = _inviteSource

    /**
     * No method here writes to this or updateSource; whatever fills them must go through these
     * public holders.
     */
    val inviteListSource = SingleLiveEvent<Resource<PagedResult<Event>>>()
    val inviteList: SingleLiveEvent<Resource<PagedResult<Event>>> = inviteListSource

    val updateSource = SingleLiveEvent<Resource<PagedResult<Event>>>()
    val update: SingleLiveEvent<Resource<PagedResult<Event>>> = updateSource


    fun loadInvites() {
        val session = sessionStore.userData

        // Nothing is loaded without a signed-in user
        if (session != null) {
            // A missing unit or a null block code sends an empty string as the block code rather
            // than skipping the call.
            val blockCode = session.unit?.blockCode ?: ""

            handleCall(
                _inviteSource,
                apiService.getRooms(visitorConfig.propertyId, blockCode)
            )
        }


    }

    data class FormState(
        val isDataValid: Boolean = false,
        var isDataModified: Boolean = false
    )
}
