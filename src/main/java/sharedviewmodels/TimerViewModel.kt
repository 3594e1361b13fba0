package sharedviewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Timer
import java.util.TimerTask

/**
 * Activity-scoped countdowns of the screen that waits for the main user's approval, ticking once a
 * second on one timer thread: timerState counts down to the next check of the pairing request
 * (pauseTimer holds it, startTimer runs it again from the full period), resendCounter counts down
 * until the request may be sent again (stopTimer ends it, resetTimer starts both anew).
 */
class TimerViewModel : ViewModel() {

    /** counter is the seconds left; canResend is true once it reaches 0. */
    data class TimerStatus(val counter: Long, val canResend: Boolean)

    val timerState = MutableLiveData<TimerStatus>()
    val resendCounter = MutableLiveData<TimerStatus>()

    private var timer: Timer? = null
    private var checkSeconds = CHECK_PERIOD
    private var resendSeconds = RESEND_PERIOD
    private var checking = false
    private var resending = true

    @Synchronized
    fun startTimer() {
        if (!checking) checkSeconds = CHECK_PERIOD
        checking = true
        run()
    }

    private fun run() {
        if (timer != null) return
        timer = Timer("timer", true).apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() = tick()
            }, 1000, 1000)
        }
    }

    @Synchronized
    fun pauseTimer() {
        checking = false
        stopIfIdle()
    }

    @Synchronized
    fun stopTimer() {
        resending = false
        stopIfIdle()
    }

    @Synchronized
    fun resetTimer() {
        checkSeconds = CHECK_PERIOD
        resendSeconds = RESEND_PERIOD
        resending = true
        run()
    }

    @Synchronized
    private fun tick() {
        if (checking) {
            checkSeconds -= 1
            timerState.postValue(TimerStatus(checkSeconds, checkSeconds <= 0))
        }
        if (resending) {
            resendSeconds -= 1
            resendCounter.postValue(TimerStatus(resendSeconds, resendSeconds <= 0))
        }
    }

    private fun stopIfIdle() {
        if (!checking && !resending) {
            timer?.cancel()
            timer = null
        }
    }

    override fun onCleared() {
        timer?.cancel()
        timer = null
    }

    companion object {
        const val CHECK_PERIOD = 15L
        const val RESEND_PERIOD = 60L
    }
}
