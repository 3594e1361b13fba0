package app.permissions

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each set value is delivered at most once. setValue raises the pending flag, and the first wrapper to
 * see it clears it.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    companion object {
        @JvmField
        val stability: Int = 0
    }

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }

        // Deliver a value only once after it has been set
        super.observe(owner, Observer<T> { it: T? ->
            if (pending.compareAndSet(true, false)) {
                // compareAndSet lets exactly one wrapper consume the value.
                observer.onChanged(it)
            }
        })
    }

    override fun setValue(value: T?) {
        // The flag is set before super.setValue, so dispatch finds it true.
        pending.set(true)
        super.setValue(value)
    }

}
