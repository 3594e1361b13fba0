/*
 * Loads the stored user's notifications from the past six months for the dashboard. loadDashboard
 * reads the session, computes a start time of local midnight six months back, and passes the
 * notifications request with mutableStats to handleCall. Screens observe the read-only stats view.
 */
package com.jalletia.residential.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.NotificationsApiService as NotificationApiService
import api.UserApiService
import app.permissions.DeviceUtils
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
import app.model.SessionProfile

@HiltViewModel
class DashboardViewModel @Inject constructor(
    val sessionStore: SessionStore,
    private val notificationApiService: NotificationApiService,
    val repository: UserApiService,
    private val config: AppBuildConfig,
    deviceUtils: DeviceUtils
) : BaseViewModel() {
    private val mutableStats = SingleLiveEvent<Resource<PagedResult<CondoMessage>>>()
    val stats: LiveData<Resource<PagedResult<CondoMessage>>> = mutableStats

    // two events that are created but never kept
    init {
        SingleLiveEvent<Any>()
        SingleLiveEvent<Any>()
    }

    val mutableSession = SingleLiveEvent<Resource<SessionProfile>>()
    val session: LiveData<Resource<SessionProfile>> = mutableSession
    val mutableDetails = MutableLiveData<Resource<JsonObject>>()

    fun loadDashboard() {
        // A missing user throws NullPointerException here. A missing unit does not, because the
        // unit id falls back to 0 in the request below.
        val session = sessionStore.getUserData()!!
        // from midnight six months ago
        val calendar = Calendar.getInstance()
        calendar.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // The time of day is zeroed before the six-month shift. Calendar.add keeps the day of
            // month where it can and otherwise clamps it. For example, a call at 14:30 on day 31,
            // where the earlier month has 30 days, lands at 00:00 on day 30.
            add(Calendar.MONTH, -6)
        }
        // The start is sent as epoch milliseconds, so the midnight is the one in the device's
        // default time zone.
        handleCall(
            mutableStats, notificationApiService.fetchNotifications(
                config.clientId,
                session.unit?.id ?: 0,
                session.residentAccount.userName,
                calendar.timeInMillis,
                false,
                1,
                9999
            )
        )
    }
}
