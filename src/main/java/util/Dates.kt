package util

import java.util.Calendar
import java.util.Date

/** The start (00:00:00.000) of this date's day in the default time zone. */
fun Date.truncateToDay(): Date = Calendar.getInstance().apply {
    time = this@truncateToDay
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.time
