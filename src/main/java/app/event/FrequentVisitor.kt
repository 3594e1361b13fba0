package app.event

/**
 * A visitor allowed in on fixed weekdays; suspended ones are shown as such.
 */
class FrequentVisitor(
    val firstName: String? = null,
    val dayOfWeekFrequencies: List<DayOfWeekFrequency>? = null,
    val suspended: Boolean = false
) : VisitorItem(1)
