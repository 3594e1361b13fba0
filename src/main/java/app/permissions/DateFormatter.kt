package app.permissions

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Date texts of the list rows, in the device's default locale and time zone; times in epoch
 * milliseconds. Only the members the rows call are here so far.
 */
object DateFormatter {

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
}
