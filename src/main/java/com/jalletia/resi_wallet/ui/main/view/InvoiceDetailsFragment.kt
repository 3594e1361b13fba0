/*
 * Shows one invoice from the resident's wallet, lets the user pay it from the wallet balance, and
 * opens its attachments and linked transactions. The data comes in a chain: initObservers reads
 * the id from the arguments and requests the deposit summary, handleInvoice stores it in wallet
 * and then requests the invoice, and handleInvoiceDetails fills the screen. The pay button builds
 * a PayBillDialog whose texts and callback depend on the wallet's deposit and pending deposit. A
 * valid amount is sent with payInvoice, and handleAction redraws the invoice from the response and
 * opens its last transaction. wallet, invoice, invoiceId and the two attachments are fields shared
 * by these steps, so the pay and download buttons depend on the earlier responses having arrived.
 */
package com.jalletia.resi_wallet.ui.main.view

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.permissions.dateFormat
import com.jalletia.resi_wallet.databinding.FragmentInvoiceDetailsBinding
import wallet.dialog.PayBillDialog
import com.google.gson.JsonObject
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_wallet.ui.main.viewmodel.InvoiceDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.adapter.TransactionIdAdapter
import javax.inject.Inject
import com.jalletia.parkplace.R.string as CommonStringIdentifiers
import com.jalletia.parkplace.R.drawable as DrawableIds
import app.callback.InputCallback
import listener.ItemClickListener
import com.jalletia.parkplace.R.layout as LayoutIds
import com.jalletia.parkplace.R.string as StringIds
import com.jalletia.parkplace.R.id as ViewIds
import app.config.AppConfig
import app.permissions.DateFormatter
import app.permissions.PagedResult
import app.permissions.Resource
import model.Attachment
import app.model.DepositSummary
import app.model.DepositTransaction
import app.model.Invoice

@AndroidEntryPoint
class InvoiceDetailsFragment : Hilt_InvoiceDetailsFragment() {
    /**
     * Created in initObservers. Both handleInvoiceDetails and handleAction call setItems on it, so
     * it must be assigned before either response is handled.
     */
    private lateinit var invoiceTransactionAdapter: TransactionIdAdapter
    /**
     * Starts empty, so the list has no rows until an invoice with transactions arrives. After
     * that, the field is reassigned to that invoice's own transactions list.
     */
    private var invoiceTransactionList = arrayListOf<DepositTransaction>()

    /**
     * Set from the deposit summary in handleInvoice. The pay button reads it to choose the dialog
     * texts, and the pay callback reads it to cap the amount.
     */
    var wallet: DepositSummary? = null
    /**
     * Set by handleInvoiceDetails and again by handleAction. Its outstandingAmount is the upper
     * limit for a payment.
     */
    private var invoice: Invoice? = null

    /**
     * Picked from invoice.attachments by attachmentType. If several attachments share a type, the
     * last one in the list wins. While this is null, the download button shows a snackbar instead
     * of opening a file.
     */
    private var invoiceAttachment: Attachment? = null
    private var receiptAttachment: Attachment? = null

    /**
     * Zero here means no invoice to load. The value is read from the arguments, then overwritten
     * with the id from each invoice response, and payInvoice sends it.
     */
    private var invoiceId: Long = 0

    @Inject
    lateinit var config: AppConfig

    private val viewModel: InvoiceDetailsViewModel by viewModels()

    /**
     * Kept as a field so that handleAction can dismiss the dialog once the payment call returns,
     * whatever the outcome.
     */
    private var dialog: PayBillDialog? = null

    /**
     * Assigned in viewBindingRoot. Every other method uses it, so they can only run after the view
     * has been created.
     */
    private lateinit var viewBinding: FragmentInvoiceDetailsBinding

    /**
     * All five views share this fragment as their click listener, and onClick tells them apart by
     * comparing references.
     */
    override fun initListeners() {
        viewBinding.tvInvoiceDetails.setOnClickListener(this)
        viewBinding.tvPaymentDetails.setOnClickListener(this)
        viewBinding.btnPay.setOnClickListener(this)
        viewBinding.btnDownloadInvoice.setOnClickListener(this)
        viewBinding.btnDownloadReceipt.setOnClickListener(this)
    }

