package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Device-control events: which device type, from which screen, and what the user did with it
 * ("on", "level", "Refresh" ...). Sent through [analytics] once the host has set it; until then
 * events are dropped.
 */
object Analytics {
    var analytics: FirebaseAnalytics? = null

    @JvmStatic
    fun track(category: String, screen: String? = null, action: String) {
        analytics?.logEvent("device_control", Bundle().apply {
            putString("category", category)
            putString("screen_name", screen)
            putString("action", action)
        })
    }
}
