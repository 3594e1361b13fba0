/*
 * Holds the resident's mobile keys, paged JSON results and paged system config results as
 * observable state for the access screens. loadMobileKeys reads keys from the mobile access SDK
 * endpoint and posts them into mobileKeys. Each SingleLiveEvent pair exposes one object under two
 * names.
 */
package com.jalletia.resi_mobile_access.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.CondoApi
import app.ui.base.BaseViewModel
import com.google.gson.JsonObject
import com.hid.origo.api.OrigoMobileKey
import app.config.ServerConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import mobileaccess.MobileAccessLogHolder as AppLoggers
import mobileaccess.MobileAccessManager
import model.SystemConfigData
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.permissions.SingleLiveEvent
import javax.inject.Inject

@HiltViewModel
class AccessViewModel @Inject constructor(
    val sessionStore: SessionStore, val apiService: CondoApi, val config: ServerConfig,
    val mobileAccessManager: MobileAccessManager
) : BaseViewModel() {
    var mobileKeys = MutableLiveData<List<OrigoMobileKey>>()

    val mutableJsonResult = SingleLiveEvent<Resource<PagedResult<JsonObject>>>()
    val jsonResult: SingleLiveEvent<Resource<PagedResult<JsonObject>>> = mutableJsonResult

    val mutableUserResult = SingleLiveEvent<Resource<PagedResult<SystemConfigData>>>()
    val userResult: SingleLiveEvent<Resource<PagedResult<SystemConfigData>>> = mutableUserResult

    /**
     * Always posts a non-null list. It is empty both when the SDK has no keys yet and when the
     * call throws, so observers see the same value in both cases.
     */
    fun loadMobileKeys() {
        val logger = AppLoggers.logger
        logger.debug{".loadMobileKeysIgnoringException()" }
        val keys = mutableListOf<OrigoMobileKey>()
        try {
            // Get mobile keys from SDK
            val origoKeys = mobileAccessManager.endpoint.listMobileKeys()
            if (origoKeys == null || origoKeys.isEmpty()) {
                logger.debug{ "Keys are not in SDK yet"}
            } else {
                logger.debug{ "Keys are in SDK now"}
                keys.addAll(origoKeys)
            }
        } catch (ex: Exception) {
            logger.error(ex, { "Mobile key exception when calling get mobile keys"})
        }
        // postValue is used rather than setValue, so this method may be called from a background
        // thread.
        mobileKeys.postValue(keys)
    }
}
