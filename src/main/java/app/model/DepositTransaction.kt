package app.model

import model.Attachment

/**
 * A wallet deposit or payment as the condo backend lists it; amounts in dollars, dates in epoch
 * milliseconds. A top-up carries its proof in attachments, a booking deposit its facility, a bill
 * payment its invoice.
 */
class DepositTransaction(
    val transactionNo: String? = null,
    val entryType: String? = null,
    val transactionTypeDesc: String? = null,
    val depositTransactionStatusDesc: String? = null,
    val transactionAmount: Double = 0.0,
    val pendingTransactionAmount: Double = 0.0,
    val createdDate: Long = 0,
    val id: Long = 0,
    val transactionType: String? = null,
    val attachments: List<Attachment> = emptyList(),
    val facility: DepositFacility = DepositFacility(),
    val depositBookingTypeDesc: String? = null,
    val invoice: Invoice = Invoice(),
    val description: String? = null,
    val remark: String? = null,
    val receiptNo: String? = null,
    val bookingNo: String? = null
)

/** The facility a booking deposit was taken for; the usage fee comes as text. */
class DepositFacility(
    val name: String? = null,
    val deposit: Double? = null,
    val usageFee: String? = null
)
