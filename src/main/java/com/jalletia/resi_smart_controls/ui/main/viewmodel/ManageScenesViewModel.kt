/*
 * Backs the scene editor. saveScene turns the SceneAction list, the name and the image into one
 * JSON body. It then either updates the scene held in selectedScene or creates a new one, and the
 * answer is posted to sceneResult through handleCall. updateFormState marks the form valid once at
 * least one action exists, and it always flags the form as modified.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import drareza.device.DrarezaConfig
import app.device.SceneAction
import app.device.SmartDevice
import app.device.SmartScene
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.smarthome.SmartHomeApi
import app.ui.base.BaseViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ManageScenesViewModel @Inject constructor(
        val sessionStore: SessionStore,
        val apiService: SmartHomeApi,
        val config: DrarezaConfig
) : BaseViewModel() {

    var selectedScene: MutableLiveData<SmartScene> = MutableLiveData()

    val mutableDevicesResult = MutableLiveData<Resource<PagedResult<SmartDevice>>>()
    val devicesResult: LiveData<Resource<PagedResult<SmartDevice>>> = mutableDevicesResult

    val mutableSceneDataResult = MutableLiveData<Resource<PagedResult<JsonObject>>>()
    val sceneDataResult: LiveData<Resource<PagedResult<JsonObject>>> = mutableSceneDataResult

    val mutableSaveResult = MutableLiveData<Resource<PagedResult<SmartScene>>>()
    val saveResult: LiveData<Resource<PagedResult<SmartScene>>> = mutableSaveResult

    private val mutableSceneResult = MutableLiveData<Resource<PagedResult<SmartScene>>>()
    val sceneResult: LiveData<Resource<PagedResult<SmartScene>>> = mutableSceneResult

    private val mutableFormState = MutableLiveData<FormState>()
    val formState: LiveData<FormState> = mutableFormState

    fun saveScene(sceneActionList: ArrayList<SceneAction>, name: String?, selectedImage: String) {
        val actionsArray = JsonArray()
        // Each action becomes an object with five fields, in list order. An empty list yields an
        // empty actions array.
        sceneActionList.forEach { action ->
            actionsArray.add(JsonObject().apply {
                addProperty("deviceId", action.deviceId)
                addProperty("vendor", action.vendor)
                addProperty("deviceName", action.deviceName)
                addProperty("deviceType", action.deviceType)
                addProperty("command", action.command)
            })
        }

        // Actions are nested one level down, so the body has the shape {"name", "logoUrl",
        // "smartSceneData": {"actions": [...]}}.
        val smartSceneData = JsonObject().apply {
            add("actions", actionsArray)
        }

        val smartSceneDetails = JsonObject().apply {
            // A null name is stored by Gson as JSON null rather than left out.
            addProperty("name", name)
            addProperty("logoUrl", selectedImage)
            add("smartSceneData", smartSceneData)
        }

        // The !! throws before any request if getUserData returns null. The unit id is also
        // required further down.
        val sessionData = sessionStore.getUserData()!!
        // A non-null selectedScene means an existing scene is being edited, so its id is passed to
        // updateSmartScene. Otherwise createSmartScene is called. Both answers go to the same
        // LiveData.
        selectedScene.value?.let {
            handleCall(
                    mutableSceneResult,
                    apiService.updateSmartScene(
                            config.condoId,
                            sessionData.unit?.id!!,
                            it.id,
                            smartSceneDetails
                    )
            )
        } ?: handleCall(
                mutableSceneResult,
                apiService.createSmartScene(
                        config.condoId,
                        sessionData.unit?.id!!,
                        smartSceneDetails
                )
        )
    }

    data class FormState(val isDataValid: Boolean = false, var isDataModified: Boolean = false) {
        /**
         * The one-argument constructor sets isDataModified to true, so FormState(false) means
         * invalid but changed.
         */
        constructor(isDataValid: Boolean) : this(isDataValid, true)
    }

    fun updateFormState(sceneActionList: ArrayList<SceneAction>) {
        mutableFormState.value = FormState(sceneActionList.isNotEmpty())
    }
}
