package app.model

/**
 * The unit's wallet: the balance that can be spent, top-ups waiting for the office and amounts held
 * for bookings, with the ways the condo takes top-ups.
 */
class DepositSummary(
    val deposit: Double = 0.0,
    val pendingDeposit: Double = 0.0,
    val onHoldAmount: Double = 0.0,
    val paymentMethods: ArrayList<TopUpOption> = arrayListOf()
)

/** One way to top up: PAY_NOW (a QR code as base64, the account) or TELEGRAPHIC_TRANSFER (bank details). */
class TopUpOption(
    val type: String? = null,
    val name: String? = null,
    val qrCode: String? = null,
    val accountNo: String? = null,
    val bankPayee: String? = null,
    val bankName: String? = null,
    val accountType: String? = null,
    val bankSwiftCode: String? = null,
    val bankCode: String? = null,
    val bankBranchCode: String? = null
)
