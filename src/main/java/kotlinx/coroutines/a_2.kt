/*
 * Base coroutine that is also its own Continuation. Its context S is the parent context plus this
 * object, and the init block passes the parent's Job to H. resumeWith turns the Result into a
 * state with CollectionHelpers.toState and hands it to J. If J answers the SUSPENDED marker it
 * stops; any other state goes to a0, which by default calls k. G sends exceptions to the coroutine
 * exception handler for S.
 */
package kotlinx.coroutines

import helpers.CollectionHelpers
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import support.ViewBindings

abstract class a_2<T>(
    parentContext: CoroutineContext,
    active: Boolean
) : s0_2(active), Continuation<T>, u {

    final override fun e(): CoroutineContext = S

    init {
        H(parentContext[Job])
    }

    @JvmField
    val S: CoroutineContext = parentContext + this

    final override val context: CoroutineContext
        get() = S

    final override fun resumeWith(result: Result<T>) {
        val state = J(CollectionHelpers.toState(result, null))
        if (state === ViewBindings.SUSPENDED) return
        a0(state)
    }

    open fun a0(state: Any?) {
        k(state)
    }

    final override fun M(): String? = super.M()

    final override fun o(): String = javaClass.simpleName + " was cancelled"

    final override fun R(state: Any?) {
        (state as? m_2)?.let { value ->
            value.a
            value.a()
        }
    }

    final override fun G(exception: Throwable) {
        CollectionHelpers.handleCoroutineException(S, exception)
    }

    final override fun b(): Boolean = super.b()
}
