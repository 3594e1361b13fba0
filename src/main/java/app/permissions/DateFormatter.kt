package app.permissions

import java.text.SimpleDateFormat
import java.util.Date
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.Patterns
import android.webkit.MimeTypeMap
import androidx.core.app.NotificationCompat
import com.jalletia.parkplace.R

/**
 * Date texts of the list rows, in the device's default locale and time zone; times in epoch
 * milliseconds. Also the small helpers the screens reach through it: email check, app version,
 * MIME type, contact text, opening a document, and the app's notifications.
 */
object DateFormatter {
    /** The aircon's Wi-Fi payload, ciphered with the device's name (the first len bytes of data). */
    fun buildPayload(deviceName: String, data: ByteArray, len: Int): ByteArray =
        ble.AirconPayloadCipher.encode(deviceName, data, len)

    /** Keeps the time of the last Wi-Fi write in the activity's preferences. */
    fun saveTimestamp(activity: android.app.Activity) =
        activity.getPreferences(Context.MODE_PRIVATE).edit().putLong("DateFormatter.TIMESTAMP", System.currentTimeMillis()).apply()


    fun formatDate(millis: Long, withTime: Boolean = false): String {
        val pattern = if (withTime) "dd MMM yyyy, hh:mm a" else "dd MMM yyyy"
        return SimpleDateFormat(pattern).format(Date(millis))
    }

    fun format(millis: Long, withTime: Boolean = false): String = formatDate(millis, withTime)

    fun formatDateText(millis: Long, withTime: Boolean): String = formatDate(millis, withTime)

    /** "09:00 AM - 10:30 AM" */
    fun formatTimeRange(from: Long, to: Long): String {
        val format = SimpleDateFormat("hh:mm a")
        return format.format(Date(from)) + " - " + format.format(Date(to))
    }

    /** The same object, for callers that reach it as `DateFormatter.instance`. */
    val instance: DateFormatter get() = this

    /** Id of the channel every notification of the app is posted on (made by [init]). */
    const val NOTIFICATION_CHANNEL_ID = "parkplace_general"

    /** Called once by the application: creates the notification channel (Android 8+). */
    fun init(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                context.getString(R.string.shared_notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
    }

    /** "09:00 AM" */
    fun formatTime(millis: Long): String = SimpleDateFormat("hh:mm a").format(Date(millis))

    fun formatDateTime(millis: Long, withTime: Boolean = true): String = formatDate(millis, withTime)

    /** The time slot of a booking, as [formatTimeRange]. */
    fun formatTimeSlot(from: Long, to: Long): String = formatTimeRange(from, to)

    fun isValidEmail(email: CharSequence): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** The installed version name, e.g. "2.4.1" ("" when the package manager has none). */
    fun appVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /** The app version, as the device-trust parameters carry it. */
    fun format(context: Context): String = appVersion(context)

    /** The MIME type named by the file extension of [uri], or null when the extension is unknown. */
    fun getMimeType(uri: Uri): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase()
        )

    /**
     * [text] with its two placeholders filled by [email] and [phone], each of which then reacts to
     * a tap through its span.
     */
    fun formatContactText(
        text: String,
        email: String,
        phone: String,
        emailSpan: ClickableSpan,
        phoneSpan: ClickableSpan
    ): SpannableString {
        val spannable = SpannableString(String.format(text, email, phone))
        val emailStart = spannable.indexOf(email)
        if (emailStart >= 0) {
            spannable.setSpan(emailSpan, emailStart, emailStart + email.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val phoneStart = spannable.indexOf(phone)
        if (phoneStart >= 0) {
            spannable.setSpan(phoneSpan, phoneStart, phoneStart + phone.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /** The picture a base64 text holds (a PayNow QR code), or null when it holds none. */
    fun stringToBitmap(base64: String): Bitmap? = try {
        val bytes = Base64.decode(base64.substringAfter(","), Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    } catch (e: IllegalArgumentException) {
        null
    }

    /** Opens a document at a web address (the callers build one) in an app that can show it. */
    fun openFile(context: Context, path: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(path)))
    }

    /**
     * A notification on the app's channel that opens [tapContent]; with [useProgressBar] it
     * shows an indeterminate progress bar and stays until the work is done.
     */
    fun createNotification(
        context: Context,
        tapContent: PendingIntent?,
        notificationTitle: String,
        notificationDescription: String,
        useProgressBar: Boolean
    ): Notification {
        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(notificationTitle)
            .setContentText(notificationDescription)
            .setContentIntent(tapContent)
        if (useProgressBar) {
            builder.setProgress(0, 0, true).setOngoing(true)
        }
        return builder.build()
    }

    /** A push message's notification: opens [contentIntent], gone once tapped if [autoCancel]. */
    fun buildNotification(
        context: Context,
        contentIntent: PendingIntent?,
        title: String,
        body: String,
        autoCancel: Boolean
    ): Notification =
        NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(title)
            .setContentText(body)
            .setContentIntent(contentIntent)
            .setAutoCancel(autoCancel)
            .build()
}

/** This time (epoch milliseconds) in [pattern], e.g. "dd MMM yyyy". */
fun Long.dateFormat(pattern: String): String = SimpleDateFormat(pattern).format(Date(this))
