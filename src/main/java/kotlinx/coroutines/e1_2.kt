/*
 * Wraps a delegate continuation and ties its resumption to thread context handling. The superclass
 * context gets f1_2 added when that element is absent. Unless the delegate's interceptor is an
 * r_2, the constructor updates and at once restores the thread context, then keeps that pair in
 * the thread-local U. a0 first restores and clears any saved pair. It then resumes the delegate
 * with the unwrapped state inside the delegate's thread context, restoring it afterwards unless
 * q_2.c returned an object whose b0 is false.
 */
package kotlinx.coroutines

import helpers.CollectionHelpers
import internals.ContinuationBase
import internals.ThreadContextUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

class e1_2<T>(
	context: CoroutineContext,
	delegate: Continuation<T>) :
	ContinuationBase<T>(if (context[f1_2] == null) context + f1_2 else context, delegate) {

	@JvmField
	var U: ThreadLocal<Pair<CoroutineContext, Any?>> = ThreadLocal()

	init {
		if (delegate.context[ContinuationInterceptor] !is r_2) {
			val updateState = ThreadContextUtils.updateThreadContext(context, null)
			ThreadContextUtils.restoreThreadContext(context, updateState)
			U.set(Pair(context, updateState))
		}
	}

	final override fun a0(state: Any?) {
		U.get()?.let {
			ThreadContextUtils.restoreThreadContext(it.first, it.second)
			U.set(null)
		}

		val result = CollectionHelpers.unwrapState<T>(state)
		val continuation = delegate
		val context = continuation.context
		val updateState = ThreadContextUtils.updateThreadContext(context, null)
		val updateUndispatched = if (updateState !== ThreadContextUtils.UNDEFINED) q_2.c(continuation, context, updateState) else null
		try {
			delegate.resumeWith(result)
		} finally {
			if (updateUndispatched == null || updateUndispatched.b0()) {
				ThreadContextUtils.restoreThreadContext(context, updateState)
			}
		}
	}

	/**
	 * Clears the saved thread context and returns whether one was saved.
	 */
	fun b0(): Boolean {
		if (U.get() == null) return false
		U.set(null)
		return true
	}
}
