package app

import android.os.Handler
import android.os.Looper

/**
 * The main-thread handler that screens post delayed work on (device-status re-polls); session
 * is the same handler seen as the pending work, which clear() drops.
 */
class AppServiceLocator private constructor() {
    val delayedHandler = Handler(Looper.getMainLooper())

    val session = PendingWork()

    inner class PendingWork {
        fun clear() = delayedHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        private val shared by lazy { AppServiceLocator() }

        @JvmStatic
        fun getInstance(): AppServiceLocator = shared

        @JvmStatic
        fun provide(): AppServiceLocator = shared
    }
}
