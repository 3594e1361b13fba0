/*
 * Runs one resumption of a continuation as a scheduler task. run takes the continuation and its
 * state from the ContinuationHolder returned by b, installs the continuation's thread context and
 * computes the resumption state with i. It resumes with a failure or a success, decided by e, by
 * the Job in the context and by v_2.K on T. Afterwards it restores the thread context, calls
 * afterTask, and passes any exception thrown by either phase to g.
 */
package kotlinx.coroutines

import helpers.CollectionHelpers
import internals.ContinuationHolder
import internals.ThreadContextUtils
import kotlin.coroutines.Continuation
import scheduling.SchedulerTask

abstract class a0_2<T>(@JvmField var T: Int) : SchedulerTask() {

    abstract fun b(): Continuation<T>

    abstract fun i(): Any?

    open fun a(state: Any?, cause: Throwable?) {}

    override fun run() {
        with(taskContext) {
            var fatalException: Throwable? = null
            try {
                val delegate = b() as ContinuationHolder<T>
                val continuation = delegate.continuation
                val state = delegate.state
                val context = continuation.context
                val threadContext = ThreadContextUtils.updateThreadContext(context, state)
                val updateUndispatched = if (threadContext !== ThreadContextUtils.UNDEFINED) q_2.c(continuation, context, threadContext) else null
                try {
                    val jobContext = continuation.context
                    val stateForResumption = i()
                    val stateExceptionResult = e(stateForResumption)
                    // The Job is looked up only when there is no exception state and v_2.K accepts
                    // T; otherwise job stays null.
                    val job = if (stateExceptionResult == null && v_2.K(this@a0_2.T)) jobContext[Job] else null
                    // A found Job for which b returns false takes precedence over the state: a
                    // receives the state with the cause from z, and the continuation resumes with
                    // that cause as its failure.
                    if (job != null && !job.b()) {
                        val cause = job.z()
                        a(stateForResumption, cause)
                        continuation.resumeWith(Result.failure(cause))
                    } else if (stateExceptionResult != null) {
                        continuation.resumeWith(Result.failure(stateExceptionResult))
                    } else {
                        val stateSuccessfulResult = f<T>(stateForResumption)
                        continuation.resumeWith(Result.success(stateSuccessfulResult))
                    }
                } finally {
                    if (updateUndispatched == null || updateUndispatched.b0()) {
                        ThreadContextUtils.restoreThreadContext(context, threadContext)
                    }
                }
            } catch (e: Throwable) {
                // A throw from any step above, including resumeWith, is kept rather than rethrown,
                // so afterTask still runs.
                fatalException = e
            }
            var completionException: Throwable? = null
            val result2 = runCatching { afterTask() }
            result2.onFailure { completionException = it }
            // afterTask runs after every attempt, and its failure and any earlier one both go to
            // g.
            g(fatalException, completionException)
        }
    }

    fun g(exception: Throwable?, finallyException: Throwable?) {
        // Both null means nothing to report; when both are set, v_2.a receives the pair and the
        // first exception becomes the reason.
        if (exception == null && finallyException == null) return
        if (exception !== null && finallyException !== null) {
            v_2.a(exception, finallyException)
        }
        val reason = exception ?: finallyException
        val errorMessage = "Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers"
        reason!!
        val e = CoroutinesInternalError(errorMessage, reason)
        // The error is reported through the context of the continuation from b instead of being
        // thrown.
        CollectionHelpers.handleCoroutineException(b().context, e)
    }

    /**
     * A state that is an m_2 yields its a field as the exception; any other state, including null,
     * gives null and leads to a success.
     */
    open fun e(state: Any?): Throwable? = (state as? m_2)?.a

    /**
     * The cast is erased, so the state passes unchanged into Result.success.
     */
    open fun <T> f(state: Any?): T = state as T
}
