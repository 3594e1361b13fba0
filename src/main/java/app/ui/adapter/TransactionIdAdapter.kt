/*
 * Lists DepositTransaction numbers in item_invoice_transaction rows. Each row has a
 * view-transaction control that passes the tapped item to the ItemClickListener.
 * onCreateViewHolder resolves the two child views into an ItemInvoiceTransactionBinding and hands
 * it to a TransactionIdViewHolder, which sets the text and the click handler on each bind.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.ItemInvoiceTransactionBinding
import listener.ItemClickListener
import app.model.DepositTransaction
import com.jalletia.parkplace.R.layout as LayoutIds
import com.jalletia.parkplace.R.id as ViewIds
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder

class TransactionIdAdapter(private val callback: ItemClickListener) : BaseListAdapter<DepositTransaction, TransactionIdAdapter.TransactionIdViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder  {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_invoice_transaction, parent, false)
        val layout = view as LinearLayout

        // Look up every required child view; the last id tried is reported if one is missing
        var id = ViewIds.btn_view_transaction
        val btnViewTransaction = ViewBindings.findChildViewById<TextView>(view, id)
        if (btnViewTransaction != null) {
            id = ViewIds.tv_transaction_id
            val tvTransactionId = ViewBindings.findChildViewById<TextView>(view, id)
            if (tvTransactionId != null) {
                val binding = ItemInvoiceTransactionBinding(layout, btnViewTransaction, tvTransactionId)

                return TransactionIdViewHolder(binding, callback)
            }
        }
        // Reached only if a lookup returned null, and id then names whichever of
        // btn_view_transaction or tv_transaction_id was missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    inner class TransactionIdViewHolder(
        private val binding : ItemInvoiceTransactionBinding,
        private val callback: ItemClickListener
    ) : ItemViewHolder<Any>(binding.root) {

        /**
         * Only the view-transaction control gets a click listener, not the whole row. It is
         * replaced on every bind, so a recycled row reports its latest item and position.
         */
        override fun onBindViewHolder(item: Any, position: Int) {
            // Throws ClassCastException for any item that is not a DepositTransaction.
            item as DepositTransaction

            (binding.tvTransactionId as TextView).text = item.transactionNo

            (binding.btnViewTransaction as TextView).setOnClickListener { callback.onItemClick(it, item, position) }
        }
    }
}
