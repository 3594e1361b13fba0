package app.mobileaccess

import android.app.Notification
import android.content.Context
import credentials.MobileKeyCredential
import nfc.NfcAttemptPredicate
import java.lang.ref.WeakReference

/**
 * Mobile Access session coordinator configuration container
 */
internal class ActivationConfig(

    val code: String?,
    val credential: MobileKeyCredential?,
    val nfcEnabled: Boolean,
    val deviceId: String?,
    context: Context?,
    val forceActivation: Boolean,
    var attemptNfcPredicate: NfcAttemptPredicate,
    var notificationShown: Boolean,
    var notification: Notification?
) {

    /**
     * Held weakly so this config does not keep the Context alive; get() may return null after
     * collection.
     */
    val contextRef: WeakReference<Context> = WeakReference(context)
}
