package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

// Dispatcher on the main looper, or null when it cannot be created.
private val mainDispatcher: HandlerDispatcher? =
    runCatching { HandlerContext(Looper.getMainLooper().asAsyncHandler(), null, false) }.getOrNull()

/** Creates a [Handler] on this looper whose messages are asynchronous where the platform allows it. */
fun Looper.asAsyncHandler(): Handler {
    // From API 28, Handler.createAsync is looked up reflectively.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val handler = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, this)
        return handler as Handler
    }
    // Before API 28, this uses the (Looper, Callback, boolean) constructor. If it is missing, a
    // plain synchronous Handler is returned.
    val constructor =
        try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType,
            )
        } catch (ignored: NoSuchMethodException) {
            return Handler(this)
        }
    // true asks for asynchronous messages.
    return constructor.newInstance(this, null, true)
}
