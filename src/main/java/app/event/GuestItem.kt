package app.event

/**
 * A guest of a one-time invite; updatedDate in epoch milliseconds.
 */
class GuestItem(
    val id: Long = 0,
    val firstName: String? = null,
    val updatedDate: Long = 0
)
