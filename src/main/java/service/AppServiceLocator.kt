package service

import app.threading2.ThreadPool
import java.util.concurrent.Executor

/** The app's shared services, created once: the background executor for file work off the main thread. */
class AppServiceLocator private constructor() {
    private val threadPool = ThreadPool()
    val backgroundExecutor: Executor get() = threadPool.backgroundExecutor

    companion object {
        private val shared by lazy { AppServiceLocator() }

        @JvmStatic
        fun getInstance(): AppServiceLocator = shared
    }
}
