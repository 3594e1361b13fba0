/*
 * Builds schedule-config-group requests for a routine and sends them through the smart-home API,
 * putting each call's outcome into LiveData that the screen observes. updateRoutine saves one day,
 * updating the group when the current WeeklySchedule has an id and creating it otherwise.
 * saveRoutineSchedules writes all seven weekdays in turn: each success on routineSaveResult starts
 * the next day's call, and the last day's result, or the first failure, lands on routineStatus.
 * config.condoId, the session's unit id and routineId address every call, so routineId must be set
 * before any save.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.ui.base.BaseViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.jalletia.resi_common.utils.Status
import drareza.device.DrarezaConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import app.device.ScheduleConfig
import app.device.WeeklySchedule
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.smarthome.SmartHomeApi
import javax.inject.Inject

/**
 * Hilt injects the session store, API and condo config; the observer registered by
 * saveRoutineSchedules is kept here between calls and removed in onCleared.
 */
@HiltViewModel
class RoutineDetailsViewModel @Inject constructor(val sessionStore: SessionStore, val apiService: SmartHomeApi, private val config: DrarezaConfig) : BaseViewModel() {

    /**
     * Routine the schedule groups belong to; passed as the third path argument of every create and
     * update call, and 0 until set.
     */
    var routineId: Long = 0
    /**
     * Day being edited by updateRoutine, which reads it with !! and so needs it set beforehand; an
     * id of 0 means the day has no saved group yet.
     */
    var routineDetails = MutableLiveData<WeeklySchedule>()

    val routineResult = MutableLiveData<Resource<PagedResult<WeeklySchedule>>>()
    /**
     * Each ...View field is the same MutableLiveData instance as its source, not a separate
     * read-only copy.
     */
    val routineResultView = routineResult

    val routineStatus = MutableLiveData<Resource<PagedResult<WeeklySchedule>>>()
    val routineStatusView = routineStatus

    /**
     * Receives the result of every day except the last during a saveRoutineSchedules chain; the
     * chain's observer listens here to send the next day.
     */
    val routineSaveResult = MutableLiveData<Resource<PagedResult<WeeklySchedule>>>()
    val routineSaveResultView = routineSaveResult

    /**
     * Kept so the chain observer can be removed; it is registered with observeForever, so no
     * lifecycle removes it.
     */
    private var routineSaveObserver: Observer<Resource<PagedResult<WeeklySchedule>>>? = null

    private val formState = MutableLiveData<FormState>()
    val formStateView = formState

    /**
     * The enabled flag is sent true only when status is true and the list is non-empty, so
     * status=true with zero actions still saves the day disabled. Throws if routineDetails or the
     * user's unit id is null.
     */
    fun updateRoutine(status: Boolean, routineActionList: ArrayList<ScheduleConfig>) {
        val details = this.routineDetails.value!!

        val profile = sessionStore.getUserData()

        val jsonObjectReq = JsonObject()

        val allScheduleJson = JsonArray()
        for (action in routineActionList) {
            val scheduleJson = JsonObject()
            scheduleJson.addProperty("scheduleOn", action.scheduleOn)
            scheduleJson.addProperty("scheduleOff", action.scheduleOff)
            scheduleJson.addProperty("enabled", action.enabled)
            allScheduleJson.add(scheduleJson)
        }

        // A non-zero id means the group exists and is updated by id; otherwise a new group is
        // created, keyed by dayOfWeek.
        if (details.id != 0L) {
            jsonObjectReq.addProperty("id", details.id)
            jsonObjectReq.addProperty("enabled", status && routineActionList.isNotEmpty())
            jsonObjectReq.add("smartDeviceScheduleConfigs", allScheduleJson)
            val observable = apiService.updateScheduleConfigGroup(config.condoId, profile?.unit?.id!!, routineId, details.id, jsonObjectReq)
            handleCall(routineResult, observable)
        } else {
            jsonObjectReq.addProperty("dayOfWeek", details.dayOfWeek)
            jsonObjectReq.addProperty("enabled", status && routineActionList.isNotEmpty())
            jsonObjectReq.add("smartDeviceScheduleConfigs", allScheduleJson)
            val observable = apiService.createScheduleConfigGroups(config.condoId, profile?.unit?.id!!, routineId, jsonObjectReq)
            handleCall(routineResult, observable)
        }


    }

