/*
 * Holds the settings for a mobile access session: invitation code, HTTP client, NFC flags and
 * predicate, device id, forced activation and an optional notification.
 */
package app.mobileaccess

import android.app.Notification
import android.content.Context
import okhttp3.OkHttpClient
import nfc.NfcAttemptPredicate
import java.lang.ref.WeakReference

/**
 * Mobile Access session coordinator configuration container
 */
class ActivationConfig(

    val code: String?,
    val credential: OkHttpClient?,
    val nfcEnabled: Boolean,
    val deviceId: String?,
    context: Context?,
    val forceActivation: Boolean,
    var attemptNfcPredicate: NfcAttemptPredicate,
    var notificationShown: Boolean,
    var notification: Notification?
) {

    /**
     * The context is held weakly, so the config does not keep it alive, and get() can return null
     * once it is collected.
     */
    val contextRef: WeakReference<Context> = WeakReference(context)
}
