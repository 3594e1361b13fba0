package app.model

import model.Attachment

/**
 * A bill of the unit; a closed date of 0 means it is still open, a manual payment date of 0 that
 * the office marked no payment. Dates in epoch milliseconds.
 */
class Invoice(
    val typeDesc: String? = null,
    val outstandingAmount: Double = 0.0,
    val dueDate: Long = 0,
    val invoiceClosedDate: Long = 0,
    val id: Long = 0,
    val invoiceNo: String = "",
    val statusDesc: String? = null,
    val billingDate: Long = 0,
    val createdDate: Long = 0,
    val invoiceAmount: Double = 0.0,
    val attachments: List<Attachment> = emptyList(),
    val transactions: ArrayList<DepositTransaction> = arrayListOf(),
    val manualPaymentDate: Long = 0,
    val markedAsPaidBy: String? = null,
    val manualPaymentAmount: Double = 0.0,
    val manualPaymentTypeDesc: String? = null,
    val receiptNo: String? = null,
    val remarks: String? = null
)
