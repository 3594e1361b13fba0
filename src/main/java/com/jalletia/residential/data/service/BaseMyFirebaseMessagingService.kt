/*
 * Receives push messages and routes them by their data. Messages marked as incoming calls go to an
 * overridable intercom hook, but only when a stored session flag reads "true". All other messages
 * become a system notification that opens MainActivity with the message fields as extras. New
 * tokens are saved in the injected session store along with an update flag, so injection must
 * finish before either callback runs.
 */
package com.jalletia.residential.data.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.util.Log
import app.inject.AppInjector
import app.permissions.DateFormatter
import app.permissions.SessionStore
import com.google.firebase.messaging.RemoteMessage
import com.jalletia.parkplace.R
import com.jalletia.residential.ui.main.view.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The class is abstract, and subclasses decide what intercomIncoming does with call messages.
 */
@AndroidEntryPoint
abstract class BaseMyFirebaseMessagingService : Hilt_BaseMyFirebaseMessagingService() {


    @Inject
    lateinit var sessionStore: SessionStore

    /**
     * Keys looked up in the message's data map when building the notification intent.
     */
    companion object {
        const val ID = "id"
        const val TYPE = "pushMessageType"
    }
    init {
        Log.e("HELP PLS", " FIREBASE INITIALIZED")
    }


    /**
     * Posts nothing when the notification part or its body is null, so data-only messages that are
     * not calls produce no notification.
     */
    private fun createNotification(
        notification: RemoteMessage.Notification?,
        data: MutableMap<String, String>
    ) {
        AppInjector.logger.info("GOT MESSAGE", "processing message ${notification?.body}",)
        AppInjector.logger.debug{"processing message ${notification?.body}" }

        if (notification == null) {
            return
        }

        val now = System.currentTimeMillis()

        val messageType = data[TYPE]
        val messageId = data[ID]

        val body = notification.body ?: return

        var title = notification.title

        AppInjector.logger.debug{"processing message type: $messageType" }
        AppInjector.logger.debug{ "processing message id: $messageId" }

        // The intent carries the id, type, receive time and text for MainActivity. The id and type
        // are null when the data map lacks those keys.
        val intent = MainActivity.createIntent(applicationContext).apply {
            putExtra("BUNDLE_ARGS_NOTIFICATION_ID", messageId)
            putExtra("BUNDLE_ARGS_NOTIFICATION_TYPE", messageType)
            putExtra("BUNDLE_ARGS_NOTIFICATION_CREATED_DATE", now)
            putExtra("BUNDLE_ARGS_NOTIFICATION_TITLE", title)
            putExtra("BUNDLE_ARGS_NOTIFICATION_MESSAGE", body)
        }
        // Using the current time as the request code gives different messages different
        // PendingIntents, so FLAG_UPDATE_CURRENT cannot overwrite an earlier notification's extras
        // unless two arrive in the same truncated millisecond.
        val pendingIntent = PendingIntent.getActivity(
            this, System.currentTimeMillis().toInt(), intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Falls back to the app name when the push carries no title
        val builder = DateFormatter.buildNotification(this, pendingIntent, title?: getString(R.string.app_name), body, true)
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Masking with Integer.MAX_VALUE clears the sign bit, so the notification id is never
        // negative.
        notificationManager.notify(
            (System.currentTimeMillis() and Integer.MAX_VALUE.toLong()).toInt(),
            builder
        )
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {


        AppInjector.logger.info("HELP: " + "Received push notification = ${remoteMessage.notification}")
        // A message counts as a call when its "event" value is "incoming-call" or its data has a
        // "call-id" key, since contains on a Map checks keys.
        if (remoteMessage.data.isNotEmpty() && (remoteMessage.data["event"] == "incoming-call" || remoteMessage.data.contains("call-id"))) {
            val isIntercom = sessionStore.getPlainString("SessionStore.IS_COMELIT_ENABLED")
            // Only the exact string "true" enables the call path; a missing or different value
            // logs a warning and drops the call.
            if (isIntercom == "true") {
                intercomIncoming(remoteMessage)
            }else{
                AppInjector.logger.warn {
                    "Intercom is not enabled"
                }
            }
        } else {
            AppInjector.logger.warn { "Not intercom call -> Sending message" }
            createNotification(remoteMessage.notification, remoteMessage.data)
        }
    }

    /**
     * Does nothing by default, so call messages are ignored unless a subclass overrides this.
     */
    open fun intercomIncoming(remoteMessage: RemoteMessage){
    }

    override fun onNewToken(token: String) {
        AppInjector.logger.info("HELP", "New Token: $token")
        AppInjector.logger.trace { "New Token: $token" }
        sessionStore.putPlainString("SessionStore.DEVICE_TOKEN", token)
        // The flag is stored as the string "true", the same form in which flags are compared in
        // onMessageReceived.
        sessionStore.putPlainString("SessionStore.NEED_TO_UPDATE_TOKEN", "true")
    }
}
