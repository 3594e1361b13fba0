package app.event

/**
 * One weekday of a frequent visitor, as an upper-case day name such as "MONDAY".
 */
class DayOfWeekFrequency(val dayOfWeek: String)