    override fun initObservers() {
        // The wallet is loaded first; the invoice itself is requested once the wallet arrives.
        arguments?.let { bundle ->
            invoiceId = bundle.getLong("BUNDLE_ARGS_TRANSACTION_ID")
            // Bundle.getLong returns 0 when the key is absent, so a missing id skips both requests
            // and the screen stays unfilled.
            if (invoiceId != 0L) {
                // This progress bar stays visible until handleInvoice handles the deposit summary
                // response.
                showProgressBar(true)
                val user = viewModel.sessionStore.getUser()
                // With no user in the session, no request is made.
                if (user != null) {
                    // The deposit summary call is paired with viewModel.invoice, so its Resource
                    // reaches handleInvoice rather than handleInvoiceDetails.
                    viewModel.handleCall(
                        viewModel.invoice,
                        viewModel.apiService.getDepositSummary(
                            viewModel.config.condoId,
                            user.unit?.id!!,
                            user.authentication.id
                        )
                    )
                }
            }
        }

        // handleInvoice starts the second request, so this observer is what moves the chain on.
        viewModel.invoice.observe(viewLifecycleOwner) { result ->
            handleInvoice(result)
        }

        // Receives the getInvoice response that handleInvoice requested.
        viewModel.invoiceDetails.observe(viewLifecycleOwner) { result ->
            handleInvoiceDetails(result)
        }

        // Receives the payInvoice response sent from the pay dialog's callback.
        viewModel.action.observe(viewLifecycleOwner) { result ->
            handleAction(result)
        }

        // A tapped row is cast to DepositTransaction, and its id opens the transaction screen
        // under the same argument key this fragment reads.
        invoiceTransactionAdapter = TransactionIdAdapter(ItemClickListener { _, objects, _ ->
            val bundle = bundleOf("BUNDLE_ARGS_TRANSACTION_ID" to (objects as DepositTransaction).id)

            findNavController().navigate(ViewIds.nav_transaction, bundle, null)
        })
        // The list is still empty when the adapter is created, and the invoice handlers refill it
        // later.
        invoiceTransactionAdapter.setItems(invoiceTransactionList)
        viewBinding.recyclerView.adapter = invoiceTransactionAdapter
    }

