/*
 * Defines a coroutine context element whose companion serves as its context key, so a context can
 * be indexed with Job, as a0_2 and a_2 do; implementers supply start and the remaining members.
 */
package kotlinx.coroutines

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

interface Job : CoroutineContext.Element {

    companion object b_2 : CoroutineContext.Key<Job>

    fun start(): Boolean

    fun b(): Boolean

    fun z(): CancellationException

    fun C(cause: CancellationException)

    fun Q(
        onCancelling: Boolean = false,
        invokeImmediately: Boolean = true,
        handler: Function1<Throwable?, Unit>
    ): c0_2

    fun T(child: k_2): i_2
}
