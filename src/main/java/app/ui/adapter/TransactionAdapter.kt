/*
 * Binds DepositTransaction objects to item_transaction rows showing a signed and colored amount, a
 * status label, the transaction type and the creation date. onCreateViewHolder resolves all six
 * child views into an ItemTransactionBinding before creating a TransactionViewHolder. That holder
 * fills the row on each bind, reading colors and strings through the adapter's context.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.ItemTransactionBinding
import listener.ItemClickListener
import app.model.DepositTransaction
import app.permissions.DateFormatter
import com.jalletia.parkplace.R.color as ColorIds
import com.jalletia.parkplace.R.layout as LayoutIds
import com.jalletia.parkplace.R.string as StringIds
import com.jalletia.parkplace.R.id as ViewIds
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder

/**
 * Each row's sign, color and status label come from the transaction's entry type and status. A
 * click anywhere on the row goes to callback.
 */
class TransactionAdapter(
    private val context: Context,
    private val callback: ItemClickListener
) : BaseListAdapter<DepositTransaction, TransactionAdapter.TransactionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder  {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_transaction, parent, false)
        // This cast happens before the lookups, so a root that is not a LinearLayout throws
        // ClassCastException before any missing view is reported.
        val layout = view as LinearLayout

        // Look up every required child view; the last id tried is reported if one is missing
        var id = ViewIds.btn_details
        val btnDetails = ViewBindings.findChildViewById<ImageButton>(view, id)
        if (btnDetails != null) {
            id = ViewIds.line
            val line = ViewBindings.findChildViewById<View>(view, id)
            if (line != null) {
                id = ViewIds.tv_amount
                val tvAmount = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvAmount != null) {
                    id = ViewIds.tv_date
                    val tvDate = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvDate != null) {
                        id = ViewIds.tv_desc
                        val tvDesc = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvDesc != null) {
                            id = ViewIds.tv_status
                            val tvStatus = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tvStatus != null) {
                                val binding = ItemTransactionBinding(layout, btnDetails, line, tvAmount, tvDate, tvDesc, tvStatus)

                                return TransactionViewHolder(binding, callback)
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup, and id then names that view. For example, a layout
        // lacking tv_status reports the resource name of tv_status.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    inner class TransactionViewHolder(
        private val binding : ItemTransactionBinding,
        private val callback: ItemClickListener
    ) : ItemViewHolder<Any>(binding.root) {

        override fun onBindViewHolder(item: Any, position: Int) {
            // Throws ClassCastException if the item is not a DepositTransaction, and smart-casts
            // item for the rest of the method.
            item as DepositTransaction

            // The sign is chosen in two steps: the entry type sets both the sign and the color,
            // and a Rejected status then overrides only the sign. For example, a non-DEBIT
            // Rejected entry shows "$" in the text_error color.
            var sign = ""
            if (item.entryType == "DEBIT") {
                sign = "+ $"
                binding.tvAmount.setTextColor(
                    context.resources.getColor(
                        ColorIds.text_primary,
                        null
                    )
                )
            } else {
                sign = "- $"
                binding.tvAmount.setTextColor(context.resources.getColor(ColorIds.text_error, null))
            }
            // The comparison is exact and case-sensitive, so any other spelling keeps the sign
            // chosen from the entry type.
            if (item.depositTransactionStatusDesc == "Rejected") {
                sign = "$"
            }
            (binding.tvStatus as TextView).visibility = View.VISIBLE
            (binding.tvStatus as TextView).text = item.depositTransactionStatusDesc

            // The status label is made visible just above, so a recycled row that an earlier
            // Approved item hid shows it again. An Approved row then hides the label and uses
            // transactionAmount. Every other status keeps the label visible and uses
            // pendingTransactionAmount. For example, an Approved DEBIT reads "+ $" followed by the
            // formatted transactionAmount.
            val amount = when (item.depositTransactionStatusDesc) {
                "Approved" -> {
                    (binding.tvStatus as TextView).visibility = View.GONE
                    // Both amount fields are converted to Float before being passed as the format
                    // argument of wallet_money_no_sign, and the chosen sign is prefixed to the
                    // result.
                    sign + context.getString(StringIds.wallet_money_no_sign, item.transactionAmount.toFloat())
                }
                else -> {
                    sign + context.getString(StringIds.wallet_money_no_sign, item.pendingTransactionAmount.toFloat())
                }
            }

            binding.tvAmount.text = amount
            binding.tvDesc.text = item.transactionTypeDesc
            binding.tvDate.text = DateFormatter.formatDate(item.createdDate, false)

            // Setting the listener on each bind replaces the earlier one, so a recycled row
            // reports its current item and position.
            binding.root.setOnClickListener { callback.onItemClick(it, item, position) }
        }
    }

}