    /**
     * Each header toggles its section and swaps the end chevron: an open section shows the up
     * chevron and a closed one shows the down chevron.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        when (view) {
            viewBinding.tvInvoiceDetails -> {
                if (viewBinding.layoutInvoiceDetails.isVisible) {
                    viewBinding.layoutInvoiceDetails.visibility = View.GONE
                    // The arguments are start, top, end and bottom, and 0 means no drawable, so
                    // the chevron sits at the end side in both text directions.
                    viewBinding.tvInvoiceDetails.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        DrawableIds.system_chevron_down_22x22_4x,
                        0
                    )
                } else {
                    viewBinding.layoutInvoiceDetails.visibility = View.VISIBLE
                    viewBinding.tvInvoiceDetails.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        DrawableIds.system_chevron_up_22x22_4x,
                        0
                    )
                }
            }
            // Same toggle as the invoice header, applied to the payment section.
            viewBinding.tvPaymentDetails -> {
                if (viewBinding.layoutPaymentDetails.isVisible) {
                    viewBinding.layoutPaymentDetails.visibility = View.GONE
                    viewBinding.tvPaymentDetails.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        DrawableIds.system_chevron_down_22x22_4x,
                        0
                    )
                } else {
                    viewBinding.layoutPaymentDetails.visibility = View.VISIBLE
                    viewBinding.tvPaymentDetails.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        DrawableIds.system_chevron_up_22x22_4x,
                        0
                    )
                }
            }
            viewBinding.btnPay -> {
                // The three texts default to a payment prompt, and two zero-deposit cases replace
                // them.
                wallet!!.let {
                    var title = getString(StringIds.wallet_submit_payment)
                    var desc = getString(StringIds.transaction_payment_amount)
                    var ok = getString(CommonStringIdentifiers.confirm)

                    // deposit is compared exactly with 0.0. With deposit 0.0 and pendingDeposit
                    // 25.0, the pending top-up texts show 25.0 and a dismiss button. With 0.0 and
                    // 0.0, the insufficient balance texts offer a top-up. With deposit 30.0, the
                    // default texts stay.
                    if (it.deposit == 0.0 && it.pendingDeposit > 0.0) {
                        title = getString(StringIds.transaction_pending_top_up_title)
                        desc = getString(StringIds.transaction_pending_top_up_desc, it.pendingDeposit)
                        ok = getString(StringIds.transaction_dismiss)
                    } else if (it.deposit == 0.0) {
                        title = getString(StringIds.transaction_insufficient_balance_title)
                        desc = getString(StringIds.transaction_insufficient_balance_desc)
                        ok = getString(StringIds.transaction_top_up_wallet)
                    }

                    // The two deposit amounts and the chosen texts reach the dialog only through
                    // its arguments Bundle.
                    dialog = PayBillDialog().apply {
                        val bundle = bundleOf(
                            "BUNDLE_ARGS_WALLET_DIALOG_DEPOSIT" to it.deposit,
                            "BUNDLE_ARGS_WALLET_DIALOG_PENDING_DEPOSIT" to it.pendingDeposit,

                            "BUNDLE_ARGS_WALLET_DIALOG_TITLE" to title,
                            "BUNDLE_ARGS_WALLET_DIALOG_DESC" to desc,
                            "BUNDLE_ARGS_WALLET_DIALOG_OK" to ok
                        )
                        arguments = bundle
                    }

                    // These conditions repeat the ones that chose the texts, so each text set is
                    // paired with its matching action. A change to one branch needs the same
                    // change in the other.
                    if (it.deposit == 0.0 && it.pendingDeposit > 0.0) {
                        dialog?.listener = InputCallback {
                            dialog?.dismiss()
                        }
                    } else if (it.deposit == 0.0) {
                        // Closes the dialog, then opens the top-up screen with no arguments.
                        dialog?.listener = InputCallback {
                            dialog?.dismiss()
                            findNavController().navigate(ViewIds.nav_top_up, null, null)
                        }
                    } else {
                        val payDialog = dialog ?: return
                        // The checks run in order, and the first one that fails shows its error
                        // and keeps the dialog open. With outstandingAmount 50 and deposit 40, an
                        // amount of 45 passes the outstanding check but fails the balance check,
                        // and the message shows 40.0.
                        payDialog.listener = InputCallback {
                            // Reads the wallet field when the callback runs, not the value
                            // captured when the dialog was built.
                            val wallet = wallet!!
                            val walletDeposit = wallet.deposit

                            when {
                                payDialog.getAmount() == 0f -> {
                                    val msg = getString(StringIds.transaction_amount_error_higher_than_0)
                                    payDialog.showError(msg)
                                }
                                payDialog.getAmount() > invoice!!.outstandingAmount -> {
                                    val msg = getString(StringIds.transaction_amount_error_not_more_than_outstanding)
                                    payDialog.showError(msg)
                                }
                                payDialog.getAmount() > walletDeposit -> {
                                    val msg = getString(
                                        StringIds.transaction_amount_error_not_more_than_wallet_balance,
                                        walletDeposit.toFloat()
                                    )
                                    payDialog.showError(msg)
                                }
                                else -> {
                                    // The dialog's own progress bar stays visible until
                                    // handleAction dismisses the dialog, on either outcome.
                                    payDialog.binding.dialogProgressBar.visibility = View.VISIBLE

                                    val amount = payDialog.getAmount()
                                    val user = viewModel.sessionStore.getUser()
                                    if (user != null) {
                                        // The body carries the entered amount and the fixed type
                                        // WALLET. The response comes back through viewModel.action
                                        // to handleAction.
                                        val body = JsonObject()
                                        body.addProperty("paymentAmount", amount)
                                        body.addProperty("paymentType", "WALLET")
                                        viewModel.handleCall(
                                            viewModel.action,
                                            viewModel.apiService.payInvoice(
                                                viewModel.config.condoId,
                                                user.unit?.id!!,
                                                user.authentication.id,
                                                invoiceId,
                                                body
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // The dialog is shown with the activity's fragment manager and an empty tag.
                    dialog?.show(requireActivity().supportFragmentManager, "")
                }
            }
            // A null path shows a download-failed snackbar. A path starting with "http" (which
            // includes "https") is used as it is, and any other path is appended to
            // config.baseUrl, so "/files/a.pdf" becomes baseUrl + "/files/a.pdf".
            viewBinding.btnDownloadInvoice -> {
                val file = invoiceAttachment?.fullFilePath
                if (file == null) {
                    val message = getString(StringIds.transaction_download_failed)
                    showSnackBar(message)
                } else {
                    val url = if (file.startsWith("http")) file else config.baseUrl + file
                    DateFormatter.openFile(requireContext(), url)
                }
            }
            // Same URL rule as the invoice download, applied to the receipt attachment.
            viewBinding.btnDownloadReceipt -> {
                val file = receiptAttachment?.fullFilePath
                if (file == null) {
                    val message = getString(StringIds.transaction_download_failed)
                    showSnackBar(message)
                } else {
                    val url = if (file.startsWith("http")) file else config.baseUrl + file
                    DateFormatter.openFile(requireContext(), url)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the transaction or top-up screen hides the
        // bottom bar again.
        showBottomNavBar(false)
    }

    override fun viewBindingRoot(group: ViewGroup?): View {
        // Inflated with attachToRoot set to false, and the binding is kept for every later view
        // access.
        viewBinding = FragmentInvoiceDetailsBinding.bind(
            layoutInflater.inflate(LayoutIds.fragment_invoice_details, group, false)
        )
        return viewBinding.root
    }

    /**
     * On success, stores the deposit summary and requests the invoice with invoiceId. Any status
     * other than SUCCESS hides the progress bar and shows the result's code and message.
     */
    private fun handleInvoice(result: Resource<PagedResult<DepositSummary>>) {
        when (result.status) {
            Status.SUCCESS -> {
                showProgressBar(false)
                wallet = result.data!!.entity

                // The progress bar is hidden and then shown again right away, so it stays on
                // through the invoice request.
                showProgressBar(true)
                val user = viewModel.sessionStore.getUser()
                viewModel.handleCall(
                    viewModel.invoiceDetails,
                    viewModel.apiService.getInvoice(viewModel.config.condoId, user?.unit?.id!!, invoiceId)
                )
            }
            else -> {
                showProgressBar(false)
                showErrorMessage(result.code, message = result.message!!)
            }
        }
    }

