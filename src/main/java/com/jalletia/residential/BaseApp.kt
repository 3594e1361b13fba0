package com.jalletia.residential

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.hid.origo.api.OrigoMobileKeysException
import app.permissions.DateFormatter
import flags.RemoteFlags
import sdk.SdkManager

/**
 * A base application class, that other applications can use and build upon.
 *
 * This should be inherited by the present application
 *
 */
abstract class BaseApp : Application(), LifecycleObserver {

    /**
     * Starts false, and only the two lifecycle callbacks change it.
     */
    private var isAppForeground = false

    override fun onCreate() {
        super.onCreate()
        // Registers for process-wide lifecycle, so ON_START and ON_STOP fire when the whole app
        // changes visibility, not per activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        DateFormatter.instance.init(this)

        // Runs before the SDK is attached, so subclass access setup completes first.
        initMobileAccess()

        SdkManager.attach(this)
        SdkManager.get().apply {
            setup()
            // compareAndSet lets only the first caller that sees false start a session. It starts
            // only when the remote flag is enabled.
            if (startedFlag.compareAndSet(false, true)) {
                if (RemoteFlags.instance.isEnabled()) {
                    startSession(resetSession = true)
                }
            }
        }
    }

    /**
     * Empty hook. Subclasses override it to add setup during onCreate.
     */
    open fun initMobileAccess() {

    }

    /**
     * Called when the application goes into the background i.e user is
     * doing something else in the phone.
     *
     * Overriding implementations should call this via super.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun onEnteredBackground() {
        isAppForeground = false
    }

    /**
     * Called when the application enters the foreground i.e the user
     * is within the app.
     *
     * Overriding implementations should call this via super.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @Throws(OrigoMobileKeysException::class)
    open fun onEnteredForeground() {
        isAppForeground = true
    }

    /** Whether the application is currently in the foreground */
    fun isForeground(): Boolean { return isAppForeground }

}
