package app.device

/**
 * A smart-home activation appointment (a serving request): its time slot and who asked for it.
 */
class ActivationDetails(
    var id: Long = 0,
    var from: Long = 0,
    var to: Long = 0,
    var requestBy: String? = null,
    var contactNumber: String? = null,
    var remarks: String? = null
)
