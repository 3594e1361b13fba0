/*
 * Walks a wallet payment end to end against the signed-in backend from BackendRule. It covers an
 * outstanding maintenance bill, a payment refused on an empty wallet, a top-up that stays pending
 * until the backend settles it, a successful payment, and the transaction list and details that
 * follow. Each step builds a new view model on the same BillingApi and SessionStore, starts it
 * through handleCall or a load method, and reads the result with await. pay and wallet wrap the
 * two steps used again and again. The order matters because each balance check depends on the
 * top-ups and payments made before it.
 */
package com.jalletia.resi_wallet

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config.AppConfig
import app.permissions.SessionStore
import backend.BackendRule
import backend.CondoBackend
import backend.await
import billing.api.BillingApi
import com.google.gson.JsonObject
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_wallet.ui.main.viewmodel.InvoiceDetailsViewModel
import com.jalletia.resi_wallet.ui.main.viewmodel.InvoiceViewModel
import com.jalletia.resi_wallet.ui.main.viewmodel.TransactionDetailsViewModel
import com.jalletia.resi_wallet.ui.main.viewmodel.TransactionListViewModel
import com.jalletia.resi_wallet.ui.main.viewmodel.WalletTopUpViewModel
import com.jalletia.resi_wallet.ui.main.viewmodel.WalletViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class WalletPaymentTest {
    @get:Rule
    val server = BackendRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val sessionStore = SessionStore(context)
    private val config = AppConfig()

    /**
     * Sends a WALLET payment for invoiceId and returns the Resource from action, whether it holds
     * an error or a success. getUser()!! throws unless a user is signed in.
     */
    private fun pay(api: BillingApi, invoiceId: Long, amount: Float) = InvoiceDetailsViewModel(sessionStore, api, config).run {
        val user = sessionStore.getUser()!!
        // The body InvoiceDetailsFragment sends when the amount passes its checks.
        val body = JsonObject().apply {
            addProperty("paymentAmount", amount)
            addProperty("paymentType", "WALLET")
        }
        // The unit id and the authentication id both come from the stored user; a user with no
        // unit throws at !!.
        handleCall(action, api.payInvoice(config.condoId, user.unit?.id!!, user.authentication.id, invoiceId, body))
        action.await()
    }

    private fun wallet(api: BillingApi) = WalletViewModel(sessionStore, api, config).run {
        loadWallet()
        // Returns the loaded wallet entity, whose deposit and pendingDeposit the test reads after
        // each step.
        wallet.await().data!!.entity!!
    }

    @Test
    fun aBillIsRefusedOnAShortBalanceAndPaidOnceATopUpIsSettled() {
        val api = server.signedIn(context, sessionStore).create(BillingApi::class.java)
        val outstanding = InvoiceViewModel(sessionStore, api, config).run {
            loadInvoices(0, 1)
            invoices.await().data!!.entities
        }
        val bill = outstanding.first { it.typeDesc == "Maintenance Fee" }
        // The bill starts at 120 outstanding and the wallet at 0, so the payment of 50 below must
        // fail with 422 and the server's message.
        assertEquals(120.0, bill.outstandingAmount, 0.0)
        assertEquals(0.0, wallet(api).deposit, 0.0)

        val refused = pay(api, bill.id, 50f)
        assertEquals(Status.ERROR, refused.status)
        assertEquals(422, refused.code)
        assertEquals("Insufficient wallet balance", refused.message)

        // A top-up as WalletTopUpFragment uploads it: amount, type and the transfer's screenshot.
        val proof = File.createTempFile("proof", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val user = sessionStore.getUser()!!
        // The form carries transactionAmount as the text of 80f, which is "80.0", paymentType
        // PAY_NOW, and the JPEG file under uploadfiles.
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("transactionAmount", 80f.toString())
            .addFormDataPart("paymentType", "PAY_NOW")
            .addFormDataPart("uploadfiles", proof.name, proof.asRequestBody("image/jpeg".toMediaType()))
            .build()
        val topUp = WalletTopUpViewModel(sessionStore, api, config).run {
            handleCall(topUp, api.searchDepositTransactions(config.condoId, user.unit?.id!!, user.authentication.id, form))
            topUp.await().data!!.entity!!
        }
        assertEquals("Pending", topUp.depositTransactionStatusDesc)
        // Pending until the office settles it: still nothing to pay with.
        wallet(api).let {
            assertEquals(0.0, it.deposit, 0.0)
            assertEquals(80.0, it.pendingDeposit, 0.0)
        }
        // The pending 80 counts only toward pendingDeposit, so the same payment is still refused.
        assertEquals(Status.ERROR, pay(api, bill.id, 50f).status)

        // settleTopUps returns how many top-ups it settled; exactly one is pending for the seed
        // unit.
        assertEquals(1, server.backend.settleTopUps(CondoBackend.SEED_UNIT_ID))
        val paid = pay(api, bill.id, 50f)
        assertEquals(Status.SUCCESS, paid.status)
        val invoice = paid.data!!.entity!!
        // Worked numbers: 120 - 50 leaves 70 outstanding, and the 80 top-up less 50 leaves a
        // balance of 30. A payment of 40 is therefore refused, and the balance stays at 30.
        assertEquals(70.0, invoice.outstandingAmount, 0.0)
        assertEquals(50.0, invoice.transactions.last().transactionAmount, 0.0)
        // More than the balance left (30) is refused, and the balance stays.
        assertEquals("Insufficient wallet balance", pay(api, bill.id, 40f).message)
        assertEquals(30.0, wallet(api).deposit, 0.0)

        // All transactions, newest first: the bill payment, then the settled top-up.
        val transactions = TransactionListViewModel(sessionStore, api, config).run {
            loadTransactions(1)
            transactions.await().data!!
        }
        assertEquals(listOf("Bill Payment", "Wallet Top-Up"), transactions.entities.map { it.transactionTypeDesc })
        // In newest-first order, the bill payment is listed as CREDIT and the top-up as DEBIT.
        assertEquals(listOf("CREDIT", "DEBIT"), transactions.entities.map { it.entryType })
        assertEquals(true, transactions.page.first)

        // The wallet home's "this month" list (WalletFragment asks from the 1st) and a transaction's details.
        val monthStart = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }.timeInMillis
        val thisMonth = WalletViewModel(sessionStore, api, config).run {
            handleCall(balance, api.listDepositTransactionsFrom(config.condoId, user.unit?.id!!, monthStart))
            balance.await().data!!.entities
        }
        assertEquals(transactions.entities.map { it.id }, thisMonth.map { it.id })
        val settled = TransactionDetailsViewModel(sessionStore, api, config).run {
            // Looked up by the top-up's id, the record must now read Approved and still carry its
            // amount of 80.
            handleCall(transactionDetails, api.getDepositTransaction(config.condoId, user.unit?.id!!, topUp.id))
            transactionDetails.await().data!!.entity!!
        }
        assertEquals("Approved", settled.depositTransactionStatusDesc)
        assertEquals(80.0, settled.transactionAmount, 0.0)
    }
}
