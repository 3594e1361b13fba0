/*
 * Requests the visitor passes for the stored user's unit and hands that call, with
 * visitorPassData, to the inherited handleCall. Observers read the result through visitorPasses,
 * which is the same object. passDetails and visitorPassList are also declared for PassDetails
 * pages, but this class never posts to them.
 */
package com.jalletia.residential.ui.main.viewmodel

import api.UserApiService
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.permissions.SingleLiveEvent
import app.ui.base.BaseViewModel
import config.AppBuildConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import model.PassDetails
import app.model.SessionProfile
import model.VisitorPass

@HiltViewModel
class VisitorPassViewModel @Inject constructor(
    val sessionStore: SessionStore,
    val userApiService: UserApiService,
    val config: AppBuildConfig,
) : BaseViewModel() {

    private val visitorPassData = SingleLiveEvent<Resource<PagedResult<VisitorPass>>>()
    val visitorPasses: SingleLiveEvent<Resource<PagedResult<VisitorPass>>> = visitorPassData

    private val passDetailsData =
        SingleLiveEvent<Resource<PagedResult<PassDetails>>>()
    val passDetails: SingleLiveEvent<Resource<PagedResult<PassDetails>>> = passDetailsData

    private val visitorPassListData = SingleLiveEvent<Resource<PagedResult<PassDetails>>>()
    val visitorPassList: SingleLiveEvent<Resource<PagedResult<PassDetails>>> = visitorPassListData

    fun loadVisitorPasses() {
        // Throws when the session store holds no user. A missing unit is not fatal here and is
        // sent as unit id 0.
        val user: SessionProfile = sessionStore.getUserData()!!

        handleCall(
            data = visitorPassData,
            returnObject =
                userApiService.fetchVisitorPasses(
                    condoId = config.condoId,
                    unitId = user.unit?.id ?: 0,
                ),
        )
    }
}
