package app.event

/**
 * A guest of a one-time invite; updatedDate in epoch milliseconds.
 */
class GuestItem(
    val id: Long = 0,
    val firstName: String? = null,
    val emailAddress: String? = null,
    val mobileNumber: String? = null,
    val iuNumber: String? = null,
    val noOfAdult: Long = 0,
    val noOfChild: Long = 0,
    val vehicleNo: String? = null,
    val updatedDate: Long = 0
)
