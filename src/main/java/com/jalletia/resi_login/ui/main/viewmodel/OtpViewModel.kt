/*
 * Drives the OTP screen: a countdown that decides when a resend is allowed, and verification of a
 * code against the authentication API. verifyOtp reads the temporary login JSON from the secure
 * session store, adds or removes the otp field, and sends it with createAuthentication. On
 * success, processSuccessResponse saves the installation id, login time, user data and app time
 * zone before the result is published. startTimer and resetTimer share the timer and
 * remainingSeconds fields, and onCleared stops the timer when the view model ends.
 */
package com.jalletia.resi_login.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.authentication.AuthenticationApi
import app.config.AppConfig
import app.model.AccountInfo
import app.model.SessionProfile
import app.permissions.ErrorBodyParser
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.permissions.SingleLiveEvent
import app.ui.base.BaseViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalletia.resi_common.utils.Status
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import retrofit2.Callback
import retrofit2.Call
import retrofit2.Response

/**
 * View Model used to notify the activities by passing and fetching api request/values that needs to be bound.
 */
@HiltViewModel
class OtpViewModel @Inject constructor(
    val sessionStore: SessionStore,
    val apiService: AuthenticationApi,
    val config: AppConfig
) : BaseViewModel() {
    /**
     * Null means no countdown is running; startTimer uses this to refuse a second timer.
     */
    private var timer: Timer? = null
    private var remainingSeconds = 60L

    val mutableTimerStatus = SingleLiveEvent<TimerStatus>()
    val timerStatus: SingleLiveEvent<TimerStatus> get() = mutableTimerStatus

    val mutableResendResult = MutableLiveData<Resource<PagedResult<JsonObject>>>()
    val resendResult: LiveData<Resource<PagedResult<JsonObject>>> get() = mutableResendResult

    val mutableSubmitResult = SingleLiveEvent<Resource<PagedResult<JsonObject>>>()
    val submitResult: SingleLiveEvent<Resource<PagedResult<JsonObject>>> get() = mutableSubmitResult

    val mutableVerifyResult = MutableLiveData<Resource<SessionProfile>>()
    val verifyResult: LiveData<Resource<SessionProfile>> get() = mutableVerifyResult

    val mutableLoginResult = MutableLiveData<Resource<PagedResult<AccountInfo>>>()
    val loginResult: LiveData<Resource<PagedResult<AccountInfo>>> get() = mutableLoginResult

    /**
     * This only restores the count and stops the thread; it posts no TimerStatus, so observers
     * keep the last value until startTimer runs again.
     */
    fun resetTimer() {
        remainingSeconds = 60L
        timer?.cancel()
        timer = null
    }

    /**
     * Verify OTP with API
     *
     * @param otp [String] OTP
     * @param addOtp Add OTP parameter
     * @return void
     */
    fun verifyOtp(otp: String, addOtp: Boolean) {
        val loginJsonObject =
            Gson().fromJson(sessionStore.getSecureString("SessionStore.TEMP_LOGIN_OBJ"),
                JsonObject::class.java)
        // When addOtp is true, the code is set as "otp", replacing any earlier value; when false,
        // the request goes out with no otp field.
        if (addOtp)
            loginJsonObject.addProperty("otp", otp)
        else
            loginJsonObject.remove("otp")
        apiService.createAuthentication("V2", loginJsonObject)
            .enqueue(object : Callback<SessionProfile> {
                override fun onFailure(call: Call<SessionProfile>, t: Throwable) {
                    // This path is for calls that got no HTTP response at all; processException
                    // fills the verify holder.
                    processException(t, mutableVerifyResult)
                }

                override fun onResponse(call: Call<SessionProfile>, response: Response<SessionProfile>) {
                    if (response.isSuccessful) {
                        val result = Resource(Status.SUCCESS, response.body())
                        // Session data is saved before observers are told of success, so code that
                        // reacts to the result can read it.
                        processSuccessResponse(result)
                        mutableVerifyResult.value = result
                        // The temporary login object is cleared only on success, so after an error
                        // verifyOtp can be called again with the same stored request.
                        sessionStore.putSecureString("SessionStore.TEMP_LOGIN_OBJ", "")
                    } else {
                        // The error body is parsed with the status code when one is present; if
                        // not, null is passed and the status code is still kept.
                        val result = Resource.errorFor<SessionProfile>(
                            response.errorBody()?.let { ErrorBodyParser.parse(it, response.code()) },
                            response.code()
                        )
                        mutableVerifyResult.postValue(result)
                    }
                }
            })
    }

    /**
     * Process the server response
     *
     * @param result [Resource] Server response
     * @return void
     */
    private fun processSuccessResponse(result: Resource<SessionProfile>) {
        // The installation id is stored only when a device is present; the !! throws if the device
        // has a null installationId.
        if (result.data?.device != null) {
            sessionStore.putSecureString(
                "SessionStore.INSTALLATION_ID",
                result.data?.device?.installationId!!
            )
        }
        // The login time is stored as epoch milliseconds in plain text.
        sessionStore.putPlainString(
            "SessionStore.LOGIN_TIME",
            Date().time.toString()
        )
        sessionStore.putSecureString(
            "SessionStore.USER_DATA",
            Gson().toJson(result.data)
        )

        // The time zone comes from getUserData() rather than result.data; this runs after the
        // USER_DATA write above.
        var timeZone = sessionStore.getUserData()?.unit?.timeZoneId
        logger.error { "App time zone: $timeZone" }
        // A null or empty zone id falls back to Asia/Singapore, so APP_TIME_ZONE is never stored
        // empty.
        if (timeZone.isNullOrEmpty()) {
            timeZone = "Asia/Singapore"
        }
        sessionStore.putPlainString(
            "SessionStore.APP_TIME_ZONE",
            timeZone
        )
    }

    /**
     * Start the timer
     *
     * @return void
     */
    fun startTimer() {
        // At most one timer runs at a time; to restart the countdown, call resetTimer first.
        if (timer != null) return

        // The true argument makes this a daemon thread, so it does not keep the process alive.
        timer = Timer("schedule", true)
        // The delay of 0 makes the first tick fire at once, so the first posted counter is 59.
        // After 60 ticks it reaches 0 and canResend turns true, and ticks continue below zero
        // until resetTimer cancels the timer.
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                remainingSeconds -= 1
                // run() runs on the timer thread, so postValue is used here instead of setting
                // value.
                mutableTimerStatus.postValue(TimerStatus(remainingSeconds, remainingSeconds <= 0))
                logger.error { "Remaining Count $remainingSeconds" }
            }
        }, 0, 1000)
    }

    /**
     * Cancel timer when the view model is null'd
     *
     * @return void
     */
    override fun onCleared() {
        super.onCleared()
        // This stops the timer thread so it does not keep posting after the view model is gone.
        resetTimer()
    }

    /**
     * canResend is true whenever counter is zero or below.
     */
    data class TimerStatus(val counter: Long, val canResend: Boolean)

}