    /**
     * Fills the screen from the invoice response. Any status other than SUCCESS hides the progress
     * bar and shows the error.
     */
    private fun handleInvoiceDetails(result: Resource<PagedResult<Invoice>>) {
        when (result.status) {
            Status.SUCCESS -> {
                showProgressBar(false)
                invoice = result.data!!.entity

                // Replaced with the response's id, so a later payInvoice targets the invoice that
                // was loaded.
                invoiceId = invoice!!.id

                // Both buttons are hidden before the loop, so a type missing from the attachments
                // leaves its button hidden. Types other than "INVOICE" and "RECEIPT" are ignored.
                viewBinding.btnDownloadInvoice.visibility = View.GONE
                viewBinding.btnDownloadReceipt.visibility = View.GONE

                invoice!!.attachments.forEach {
                    when (it.attachmentType) {
                        "INVOICE" -> {
                            invoiceAttachment = it
                            // The button shows only when the path is neither null nor empty.
                            if (invoiceAttachment == null || invoiceAttachment?.fullFilePath.isNullOrEmpty()) {
                                viewBinding.btnDownloadInvoice.visibility = View.GONE
                            } else {
                                viewBinding.btnDownloadInvoice.visibility = View.VISIBLE
                            }
                        }
                        "RECEIPT" -> {
                            receiptAttachment = it
                            // The receipt button also stays hidden for an empty path, as the
                            // invoice button does.
                            if (receiptAttachment == null || receiptAttachment?.fullFilePath.isNullOrEmpty()) {
                                viewBinding.btnDownloadReceipt.visibility = View.GONE
                            } else {
                                viewBinding.btnDownloadReceipt.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                invoice?.let {
                    viewBinding.tvTransactionTitle.text = it.typeDesc
                    viewBinding.tvStatus.text = it.statusDesc
                    // An invoiceClosedDate of 0L counts as no closing date: the date row is hidden
                    // here, and the pay button is shown further down.
                    if (it.invoiceClosedDate != 0L) {
                        viewBinding.tvDate.visibility = View.VISIBLE
                        viewBinding.tvDate.text = DateFormatter.formatDateTime(it.invoiceClosedDate)
                    } else {
                        viewBinding.tvDate.visibility = View.GONE
                    }
                    // The billing and due dates are formatted with the day, short month and year
                    // pattern through the dateFormat extension.
                    viewBinding.tvInvoiceDate.text = it.billingDate.dateFormat("dd MMM yyyy")
                    viewBinding.tvInvoiceDueDate.text = it.dueDate.dateFormat("dd MMM yyyy")
                    // Amounts go through the wallet_money format string, so they share one display
                    // format.
                    viewBinding.tvInvoiceAmount.text = getString(StringIds.wallet_money, it.invoiceAmount)
                    viewBinding.tvInvoiceOutstandingAmount.text = getString(StringIds.wallet_money, it.outstandingAmount)
                    viewBinding.tvInvoiceId.text = it.invoiceNo

                    // An empty transactions list hides the section and leaves the adapter with its
                    // previous items.
                    if (it.transactions.size != 0) {
                        viewBinding.layoutWalletTransactions.visibility = View.VISIBLE
                        invoiceTransactionList = it.transactions
                        invoiceTransactionAdapter.setItems(invoiceTransactionList)
                    } else {
                        viewBinding.layoutWalletTransactions.visibility = View.GONE
                    }

                    // A nonzero manualPaymentDate fills the manual payment block. The "marked as
                    // paid" line formats invoiceClosedDate with a time pattern, while the payment
                    // date row uses manualPaymentDate. A null receiptNo or remarks shows "-".
                    if (it.manualPaymentDate != 0L) {
                        viewBinding.tvMarkAsPaidBy.text = getString(StringIds.transaction_invoice_marked_as_paid_format, it.markedAsPaidBy, it.invoiceClosedDate.dateFormat("dd MMM yyyy, hh:mma"))
                        viewBinding.tvPaymentAmount.text = getString(StringIds.wallet_money, it.manualPaymentAmount)
                        viewBinding.tvPaymentDate.text = it.manualPaymentDate.dateFormat("dd MMM yyyy")
                        viewBinding.tvPaymentMethod.text = it.manualPaymentTypeDesc
                        viewBinding.tvReceiptNo.text = it.receiptNo ?: "-"
                        viewBinding.tvRemarks.text = it.remarks ?: "-"
                    } else {
                        viewBinding.layoutManualPayment.visibility = View.GONE
                    }

                    // The payment header and body are hidden together while both of their
                    // subsections are gone, and shown again once a payment comes.
                    viewBinding.tvPaymentDetails.isGone = viewBinding.layoutManualPayment.isGone && viewBinding.layoutWalletTransactions.isGone
                    // The body copies the header's visibility, so this line must run after the
                    // header's visibility has been computed.
                    viewBinding.layoutPaymentDetails.isGone = viewBinding.tvPaymentDetails.isGone

                    // The pay button is shown only while invoiceClosedDate is 0L.
                    if (it.invoiceClosedDate != 0L) {
                        viewBinding.btnPay.visibility = View.GONE
                    } else {
                        viewBinding.btnPay.visibility = View.VISIBLE
                    }
                }

                // The toolbar title becomes the invoice number.
                setMenuBar(title = invoice!!.invoiceNo)
            }
            else -> {
                showProgressBar(false)
                showErrorMessage(result.code, message = result.message!!)
            }
        }
    }

    /**
     * Redraws the screen from the invoice returned by the payment, in the same way as
     * handleInvoiceDetails. The attachment fields are reassigned, while the download buttons keep
     * the visibility that handleInvoiceDetails gave them. The dialog is dismissed on both
     * outcomes.
     */
    private fun handleAction(result: Resource<PagedResult<Invoice>>) {
        when (result.status) {
            Status.SUCCESS -> {
                showProgressBar(false)
                dialog?.dismiss()
                invoice = result.data!!.entity

                invoiceId = invoice!!.id

                invoice!!.attachments.forEach {
                    when (it.attachmentType) {
                        "INVOICE" -> {
                            invoiceAttachment = it
                        }
                        "RECEIPT" -> {
                            receiptAttachment = it
                        }
                    }
                }

                invoice?.let {
                    viewBinding.tvTransactionTitle.text = it.typeDesc
                    viewBinding.tvStatus.text = it.statusDesc
                    if (it.invoiceClosedDate != 0L) {
                        viewBinding.tvDate.visibility = View.VISIBLE
                        viewBinding.tvDate.text = DateFormatter.formatDateTime(it.invoiceClosedDate)
                    } else {
                        viewBinding.tvDate.visibility = View.GONE
                    }
                    viewBinding.tvInvoiceDate.text = it.billingDate.dateFormat("dd MMM yyyy")
                    viewBinding.tvInvoiceDueDate.text = it.dueDate.dateFormat("dd MMM yyyy")
                    viewBinding.tvInvoiceAmount.text = getString(StringIds.wallet_money, it.invoiceAmount)
                    viewBinding.tvInvoiceOutstandingAmount.text = getString(StringIds.wallet_money, it.outstandingAmount)
                    viewBinding.tvInvoiceId.text = it.invoiceNo

                    if (it.transactions.size != 0) {
                        viewBinding.layoutWalletTransactions.visibility = View.VISIBLE
                        invoiceTransactionList = it.transactions
                        invoiceTransactionAdapter.setItems(invoiceTransactionList)
                    } else {
                        viewBinding.layoutWalletTransactions.visibility = View.GONE
                    }

                    if (it.manualPaymentDate != 0L) {
                        viewBinding.tvMarkAsPaidBy.text = getString(StringIds.transaction_invoice_marked_as_paid_format, it.markedAsPaidBy, it.invoiceClosedDate.dateFormat("dd MMM yyyy, hh:mma"))
                        viewBinding.tvPaymentAmount.text = getString(StringIds.wallet_money, it.manualPaymentAmount)
                        viewBinding.tvPaymentDate.text = it.manualPaymentDate.dateFormat("dd MMM yyyy")
                        viewBinding.tvPaymentMethod.text = it.manualPaymentTypeDesc
                        viewBinding.tvReceiptNo.text = it.receiptNo ?: "-"
                        viewBinding.tvRemarks.text = it.remarks ?: "-"
                    } else {
                        viewBinding.layoutManualPayment.visibility = View.GONE
                    }

                    // Same rule as after the first load: the payment header and body are hidden
                    // only while both subsections are gone.
                    viewBinding.tvPaymentDetails.isGone = viewBinding.layoutManualPayment.isGone && viewBinding.layoutWalletTransactions.isGone
                    viewBinding.layoutPaymentDetails.isGone = viewBinding.tvPaymentDetails.isGone

                    if (it.invoiceClosedDate != 0L) {
                        viewBinding.btnPay.visibility = View.GONE
                    } else {
                        viewBinding.btnPay.visibility = View.VISIBLE
                    }
                }

                setMenuBar(title = invoice!!.invoiceNo)

                // Opens the transaction just created by the payment
                val bundle = bundleOf(
                    "BUNDLE_ARGS_TRANSACTION_ID" to invoice!!.transactions[invoice!!.transactions.size - 1].id
                )

                // The transaction id comes from index size - 1 of transactions, so with 3
                // transactions it is index 2. The transaction screen reads it under the same
                // argument key.
                findNavController().navigate(ViewIds.nav_transaction, bundle, null)
            }
            else -> {
                // On failure the dialog also closes, so paying again means reopening it from the
                // pay button.
                showProgressBar(false)
                dialog?.dismiss()
                showErrorMessage(result.code, message = result.message!!)
            }
        }
    }
}
