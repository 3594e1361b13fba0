/*
 * Drives a single smart-device detail screen: it loads the device, sends setting updates, and
 * issues start, stop, wake-up and refresh requests. Each request goes to a booking-scoped endpoint
 * when bookingId is nonzero and to the unit-scoped one when it is 0. Results reach the screen as
 * Resource values on per-action events, and update and refresh answers are paired with the JSON
 * that went with them. Three timers pace reloads: a one-minute expiry started at creation, a 500
 * ms debounce restarted by the screen, and a 35-second window opened by a realtime database
 * change, and onCleared cancels all three.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel

import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.jalletia.resi_common.utils.CommonConstants
import com.jalletia.resi_common.utils.Status
import drareza.device.DrarezaConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import app.device.SmartDevice
import app.device.TemperatureZone
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.smarthome.SmartHomeApi
import app.permissions.ErrorBodyParser
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.permissions.SingleLiveEvent

@HiltViewModel
class ControlDetailsViewModel @Inject constructor(
    private val sessionStore: SessionStore,
    private val apiService: SmartHomeApi,
    private val config: DrarezaConfig,
    private val firebaseDatabase: FirebaseDatabase
) : BaseViewModel() {
    /**
     * Becomes true right after a successful name update, and again whenever a refresh window
     * opened by stateListener closes.
     */
    private val canUpdateResult: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val canUpdateState: SingleLiveEvent<Boolean> = canUpdateResult
    /**
     * One flag is shared by all update calls. Each call overwrites it, and callbacks read it when
     * the response arrives, so an earlier response sees the flag of the latest call. The detail
     * screen reads and clears it for blinds results.
     */
    var canUpdate: Boolean = false

    /**
     * The unit's node in the realtime database, as the controls tab watches it; the detail screen
     * listens there while it is shown, and a change reloads the device once it has settled.
     */
    val stateReference = firebaseDatabase.reference.child(config.appName).child("condo-units")
        .child(sessionStore.getUser()?.unit?.id.toString())

    /**
     * The first change opens a 35-second window, and changes that arrive while refreshTimer is
     * non-null are ignored, so a burst of database writes yields a single canUpdateState event
     * when the window ends. Firebase also delivers the current value once when the listener is
     * attached, which opens a window as well.
     */
    val stateListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            if (refreshTimer == null) {
                refreshTimer = RefreshCountdownTimer()
                refreshTimer?.start()
            }
        }

        // Only logs the error: no timer starts and no event is posted.
        override fun onCancelled(error: DatabaseError) {
            Log.e("Smart Controls", "loadPost:onCancelled", error.toException())

        }
    }

    /**
     * Total and interval are both 35000 ms, so this works as a one-shot 35-second delay with an
     * empty onTick. onFinish clears refreshTimer so that the next database change can open a new
     * window.
     */
    private inner class RefreshCountdownTimer : CountDownTimer(35000, 35000) {
        override fun onFinish() {
            canUpdateResult.postValue(true)
            refreshTimer = null

        }

        override fun onTick(millisUntilFinished: Long) {
        }
    }

    /**
     * Reaches onFinish only after 500 ms pass with no call to restartDebounce. timerStatus is
     * declared further down, which works because this timer is never started during construction.
     */
    val debounceTimer = object : CountDownTimer(500, 500) {
        override fun onFinish() {
            timerStatus.postValue(TimerStatus(true))
        }

        override fun onTick(millisUntilFinished: Long) {
        }
    }

    /**
     * Plain LiveData keeps its last value, so an observer that subscribes after a debounce has
     * finished still receives TimerStatus(true).
     */
    private val timerStatus = MutableLiveData<TimerStatus>()
    val timerStatusView: LiveData<TimerStatus> = timerStatus

    /**
     * The shown code only ever posts canUpdate = true, so the false default is never emitted here.
     */
    data class TimerStatus(val canUpdate: Boolean = false)


    /**
     * Null means no refresh window is open. stateListener sets it, and
     * RefreshCountdownTimer.onFinish and onCleared clear it.
     */
    private var refreshTimer: CountDownTimer? = null


    /**
     * Receives TimerStatus(true) once, when expiryTimer finishes 60 s after the ViewModel was
     * created.
     */
    private val expiryStatus = MutableLiveData<TimerStatus>()
    val expiryStatusView: LiveData<TimerStatus> = expiryStatus

    private val detailsResult: SingleLiveEvent<Resource<PagedResult<SmartDevice>>> =
        SingleLiveEvent()
    val detailsResultView: SingleLiveEvent<Resource<PagedResult<SmartDevice>>> = detailsResult

    /**
     * The first element is the dataObj that updateDeviceSetting sent, so an observer can tell
     * which setting an answer belongs to.
     */
    private val commandResult: SingleLiveEvent<Pair<JsonObject, Resource<PagedResult<SmartDevice>>>> =
        SingleLiveEvent()
    val commandResultView: SingleLiveEvent<Pair<JsonObject, Resource<PagedResult<SmartDevice>>>> =
        commandResult

    private val modeResult: SingleLiveEvent<Resource<PagedResult<SmartDevice>>> = SingleLiveEvent()
    val modeResultView: SingleLiveEvent<Resource<PagedResult<SmartDevice>>> = modeResult

    private val temperatureResult: SingleLiveEvent<Resource<PagedResult<SmartDevice>>> =
        SingleLiveEvent()
    val temperatureResultView: SingleLiveEvent<Resource<PagedResult<SmartDevice>>> =
        temperatureResult

    private val scheduleResult: SingleLiveEvent<Resource<PagedResult<SmartDevice>>> =
        SingleLiveEvent()
    val scheduleResultView: SingleLiveEvent<Resource<PagedResult<SmartDevice>>> = scheduleResult

    /**
     * Pairs the command given to sendCommand with the refresh result. The command is null when the
     * request came from sendCommandWithoutPayload.
     */
    private val commandStatus: SingleLiveEvent<Pair<JsonObject?, Resource<PagedResult<SmartDevice>>>> =
        SingleLiveEvent()
    val commandStatusView: SingleLiveEvent<Pair<JsonObject?, Resource<PagedResult<SmartDevice>>>> =
        commandStatus

    /**
     * Assigned and started in init, so the minute counts from ViewModel creation and not from any
     * later screen event.
     */
    private val expiryTimer: CountDownTimer

    init {
        // After a minute on the screen the device is refreshed once.
        expiryTimer = object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                expiryStatus.postValue(TimerStatus(true))
            }

            // With a 1000 ms interval this logs roughly once per second, about 60 lines over the
            // full minute.
            override fun onTick(millisUntilFinished: Long) {
                logger.debug { "Ticking: $millisUntilFinished" }
            }
        }.start()


    }

    /**
     * Builds the request body from whichever value is given, sends it to the booking or unit
     * endpoint, and delivers the answer on commandResultView. For any key other than "name" the
     * values are serialized to a string: key "level" with longValue 70 and deviceId 5 sends
     * {"id":5,"data":"{\"level\":70}"}. A name update sends only id and name and leaves data
     * unused. It needs a stored user with a unit, because the !! on the unit id throws otherwise.
     */
    fun updateDeviceSetting(
        key: String,
        stringValue: String? = null,
        longValue: Long? = null,
        temperatureZone: TemperatureZone? = null,
        bookingId: Long,
        deviceId: Long
    ) {
        val userData = sessionStore.getUser()
        val data = JsonObject()
        // All values share the same key, and each later call replaces the earlier entry, so
        // temperatureZone wins over stringValue, which wins over longValue. When no value is
        // given, data stays empty and is sent as "{}".
        if (longValue != null) {
            data.addProperty(key, longValue)
        }
        if (stringValue != null) {
            data.addProperty(key, stringValue)
        }
        if (temperatureZone != null) {
            // The array always holds exactly one zone, built from the given temperatureZone.
            val zones = JsonArray()
            val zoneData = JsonObject()
            zoneData.addProperty("locationName", temperatureZone.locationName)
            zoneData.addProperty("targetTemperature", temperatureZone.targetTemperature)
            zoneData.addProperty("minTemperature", temperatureZone.minTemperature)
            zoneData.addProperty("maxTemperature", temperatureZone.maxTemperature)
            zoneData.addProperty("unit", temperatureZone.unit)
            zones.add(zoneData)
            data.add(key, zones)

        }
        val dataObj = JsonObject()
        dataObj.addProperty("id", deviceId)

        // Gson stores a null stringValue as JSON null, so a name update without a string sends
        // "name": null.
        if (key == "name") {
            canUpdate = true
            dataObj.addProperty("name", stringValue)
        } else {
            canUpdate = false
            dataObj.addProperty("data", Gson().toJson(data))
        }

        // 0 means there is no booking; any other value routes the request to the booking
        // endpoints.
        if (bookingId != 0L) {
            apiService.updateBookingSmartDevice(
                config.condoId,
                userData?.unit?.id!!,
                bookingId,
                deviceId,
                dataObj
            ).enqueue(object : Callback<PagedResult<SmartDevice>> {
                override fun onResponse(
                    call: Call<PagedResult<SmartDevice>>,
                    response: Response<PagedResult<SmartDevice>>
                ) {
                    if (response.isSuccessful) {
                        val updateResult =
                            Resource<PagedResult<SmartDevice>>(
                                Status.SUCCESS,
                                response.body()
                            )
                        // Assigning value directly relies on Retrofit running callbacks on the
                        // Android main thread. The error paths use postValue, which hands the
                        // update to the main thread later.
                        commandResult.value = Pair(dataObj, updateResult)
                        // Only name updates signal canUpdateState immediately. For other settings
                        // that signal comes later, when a refresh window opened by a database
                        // change closes.
                        if (key == "name") {
                            canUpdateResult.value = true
                        }
                    } else {
                        // bodyStr stays null when the response carries no error body, and errorFor
                        // then receives only the status code as real data.
                        val bodyStr = response.errorBody()?.let { body ->
                            ErrorBodyParser.parseErrorBody(body, response.code())
                        }
                        val updateResult = Resource.factory.errorFor<PagedResult<SmartDevice>>(
                            bodyStr,
                            response.code()
                        )
                        commandResult.postValue(Pair(dataObj, updateResult))
                    }
                }

                override fun onFailure(call: Call<PagedResult<SmartDevice>>, t: Throwable) {
                    // SocketTimeoutException is tested first because it is a subclass of
                    // IOException; checked in the other order, a timeout would be reported as a
                    // lost internet connection. Any throwable that is not an IOException maps to
                    // ERROR_SERVER.
                    val errorConstants = when (t) {
                        is SocketTimeoutException -> CommonConstants.ErrorConstants.ERROR_CONNECTION_TIMEOUT
                        is IOException -> CommonConstants.ErrorConstants.ERROR_INTERNET_CONNECTION
                        else -> CommonConstants.ErrorConstants.ERROR_SERVER
                    }
                    val updateResult = Resource.factory.errorFor<PagedResult<SmartDevice>>(
                        errorConstants.errorMsg, errorConstants.errorCode
                    )
                    commandResult.postValue(Pair(dataObj, updateResult))
                }
            })

        } else {
            // Same body, callbacks and error mapping as the booking branch, sent to the
            // unit-scoped endpoint instead.
            apiService.updateSmartDevice(
                config.condoId,
                userData?.unit?.id!!,
                deviceId,
                dataObj
            ).enqueue(object : Callback<PagedResult<SmartDevice>> {
                override fun onResponse(
                    call: Call<PagedResult<SmartDevice>>,
                    response: Response<PagedResult<SmartDevice>>
                ) {
                    if (response.isSuccessful) {
                        val updateResult =
                            Resource<PagedResult<SmartDevice>>(
                                Status.SUCCESS,
                                response.body()
                            )
                        commandResult.value = Pair(dataObj, updateResult)
                        if (key == "name") {
                            canUpdateResult.value = true
                        }
                    } else {
                        val bodyStr = response.errorBody()?.let { body ->
                            ErrorBodyParser.parseErrorBody(body, response.code())
                        }
                        val updateResult = Resource.factory.errorFor<PagedResult<SmartDevice>>(
                            bodyStr,
                            response.code()
                        )
                        commandResult.postValue(Pair(dataObj, updateResult))
                    }
                }

                override fun onFailure(call: Call<PagedResult<SmartDevice>>, t: Throwable) {
                    val errorConstants = when (t) {
                        is SocketTimeoutException -> CommonConstants.ErrorConstants.ERROR_CONNECTION_TIMEOUT
                        is IOException -> CommonConstants.ErrorConstants.ERROR_INTERNET_CONNECTION
                        else -> CommonConstants.ErrorConstants.ERROR_SERVER
                    }
                    val updateResult = Resource.factory.errorFor<PagedResult<SmartDevice>>(
                        errorConstants.errorMsg, errorConstants.errorCode
                    )
                    commandResult.postValue(Pair(dataObj, updateResult))
                }
            })
        }
    }

    /**
     * Both branches deliver their answer on detailsResultView, and bookingId 0 selects the
     * unit-scoped request.
     */
    fun loadDetails(bookingId: Long, deviceId: Long) {
        val userData = sessionStore.getUser()
        if (bookingId != 0L) {
            handleCall(
                detailsResult,
                apiService.getBookingSmartDevice(
                    config.condoId,
                    userData?.unit?.id!!,
                    bookingId,
                    deviceId
                )
            )
        } else
            handleCall(
                detailsResult,
                apiService.getSmartDevice(config.condoId, userData?.unit?.id!!, deviceId)
            )
    }

    /**
     * The request is the refresh endpoint and has no body. command is not sent; it only comes back
     * as the first element of the Pair on commandStatusView.
     */
    fun sendCommand(bookingId: Long, deviceId: Long, command: JsonObject?) {
        val userData = sessionStore.getUser()
        if (bookingId != 0L) {
            apiService.refreshBookingSmartDevice(
                config.condoId,
                userData?.unit?.id!!,
                bookingId,
                deviceId
            ).enqueue(object : Callback<PagedResult<SmartDevice>> {
                override fun onResponse(
                    call: Call<PagedResult<SmartDevice>>,
                    response: Response<PagedResult<SmartDevice>>
                ) {
                    if (response.isSuccessful) {
                        commandStatus.value =
                            Pair(
                                command,
                                Resource(Status.SUCCESS, response.body())
                            )
                    } else {
                        val bodyStr = response.errorBody()?.let { body ->
                            ErrorBodyParser.parseErrorBody(body, response.code())
                        }
                        commandStatus.postValue(
                            Pair(command, Resource.factory.errorFor(bodyStr, response.code()))
                        )

                    }
                }

                override fun onFailure(call: Call<PagedResult<SmartDevice>>, t: Throwable) {
                    val errorConstants = when (t) {
                        is SocketTimeoutException -> CommonConstants.ErrorConstants.ERROR_CONNECTION_TIMEOUT
                        is IOException -> CommonConstants.ErrorConstants.ERROR_INTERNET_CONNECTION
                        else -> CommonConstants.ErrorConstants.ERROR_SERVER
                    }
                    commandStatus.postValue(
                        Pair(
                            command,
                            Resource.factory.errorFor(errorConstants.errorMsg, errorConstants.errorCode)
                        )
                    )
                }

            })
        } else {
            // Unit-scoped counterpart of the branch above, with the same success and error
            // mapping.
            apiService.refreshSmartDevice(config.condoId, userData?.unit?.id!!, deviceId)
                .enqueue(object :
                    Callback<PagedResult<SmartDevice>> {
                    override fun onResponse(
                        call: Call<PagedResult<SmartDevice>>,
                        response: Response<PagedResult<SmartDevice>>
                    ) {
                        if (response.isSuccessful) {
                            commandStatus.value =
                                Pair(
                                    command,
                                    Resource(Status.SUCCESS, response.body())
                                )
                        } else {
                            val bodyStr = response.errorBody()?.let { body ->
                                ErrorBodyParser.parseErrorBody(body, response.code())
                            }
                            commandStatus.postValue(
                                Pair(command, Resource.factory.errorFor(bodyStr, response.code()))
                            )

                        }
                    }

                    override fun onFailure(
                        call: Call<PagedResult<SmartDevice>>,
                        t: Throwable
                    ) {
                        val errorConstants = when (t) {
                            is SocketTimeoutException -> CommonConstants.ErrorConstants.ERROR_CONNECTION_TIMEOUT
                            is IOException -> CommonConstants.ErrorConstants.ERROR_INTERNET_CONNECTION
                            else -> CommonConstants.ErrorConstants.ERROR_SERVER
                        }
                        commandStatus.postValue(
                            Pair(
                                command,
                                Resource.factory.errorFor(errorConstants.errorMsg, errorConstants.errorCode)
                            )
                        )
                    }

                })
        }

    }

    /**
     * Calls the start endpoint for the device and reports the answer on modeResultView.
     */
    fun loadMode(bookingId: Long, deviceId: Long) {
        val userData = sessionStore.getUser()
        if (bookingId != 0L) {
            handleCall(
                modeResult,
                apiService.startBookingSmartDevice(
                    config.condoId,
                    userData?.unit?.id!!,
                    bookingId,
                    deviceId
                )
            )
        } else
            handleCall(
                modeResult,
                apiService.startSmartDevice(config.condoId, userData?.unit?.id!!, deviceId)
            )
    }

    /**
     * Calls the stop endpoint for the device and reports the answer on temperatureResultView.
     */
    fun loadTemperature(bookingId: Long, deviceId: Long) {
        val userData = sessionStore.getUser()
        if (bookingId != 0L) {
            handleCall(
                temperatureResult,
                apiService.stopBookingSmartDevice(
                    config.condoId,
                    userData?.unit?.id!!,
                    bookingId,
                    deviceId
                )
            )
        } else
            handleCall(
                temperatureResult,
                apiService.stopSmartDevice(config.condoId, userData?.unit?.id!!, deviceId)
            )
    }

    /**
     * Calls the wake-up endpoint for the device and reports the answer on scheduleResultView.
     */
    fun loadSchedule(bookingId: Long, deviceId: Long) {
        val userData = sessionStore.getUser()
        if (bookingId != 0L) {
            handleCall(
                scheduleResult,
                apiService.wakeUpBookingSmartDevice(
                    config.condoId,
                    userData?.unit?.id!!,
                    bookingId,
                    deviceId
                )
            )
        } else
            handleCall(
                scheduleResult,
                apiService.wakeUpSmartDevice(config.condoId, userData?.unit?.id!!, deviceId)
            )
    }

    /**
     * Cancelling before starting restarts the 500 ms count. Calls at 0, 300 and 600 ms therefore
     * produce a single TimerStatus(true) at about 1100 ms.
     */
    fun restartDebounce() {
        debounceTimer.cancel()
        debounceTimer.start()
    }

    /**
     * Observers of commandStatusView then see null as the first element of the Pair.
     */
    fun sendCommandWithoutPayload(bookingId: Long, deviceId: Long) {
        sendCommand(bookingId, deviceId, null)
    }

    /**
     * Cancelling the timers stops any pending onFinish from posting to the events of a ViewModel
     * that is being cleared.
     */
    override fun onCleared() {
        expiryTimer.cancel()
        debounceTimer.cancel()
        refreshTimer?.cancel()
        refreshTimer = null
        super.onCleared()
    }
}
