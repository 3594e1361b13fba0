/*
 * Loads one notification's details. A caller first sets notificationId. loadNotificationDetails
 * then sends it with the client id, the unit id and an empty JSON body to handleCall, together
 * with the private holder behind result.
 */
package com.jalletia.residential.ui.main.viewmodel

import androidx.lifecycle.LiveData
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
import javax.inject.Inject

@HiltViewModel
class NotificationDetailsViewModel @Inject constructor(
    private val sessionStore: SessionStore,
    private val apiService: NotificationApiService,
    private val config: AppBuildConfig
) : BaseViewModel() {

    var mutableNotification = SingleLiveEvent<CondoMessage>()

    private val mutableResult = SingleLiveEvent<Resource<PagedResult<CondoMessage>>>()
    val result: LiveData<Resource<PagedResult<CondoMessage>>> = mutableResult

    /**
     * Stays 0 until set, and loadNotificationDetails sends whatever value is here, so assign it
     * before calling.
     */
    var notificationId: Long = 0L

    fun loadNotificationDetails() {
        // The stored user and its unit id are both forced with !!, so either one missing throws
        // NullPointerException before the request.
        val session = sessionStore.getUserData()!!
        // A new, empty JsonObject is built for each call and sent as the request body.
        val body = JsonObject()
        handleCall(
            mutableResult,
            apiService.getNotification(
                config.clientId,
                session.unit?.id!!,
                notificationId,
                body
            )
        )
    }
}
