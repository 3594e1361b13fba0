package ble

import android.os.Handler
import android.os.Looper

/** The main-thread handler that the Bluetooth screens post delayed checks on; cancelAll drops them all. */
class ActionRunner private constructor() {
    val handler = MainHandler()

    class MainHandler {
        private val handler = Handler(Looper.getMainLooper())

        fun postDelayed(action: Runnable, delayMillis: Long) = handler.postDelayed(action, delayMillis)

        fun cancelAll() = handler.removeCallbacksAndMessages(null)
    }

    companion object {
        @JvmStatic
        val instance by lazy { ActionRunner() }
    }
}
