package app.threading2

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import y3.p_2

class ThreadPool {
    val executor: Executor
    val store: p_2
    init {
        Executors.newSingleThreadExecutor()
        // Submitted work shares at most three threads.
        executor = Executors.newFixedThreadPool(3)
        store = p_2()
    }

    object Holder {
        val instance: ThreadPool = ThreadPool()
    }

    companion object {
        /**
         * Resolves to Holder's single instance, created the first time Holder is touched.
         */
        val lazyInstance: Lazy<ThreadPool> = lazy {
            Holder.instance
        }

        val accessor: Accessor = Accessor()

        class Accessor {
            val instance: ThreadPool
                get() = lazyInstance.value
        }
    }

}
