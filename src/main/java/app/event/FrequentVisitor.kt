package app.event

/**
 * A visitor allowed in on fixed weekdays; suspended ones are shown as such.
 */
class FrequentVisitor(
    val firstName: String? = null,
    val dayOfWeekFrequencies: List<DayOfWeekFrequency>? = null,
    val suspended: Boolean = false,
    val id: Long = 0,
    val lastName: String? = null,
    val mobileNumber: String? = null,
    val vehicleNo: String? = null
) : VisitorItem(1)
