package app.model

/**
 * A bill of the unit; a closed date of 0 means it is still open. Dates in epoch milliseconds.
 */
class Invoice(
    val typeDesc: String? = null,
    val outstandingAmount: Double = 0.0,
    val dueDate: Long = 0,
    val invoiceClosedDate: Long = 0
)
