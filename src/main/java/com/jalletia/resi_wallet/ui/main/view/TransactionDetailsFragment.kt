/*
 * Shows one deposit wallet transaction, loaded by the id passed in the fragment's arguments.
 * initObservers reads that id, asks the view model to run the deposit-transaction request, and
 * observes transactionDetails. On success, the observer stores the transaction and fills the
 * layout. It first hides every optional section, then shows only the ones that fit the
 * transaction's type text. The stored transaction is shared with onClick, which opens the first
 * attachment's image in the zoom destination once data has arrived.
 */
package com.jalletia.resi_wallet.ui.main.view

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.jalletia.resi_common.R as CommonR
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_wallet.R
import com.jalletia.resi_wallet.ui.main.viewmodel.TransactionDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.jalletia.resi_wallet.databinding.FragmentTransactionDetailsBinding
import java.text.SimpleDateFormat
import java.util.Date
import app.model.DepositTransaction
import app.permissions.DateFormatter

@AndroidEntryPoint
class TransactionDetailsFragment() : Hilt_TransactionDetailsFragment() {
    /**
     * Lateinit, so it must be inflated in viewBindingRoot before initListeners or the observer
     * touch it, or access throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentTransactionDetailsBinding
    private val viewModel by viewModels<TransactionDetailsViewModel>()

    /**
     * Zero means no id was supplied, because Bundle.getLong returns 0L for a missing key; after
     * success it holds the id returned by the server.
     */
    private var transactionId: Long = 0
    /**
     * Null until a successful response arrives, so taps on the screenshot before then do nothing
     * in onClick.
     */
    private var transaction: DepositTransaction? = null

