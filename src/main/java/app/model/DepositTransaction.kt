package app.model

/**
 * A wallet deposit or payment as the condo backend lists it; amounts in dollars, dates in epoch
 * milliseconds.
 */
class DepositTransaction(
    val transactionNo: String? = null,
    val entryType: String? = null,
    val transactionTypeDesc: String? = null,
    val depositTransactionStatusDesc: String? = null,
    val transactionAmount: Double = 0.0,
    val pendingTransactionAmount: Double = 0.0,
    val createdDate: Long = 0
)
