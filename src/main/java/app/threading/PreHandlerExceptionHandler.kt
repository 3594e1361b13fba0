/*
 * The pre-handler getter is looked up by reflection once, on first use. Any exception during the
 * lookup leaves it null, and then handling is skipped. Because it is keyed by
 * CoroutineExceptionHandler.Key, an instance takes the exception-handler slot of whatever context
 * it is added to.
 */
package app.threading

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** On API 26 and 27, hands coroutine exceptions to the thread's uncaught-exception pre-handler. */
class PreHandlerExceptionHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
    private val _preHandler: Method? by lazy(LazyThreadSafetyMode.NONE) {
        try {
            val method = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")

            // The invoke(null) call below needs a static method, so any other signature is treated
            // as absent.
            if (!Modifier.isPublic(method.modifiers) || !Modifier.isStatic(method.modifiers)) {
                return@lazy null
            }

            return@lazy method
        } catch (all: Throwable) {
            return@lazy null
        }
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT !in Build.VERSION_CODES.O..Build.VERSION_CODES.O_MR1) {
            return
        }

        val preHandler = _preHandler

        if (null != preHandler) {
            val exceptionHandler = preHandler.invoke(null)
            // If the getter returns null or some other type, nothing is called.
            if (exceptionHandler is Thread.UncaughtExceptionHandler) {
                exceptionHandler.uncaughtException(Thread.currentThread(), exception)
            }
        }
    }
}
