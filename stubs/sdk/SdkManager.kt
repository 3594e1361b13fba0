// Stand-in for the vendor session SDK that BaseApp attaches at start (not served here). It keeps
// the attached application and whether a session runs; it sends nothing anywhere.
package sdk

import android.app.Application
import java.util.concurrent.atomic.AtomicBoolean

class SdkManager private constructor(val application: Application) {
    /** Set once by the first caller that starts a session. */
    val startedFlag = AtomicBoolean(false)
    var sessionActive = false
        private set

    fun setup() {}

    fun startSession(resetSession: Boolean) {
        sessionActive = true
    }

    companion object {
        private var manager: SdkManager? = null

        @JvmStatic
        fun attach(app: Application) {
            if (manager?.application !== app) manager = SdkManager(app)
        }

        @JvmStatic
        fun get(): SdkManager = checkNotNull(manager) { "SdkManager.attach was not called" }
    }
}