    override fun viewBindingRoot(container: ViewGroup?): View {
        viewBinding = FragmentTransactionDetailsBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun initListeners() {
        // The fragment itself is the listener, so the tap is routed to onClick below.
        viewBinding.imgSs.setOnClickListener(this)
    }

    override fun initObservers() {
        arguments?.apply {
            transactionId = getLong("BUNDLE_ARGS_TRANSACTION_ID")

            // With no id, no request is made, but the observer below is still registered.
            if (transactionId != 0L) {
                showProgressBar(true)

                // Requires a current user with a unit; if either is null, the !! throws a
                // NullPointerException.
                val unitId = viewModel.sessionStore.getCurrentUser()?.unit?.id!!

                viewModel.handleCall(
                    viewModel.transactionDetails, viewModel.apiService.getDepositTransaction(
                        condoId = viewModel.config.condoId,
                        condoUnitId = unitId,
                        transactionId = transactionId
                    )
                )
            }
        }

        // Tied to viewLifecycleOwner, so emissions stop reaching this block once the fragment's
        // view is destroyed.
        viewModel.transactionDetails.observe(viewLifecycleOwner) {
            it!!
            // The progress bar is hidden for every status, so an error also clears it.
            showProgressBar(false)
            // Any status other than SUCCESS goes to showErrorMessage, and its !! requires the
            // error to carry a message.
            when (it.status) {
                Status.SUCCESS -> {
                    // The cast requires the response entity to be a DepositTransaction; any other
                    // type throws ClassCastException.
                    transaction = it.data!!.entity as DepositTransaction
                    transactionId = transaction!!.id

                    if (transaction != null) {
                        val t = transaction ?: return@observe
                        viewBinding.apply {
                            mainLayout.visibility = View.VISIBLE
                            tvDate.text = DateFormatter.formatDate(t.createdDate)
                            tvTransactionTitle.text = t.transactionTypeDesc

                            tvStatus.text = t.depositTransactionStatusDesc

                            // All optional sections are reset to GONE first, so a later emission
                            // never keeps sections revealed for an earlier transaction type.
                            layoutScreenshot.visibility = View.GONE
                            layoutBookingDetails.visibility = View.GONE
                            layoutInvoiceDetails.visibility = View.GONE
                            layoutDetails.visibility = View.GONE

                            // to determine title for different entry type (debit, credit)
                            var prefix = "$"
                            // Only the exact text "DEBIT" counts as a debit; any other entry type,
                            // null included, is shown as a deduction in the error colour with a "-
                            // $" prefix.
                            val isDebit = t.entryType == "DEBIT"
                            if (isDebit) {
                                tvPaymentAmountTitle.text = getString(
                                    R.string.transaction_payment_amount
                                )
                                tvPaymentAmount.setTextColor(
                                    requireContext().resources.getColor(
                                        CommonR.color.text_primary, null
                                    )
                                )
                            } else {
                                tvPaymentAmountTitle.text = getString(
                                    R.string.transaction_amount_deducted
                                )
                                tvPaymentAmount.setTextColor(
                                    requireContext().resources.getColor(
                                        CommonR.color.text_error, null
                                    )
                                )
                                prefix = "- $"
                            }

                            tvStatus.visibility = View.VISIBLE

                            // rejected amounts are shown without the minus sign
                            if (t.depositTransactionStatusDesc == "Rejected") prefix = "$"

                            // Approved transactions show transactionAmount and hide the status
                            // label, because the amount is final. Every other status shows
                            // pendingTransactionAmount with the status visible. For example, an
                            // approved non-debit entry of 12.5 shows "- $" followed by
                            // wallet_money_no_sign formatted with 12.5f.
                            tvPaymentAmount.text = if (t.depositTransactionStatusDesc == "Approved") {
                                val amount = prefix + requireContext().getString(
                                    R.string.wallet_money_no_sign, t.transactionAmount.toFloat()
                                )
                                tvStatus.visibility = View.GONE
                                amount
                            } else prefix + requireContext().getString(
                                R.string.wallet_money_no_sign,
                                t.pendingTransactionAmount.toFloat()
                            )

                            // The branch matches the server's display text exactly; any text not
                            // listed, including a differently cased one, falls through to the else
                            // branch.
                            when (t.transactionTypeDesc) {
                                "Wallet Top-Up" -> {
                                    if (t.attachments.isNotEmpty()) {
                                        layoutScreenshot.visibility = View.VISIBLE
                                        // Only the first attachment is displayed, and onClick
                                        // opens that same one.
                                        Glide.with(requireContext()).load(t.attachments[0].filePath)
                                            .into(imgSs)
                                    } else layoutScreenshot.visibility = View.GONE
                                }

                                "Facility Booking Deposit" -> {
                                    layoutBookingDetails.visibility = View.VISIBLE
                                    tvFacility.text = t.facility.name

                                    val depositAmount = t.facility.deposit
                                    // The deposit is nullable, so a missing deposit passes null
                                    // into the format arguments.
                                    tvDepositAmount.text = getString(
                                        R.string.wallet_money, depositAmount?.toFloat()
                                    )

                                    val usageFee = t.facility.usageFee
                                    // A null or empty usage fee shows a dash; otherwise the text
                                    // is parsed with toFloat, which throws NumberFormatException
                                    // for non-numeric text.
                                    if (usageFee.isNullOrEmpty()) tvUsageFee.text = getString(
                                        CommonR.string.dash
                                    )
                                    else tvUsageFee.text = getString(
                                        R.string.wallet_money, usageFee.toFloat()
                                    )
                                }

                                "Bill Payment" -> {
                                    // Overrides the payment or deduction title set earlier from
                                    // the entry type.
                                    tvPaymentAmountTitle.text = getString(
                                        R.string.transaction_transaction_amount
                                    )
                                    // With no booking type text, the bill is treated as an invoice
                                    // payment and the invoice section is shown; otherwise only the
                                    // description section is shown.
                                    if (t.depositBookingTypeDesc.isNullOrEmpty()) {
                                        layoutInvoiceDetails.visibility = View.VISIBLE
                                        tvInvoiceAmount.text = getString(
                                            R.string.wallet_money, t.invoice.invoiceAmount
                                        )
                                        // SimpleDateFormat uses the device's default locale; any
                                        // exception leaves the date blank instead of failing the
                                        // whole screen.
                                        tvInvoiceDate.text = try {
                                            SimpleDateFormat("dd MMM yyyy").format(
                                                Date(t.invoice.createdDate)
                                            )
                                        } catch (e: Exception) {
                                            ""
                                        }
                                        tvInvoiceDueDate.text = try {
                                            SimpleDateFormat("dd MMM yyyy").format(
                                                Date(t.invoice.dueDate)
                                            )
                                        } catch (e: Exception) {
                                            ""
                                        }
                                        tvInvoiceType.text = t.invoice.typeDesc
                                        tvInvoiceOutstandingAmount.text = getString(
                                            R.string.wallet_money, t.invoice.outstandingAmount
                                        )
                                    } else {
                                        layoutDetails.visibility = View.VISIBLE
                                        layoutDescription.visibility = View.VISIBLE
                                        var description = t.description
                                        if (description.isNullOrEmpty()) description = getString(CommonR.string.dash)
                                        tvDescription.text = description
                                    }

                                }

                                "Booking Penalty" -> {
                                    layoutDetails.visibility = View.VISIBLE
                                    // Overrides the entry-type title so penalties read as a
                                    // penalty amount.
                                    tvPaymentAmountTitle.text = getString(
                                        R.string.transaction_penalty_amount
                                    )
                                    layoutDescription.visibility = View.VISIBLE
                                    var description = t.description
                                    if (description.isNullOrEmpty()) description = getString(CommonR.string.dash)
                                    tvDescription.text = description
                                    layoutPenaltyRemarks.visibility = View.VISIBLE
                                    var remark = t.remark
                                    if (remark.isNullOrEmpty()) remark = getString(CommonR.string.dash)
                                    tvPenaltyRemarks.text = remark
                                    layoutPenaltyReceiptNo.visibility = View.VISIBLE
                                    var receiptNo = t.receiptNo
                                    if (receiptNo.isNullOrEmpty()) receiptNo = getString(CommonR.string.dash)
                                    tvPenaltyReceiptNo.text = receiptNo

                                    // The booking number and type rows appear only when the
                                    // booking type text is non-empty; a null booking type leaves
                                    // both rows hidden.
                                    if (t.depositBookingTypeDesc?.isNotEmpty() == true) {
                                        layoutBookingNo.visibility = View.VISIBLE
                                        var bookingNo = t.bookingNo
                                        if (bookingNo.isNullOrEmpty()) bookingNo = getString(CommonR.string.dash)
                                        tvBookingNo.text = bookingNo
                                        layoutBookingType.visibility = View.VISIBLE
                                        tvBookingType.text = t.depositBookingTypeDesc
                                    }
                                }

                                "Deposit Release" -> {
                                    // Unlike the other branches, type and description are assigned
                                    // as they come, so null or empty values show as blank rather
                                    // than a dash.
                                    layoutDetails.visibility = View.VISIBLE
                                    layoutType.visibility = View.VISIBLE
                                    tvType.text = t.depositBookingTypeDesc
                                    layoutDescription.visibility = View.VISIBLE
                                    tvDescription.text = t.description
                                }

                                "Refund" -> {
                                    layoutDetails.visibility = View.VISIBLE
                                    // Refunds replace the entry-type title, and the remark and
                                    // receipt rows use the same dash fallback as penalties.
                                    tvPaymentAmountTitle.text = getString(
                                        R.string.transaction_amount_refunded
                                    )
                                    layoutRemarks.visibility = View.VISIBLE
                                    var remark = t.remark
                                    if (remark.isNullOrEmpty()) remark = getString(CommonR.string.dash)
                                    tvRemarks.text = remark
                                    layoutReceiptNo.visibility = View.VISIBLE
                                    var receiptNo = t.receiptNo
                                    if (receiptNo.isNullOrEmpty()) receiptNo = getString(CommonR.string.dash)
                                    tvReceiptNo.text = receiptNo
                                }

                                else -> {
                                    // Unmatched types still show the details container, even when
                                    // none of its rows is revealed.
                                    layoutDetails.visibility = View.VISIBLE

                                    // This check uses the transactionType code rather than the
                                    // display text. The booking number is shown under the
                                    // reference-number row.
                                    if (t.transactionType == "ON_HOLD") {
                                        layoutDescription.visibility = View.VISIBLE
                                        var description = t.description
                                        if (description.isNullOrEmpty()) description = getString(CommonR.string.dash)
                                        tvDescription.text = description
                                        layoutRefNo.visibility = View.VISIBLE
                                        var bookingNo = t.bookingNo
                                        if (bookingNo.isNullOrEmpty()) bookingNo = getString(CommonR.string.dash)
                                        tvRefNo.text = bookingNo
                                    }
                                }
                            }

                            // The menu bar title becomes the transaction number, or empty text
                            // when it is null.
                            setMenuBar(title = t.transactionNo ?: "")
                        }
                    }
                }

                else -> showErrorMessage(it.code, message = it.message!!)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides the bottom navigation on every resume. setMenuBar is called without a title here,
        // while the observer sets the transaction-number title once data loads.
        showBottomNavBar(false)
        setMenuBar()
    }

    override fun onClick(view: View?) {
        super.onClick(view)

        // Only the screenshot image is handled here; other views get only the base class's
        // handling.
        if (view == viewBinding.imgSs) {
            val attachments = transaction?.attachments
            // Covers both a transaction that has not loaded yet and one without attachments, so no
            // navigation happens in either case.
            if (!attachments.isNullOrEmpty()) {
                // Passes the first attachment's file path under the key that the image zoom
                // destination reads.
                findNavController().navigate(
                    R.id.dest_image_zoom,
                    bundleOf("BUNDLE_ARGS_IMAGE_URL" to attachments[0].filePath),
                    null
                )
            }
        }
    }
}
