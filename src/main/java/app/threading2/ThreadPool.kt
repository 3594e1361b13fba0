/*
 * Provides one shared pair of executors: a fixed pool of three threads for background work and an
 * executor that posts tasks to the Android main thread. getInstance, the accessor and lazyInstance
 * all return the same instance held by Holder, and the several properties are aliases for these
 * two executors.
 */
package app.threading2

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class ThreadPool {
    val executor: Executor
    val store: MainThreadExecutor
    // Names the callers use: the pool of three, and the main thread (store)
    val networkIO: Executor get() = executor
    val backgroundExecutor: Executor get() = executor
    val mainThread: MainThreadExecutor get() = store
    val mainThreadExecutor: MainThreadExecutor get() = store
    val holder: MainThreadExecutor get() = store
    init {
        Executors.newSingleThreadExecutor()
        executor = Executors.newFixedThreadPool(3)
        store = MainThreadExecutor()
    }

    /** Runs each task on the main thread, through [handler]. */
    class MainThreadExecutor : Executor {
        val handler = Handler(Looper.getMainLooper())
        /**
         * Posting queues the task even when called on the main thread, so it runs later in posting
         * order rather than at once.
         */
        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }

    object Holder {
        val instance: ThreadPool = ThreadPool()
    }

    companion object {
        val lazyInstance: Lazy<ThreadPool> = lazy {
            Holder.instance
        }

        @JvmField
        val accessor: Accessor = Accessor()

        @JvmStatic
        fun getInstance(): ThreadPool = lazyInstance.value

        class Accessor {
            val instance: ThreadPool
                get() = lazyInstance.value
            fun get(): ThreadPool = instance
            fun current(): ThreadPool = instance
        }
    }

}
