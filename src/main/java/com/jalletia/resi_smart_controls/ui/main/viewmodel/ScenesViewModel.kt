/*
 * Holds the scene list as MutableLiveData and a single scene-operation result as SingleLiveEvent,
 * both wrapping PagedResult<SmartScene> in Resource; no method here fills them.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import drareza.device.DrarezaConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import app.device.SmartScene
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.permissions.SingleLiveEvent
import app.smarthome.SmartHomeApi
import javax.inject.Inject

@HiltViewModel
class ScenesViewModel @Inject constructor(val sessionStore: SessionStore, val apiService: SmartHomeApi, val config: DrarezaConfig) : BaseViewModel() {

    val scenes = MutableLiveData<Resource<PagedResult<SmartScene>>>()
    val scenesView = scenes

    /**
     * Like sceneResultView, scenesView above is the same instance as its source.
     */
    val sceneResult = SingleLiveEvent<Resource<PagedResult<SmartScene>>>()
    val sceneResultView = sceneResult

}
