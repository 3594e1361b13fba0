/*
 * Requests one page of CondoMessage items for the stored user's unit and hands that call, with
 * notificationsData, to the inherited handleCall. Observers read the result through notifications,
 * which is the same object. Each page holds 20 items and starts from a fixed point six months
 * back. This class never posts to rawResponseData.
 */
package com.jalletia.residential.ui.main.viewmodel

import api.NotificationsApiService as NotificationApiService
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.permissions.SingleLiveEvent
import app.ui.base.BaseViewModel
import config.AppBuildConfig
import com.google.gson.JsonObject
import condo.CondoMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject

@HiltViewModel
class NotificationViewModel @Inject constructor(
    val sessionStore: SessionStore,
    val notificationRepository: NotificationApiService,
    val config: AppBuildConfig,
) : BaseViewModel() {

    private val notificationsData = SingleLiveEvent<Resource<PagedResult<CondoMessage>>>()
    val notifications: SingleLiveEvent<Resource<PagedResult<CondoMessage>>> = notificationsData
    val rawResponseData = SingleLiveEvent<Resource<JsonObject>>()
    val rawResponse: SingleLiveEvent<Resource<JsonObject>> = rawResponseData

    fun loadNotifications(page: Int) {
        // Both !! operators throw when the session store has no user or the user has no unit, so
        // call this only in that state.
        val user = sessionStore.getUserData()!!
        handleCall(
            data = notificationsData,
            returnObject =
                notificationRepository.fetchNotifications(
                    condoId = config.condoId,
                    unitId = user.unit?.id!!,
                    userName = user.residentAccount.userName,
                    startAfterEpochMs = Calendar.getInstance().apply {
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                        // The start is local midnight today, moved back six months. Calendar
                        // clamps the day, so a call on the 31st lands on the last day of a shorter
                        // target month.
                        add(Calendar.MONTH, -6)
                    }.timeInMillis,
                    null,
                    pageNumber = page,
                    pageSize = 20,
                ),
        )
    }
}
