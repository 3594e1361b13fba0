package kotlinx.coroutines

import scheduling.DefaultDispatcher
import scheduling.SchedulerHolder

/**
 * Holds shared scheduler references; both are fixed once, at class initialization.
 */
object b0_2 {
    @JvmField
    val a: DefaultDispatcher = DefaultDispatcher

    @JvmField
    val b: SchedulerHolder

    init {
        // Reading d1_2 makes sure its class is initialized here.
        val unconfined = d1_2
        b = SchedulerHolder
    }
}
