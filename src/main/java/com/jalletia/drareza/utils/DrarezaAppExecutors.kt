package com.jalletia.drareza.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The device-trust module's threads: blocking SDK and network work off the main thread, results back on it. */
class DrarezaAppExecutors private constructor() {
    private val networkIO: Executor = Executors.newFixedThreadPool(3)
    private val mainThread = MainThreadExecutor()

    fun networkIO(): Executor = networkIO

    fun mainThread(): MainThreadExecutor = mainThread

    class MainThreadExecutor : Executor {
        private val handler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            handler.post(command)
        }

        /** Runs [command] on the main thread after [delayMillis]. */
        fun execute(command: Runnable, delayMillis: Long) {
            handler.postDelayed(command, delayMillis)
        }
    }

    companion object {
        private val executors by lazy { DrarezaAppExecutors() }

        fun getInstance(): DrarezaAppExecutors = executors
    }
}