    /**
     * routineIdList is indexed by day, Monday at 0 through Sunday at 6, so it needs at least seven
     * entries; 0 at an index creates that day, any other value updates the group with that id.
     * Calls run one after another, each sent only after the previous one succeeds.
     */
    fun saveRoutineSchedules(routineIdList: ArrayList<Long>, status: Boolean, routineActionList: ArrayList<ScheduleConfig>) {
        var currentDay = 0
        val allDays = arrayListOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY")

        // Days are saved one after another; the save of the last day reports to routineStatus
        releaseRoutineSaveObserver()
        // observeForever hands an already-set value to a new observer at once; the flag is still
        // false at that moment, so a result left from an earlier run is ignored instead of
        // advancing the chain.
        var chainStarted = false
        val observer = Observer<Resource<PagedResult<WeeklySchedule>>> { result ->
            if (!chainStarted) return@Observer
            when (result.status) {
                Status.SUCCESS -> {
                    // currentDay is the index of the day about to be sent: day 0 goes out directly
                    // below, and each success moves on by one.
                    currentDay++
                    val jsonObjectReq = JsonObject()
                    // Each day gets fresh JSON objects because the save helpers add their fields
                    // to the object passed in.
                    val allScheduleJson = JsonArray()
                    for (action in routineActionList) {
                        val scheduleJson = JsonObject()
                        scheduleJson.addProperty("scheduleOn", action.scheduleOn)
                        scheduleJson.addProperty("scheduleOff", action.scheduleOff)
                        scheduleJson.addProperty("enabled", action.enabled)
                        allScheduleJson.add(scheduleJson)
                    }

                    // Trace: successes for days 0 to 5 raise currentDay to 6, which equals
                    // allDays.size - 1, so Sunday's call goes to routineStatus and the observer is
                    // removed first, ending the chain. Days 1 to 5 go to routineSaveResult and
                    // keep it going.
                    val resultView = if (currentDay == allDays.size - 1) {
                        releaseRoutineSaveObserver()
                        routineStatus
                    } else {
                        routineSaveResult
                    }

                    val currentRoutineId = routineIdList[currentDay]
                    if (currentRoutineId == 0L) {
                        saveDailyRoutine(
                            resultView,
                            allDays[currentDay],
                            jsonObjectReq,
                            status,
                            routineActionList,
                            allScheduleJson
                        )
                    } else {
                        saveRoutineById(
                            resultView,
                            currentRoutineId,
                            jsonObjectReq,
                            status,
                            routineActionList,
                            allScheduleJson
                        )
                    }
                }
                else -> {
                    // Any status other than SUCCESS stops the chain and reports to routineStatus;
                    // result.code must be non-null here.
                    releaseRoutineSaveObserver()
                    routineStatus.value = Resource.factory.errorFor(result.message, result.code!!)
                }
            }
        }
        routineSaveObserver = observer
        routineSaveResultView.observeForever(observer)
        // Set only after registering, for the reason given at the flag's declaration.
        chainStarted = true

        val jsonObjectReq = JsonObject()
        val allScheduleJson = JsonArray()
        for (action in routineActionList) {
            val scheduleJson = JsonObject()
            scheduleJson.addProperty("scheduleOn", action.scheduleOn)
            scheduleJson.addProperty("scheduleOff", action.scheduleOff)
            scheduleJson.addProperty("enabled", action.enabled)
            allScheduleJson.add(scheduleJson)
        }

        // Day 0 (Monday) is sent directly; its result on routineSaveResult triggers the observer
        // above.
        val currentRoutineId = routineIdList[currentDay]
        if (currentRoutineId == 0L) {
            saveDailyRoutine(
                routineSaveResult,
                allDays[currentDay],
                jsonObjectReq,
                status,
                routineActionList,
                allScheduleJson
            )
        } else {
            saveRoutineById(
                routineSaveResult,
                currentRoutineId,
                jsonObjectReq,
                status,
                routineActionList,
                allScheduleJson
            )
        }
    }

    /**
     * Creates the group for the named day by adding dayOfWeek, enabled and the schedule array to
     * jsonObjectReq, then reports the call through resultView.
     */
    fun saveDailyRoutine(
        resultView: MutableLiveData<Resource<PagedResult<WeeklySchedule>>>,
        dayOfWeek: String,
        jsonObjectReq: JsonObject,
        status: Boolean,
        routineActionList: ArrayList<ScheduleConfig>,
        allScheduleJson: JsonArray
    ) {
        val profile = sessionStore.getUserData()

        jsonObjectReq.addProperty("dayOfWeek", dayOfWeek)
        jsonObjectReq.addProperty("enabled", status && routineActionList.isNotEmpty())
        jsonObjectReq.add("smartDeviceScheduleConfigs", allScheduleJson)

        val observable = apiService.createScheduleConfigGroups(config.condoId, profile?.unit?.id!!, routineId, jsonObjectReq)
        handleCall(resultView, observable)
    }

    /**
     * Works like saveDailyRoutine but updates the group with the given id, which goes into both
     * the body and the path.
     */
    fun saveRoutineById(
        resultView: MutableLiveData<Resource<PagedResult<WeeklySchedule>>>,
        id: Long,
        jsonObjectReq: JsonObject,
        status: Boolean,
        routineActionList: ArrayList<ScheduleConfig>,
        allScheduleJson: JsonArray
    ) {
        val profile = sessionStore.getUserData()

        jsonObjectReq.addProperty("id", id)
        jsonObjectReq.addProperty("enabled", status && routineActionList.isNotEmpty())
        jsonObjectReq.add("smartDeviceScheduleConfigs", allScheduleJson)

        val observable = apiService.updateScheduleConfigGroup(config.condoId, profile?.unit?.id!!, routineId, id, jsonObjectReq)
        handleCall(resultView, observable)
    }

    /**
     * Does nothing when no observer is held, so it can run both before a new chain starts and when
     * one ends.
     */
    private fun releaseRoutineSaveObserver() {
        routineSaveObserver?.let { routineSaveResultView.removeObserver(it) }
        routineSaveObserver = null
    }

    /**
     * Removes the chain observer if a chain is still registered when the ViewModel is cleared.
     */
    override fun onCleared() {
        releaseRoutineSaveObserver()
        super.onCleared()
    }

    /**
     * Uses the one-argument FormState constructor, so isDataModified is always true here;
     * postValue allows calls from off the main thread.
     */
    fun validateForm(routineActionList: ArrayList<ScheduleConfig>) {
        formState.postValue(FormState(routineActionList.isNotEmpty()))
    }

    /**
     * The no-argument constructor gives an unvalidated, unmodified state: (false, false).
     */
    data class FormState(val isDataValid: Boolean, var isDataModified: Boolean) {
        constructor() : this(false, false)
        constructor(isDataValid: Boolean): this(isDataValid, true)
    }
}
