/*
 * Renders DepositTransaction objects as item_wallet_transaction rows, using the same sign, color,
 * status and amount rules as TransactionAdapter. Its binding has no divider line.
 * onCreateViewHolder resolves five child views into an ItemWalletTransactionBinding and creates a
 * WalletTransactionViewHolder, which reads colors and strings through the adapter's context on
 * every bind.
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
import app.databinding.ItemWalletTransactionBinding
import listener.ItemClickListener
import app.model.DepositTransaction
import app.permissions.DateFormatter
import com.jalletia.parkplace.R.color as ColorIds
import com.jalletia.parkplace.R.layout as LayoutIds
import com.jalletia.parkplace.R.string as StringIds
import com.jalletia.parkplace.R.id as ViewIds
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder

class WalletTransactionAdapter(
    private val context: Context,
    private val callback: ItemClickListener
) : BaseListAdapter<DepositTransaction, WalletTransactionAdapter.WalletTransactionViewHolder>() {
    /**
     * Unlike the other adapters here, the root is cast to LinearLayout only after all lookups
     * succeed, so a missing view is reported before any cast failure.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder  {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_wallet_transaction, parent, false)

        // Look up every required child view; the last id tried is reported if one is missing
        var id = ViewIds.btn_details
        val btnDetails = ViewBindings.findChildViewById<ImageButton>(view, id)
        if (btnDetails != null) {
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
                            val layout = view as LinearLayout
                            val binding = ItemWalletTransactionBinding(layout, btnDetails, tvAmount, tvDate, tvDesc, tvStatus)

                            return WalletTransactionViewHolder(binding, callback)
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed, and id still holds that view's id. For example, a
        // layout lacking tv_desc reports the resource name of tv_desc.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    inner class WalletTransactionViewHolder(
        private val binding : ItemWalletTransactionBinding,
        private val callback: ItemClickListener
    ) : ItemViewHolder<Any>(binding.root) {

        override fun onBindViewHolder(item: Any, position: Int) {
            // Throws ClassCastException for anything other than a DepositTransaction.
            item as DepositTransaction
            // The entry type picks the sign and the color: DEBIT gives "+ $" and text_primary, and
            // any other value gives "- $" and text_error.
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
            // Rejected resets only the sign, so a non-DEBIT Rejected entry keeps the text_error
            // color but drops the "-".
            if (item.depositTransactionStatusDesc == "Rejected") {
                sign = "$"
            }
            (binding.tvStatus as TextView).visibility = View.VISIBLE
            (binding.tvStatus as TextView).text = item.depositTransactionStatusDesc

            // Approved hides the status label that was just made visible and shows
            // transactionAmount. Every other status shows the label and pendingTransactionAmount.
            // Making the label visible first undoes GONE left over on a recycled row.
            val amount = when (item.depositTransactionStatusDesc) {
                "Approved" -> {
                    (binding.tvStatus as TextView).visibility = View.GONE
                    sign + context.getString(StringIds.wallet_money_no_sign, item.transactionAmount.toFloat())
                }
                else -> {
                    sign + context.getString(StringIds.wallet_money_no_sign, item.pendingTransactionAmount.toFloat())
                }
            }

            binding.tvAmount.text = amount
            (binding.tvDesc as TextView).text = item.transactionTypeDesc
            (binding.tvDate as TextView).text = DateFormatter.formatDate(item.createdDate, false)

            // Replacing the listener on each bind keeps recycled rows reporting the item and
            // position of their latest bind.
            binding.root.setOnClickListener { callback.onItemClick(it, item, position) }

        }
    }
}
