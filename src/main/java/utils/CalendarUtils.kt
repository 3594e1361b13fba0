package utils

import app.permissions.dateFormat
import java.util.Calendar
import java.util.Date

/** Day bounds and texts for the booking calendar, in the default time zone (the booking screens set it to the app's). */
object CalendarUtils {

    /** 00:00:00.000 of the day of [date]. */
    fun startOfDay(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    /** 23:59:59.999 of the day of [date]. */
    fun endOfDay(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }.time

    fun format(millis: Long, pattern: String): String = millis.dateFormat(pattern)
}
