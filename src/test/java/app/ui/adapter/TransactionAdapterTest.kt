/*
 * Binds two DepositTransaction rows through TransactionAdapter's own view holders and checks the
 * amount text and its colour, the description and the status shown. It then taps a row and checks
 * that the ItemClickListener receives the item and its position.
 */
package app.ui.adapter

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.model.DepositTransaction
import com.jalletia.parkplace.R
import listener.ItemClickListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransactionAdapterTest {

    @Test
    fun rowsShowSignedAmountAndStatusAndHandTheTapOn() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Records each tap as an item-and-position pair so the handoff can be checked afterwards.
        val clicks = mutableListOf<Pair<Any, Int>>()
        val adapter = TransactionAdapter(context, ItemClickListener { _, item, position -> clicks.add(item to position) })
        // The expected row for an approved debit of 12.5 shows "+ $12.50", hides the status and
        // uses the primary text colour.
        val approvedDebit = DepositTransaction(entryType = "DEBIT", transactionTypeDesc = "Top up",
            depositTransactionStatusDesc = "Approved", transactionAmount = 12.5)
        // The rejected credit has only a pending amount; its expected row shows "$3.00" with no
        // sign, shows the status text and uses the error colour.
        val rejectedCredit = DepositTransaction(entryType = "CREDIT", depositTransactionStatusDesc = "Rejected",
            pendingTransactionAmount = 3.0)
        adapter.setItems(arrayListOf(approvedDebit, rejectedCredit))

        val rows = (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(FrameLayout(context), 0).also { adapter.onBindViewHolder(it, position) }.itemView
        }
        fun View.text(id: Int) = findViewById<TextView>(id)
        assertEquals("+ $12.50", rows[0].text(R.id.tv_amount).text.toString())
        assertEquals("Top up", rows[0].text(R.id.tv_desc).text.toString())
        assertEquals(View.GONE, rows[0].text(R.id.tv_status).visibility)
        assertEquals(context.getColor(R.color.text_primary), rows[0].text(R.id.tv_amount).currentTextColor)
        assertEquals("$3.00", rows[1].text(R.id.tv_amount).text.toString())
        assertEquals("Rejected", rows[1].text(R.id.tv_status).text.toString())
        assertEquals(context.getColor(R.color.text_error), rows[1].text(R.id.tv_amount).currentTextColor)

        // Tapping the second row's itemView must reach the listener with the very same object
        // (assertSame) and position 1.
        rows[1].performClick()
        assertEquals(1, clicks.size)
        assertSame(rejectedCredit, clicks[0].first)
        assertEquals(1, clicks[0].second)
    }
}
