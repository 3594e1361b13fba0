package app.permissions

import android.util.Log
import androidx.lifecycle.p_2
import androidx.lifecycle.t_2
import androidx.lifecycle.u
import app.observers.CallbackObserverC
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each set value is delivered at most once. j raises the pending flag, and the first wrapper to
 * see it clears it.
 */
class SingleLiveEvent<T> : t_2<T>() {

    companion object {
        @JvmField
        val stability: Int = 0
    }

    private val pending = AtomicBoolean(false)

    override fun e(owner: p_2, observer: u<in T>) {

        if (c > 0) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }

        // Deliver a value only once after it has been set
        super.e(owner, CallbackObserverC({ it: T? ->
            if (pending.compareAndSet(true, false)) {
                // compareAndSet lets exactly one wrapper consume the value.
                observer.a(it)
            }
        }, 4))
    }

    override fun j(value: T?) {
        // The flag is set before super.j, so dispatch finds it true.
        pending.set(true)
        super.j(value)
    }

}
