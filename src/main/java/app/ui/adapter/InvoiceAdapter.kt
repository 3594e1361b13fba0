/*
 * Turns each Invoice into a row showing its type, its outstanding amount, and either a closing
 * date or a due date, and passes row clicks to the ItemClickListener given at construction.
 * onCreateViewHolder inflates item_invoice, resolves every child view into an InvoiceItemBinding
 * and wraps it in an InvoiceViewHolder. That holder fills the binding on each bind. It is an inner
 * class so it can use the adapter's context to load string resources.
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
import app.databinding.InvoiceItemBinding
import app.model.Invoice
import listener.ItemClickListener
import com.jalletia.parkplace.R.layout as LayoutIds
import com.jalletia.parkplace.R.string as StringIds
import com.jalletia.parkplace.R.id as ViewIds
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import java.text.SimpleDateFormat
import java.util.Date

class InvoiceAdapter(
    private val context: Context,
    private val callback: ItemClickListener
) : BaseListAdapter<Invoice, InvoiceAdapter.InvoiceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder  {
       val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_invoice, parent, false)
        // This cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException instead of the missing-view message.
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
                    id = ViewIds.tv_due_date
                    val tvDueDate = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvDueDate != null) {
                        id = ViewIds.tv_type
                        val tvType = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvType != null) {
                            val binding = InvoiceItemBinding(layout, btnDetails, line, tvAmount, tvDueDate, tvType)

                            return InvoiceViewHolder(binding, callback)
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds that view's id. For
        // example, a layout without tv_due_date reports the resource name of tv_due_date.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    inner class InvoiceViewHolder(
        private val binding: InvoiceItemBinding,
        private val callback: ItemClickListener
    ) : ItemViewHolder<Any>(binding.root) {

        override fun onBindViewHolder(
            item: Any,
            position: Int
        ) {
            // The holder is typed for Any, so this throws ClassCastException for anything other
            // than an Invoice, and it smart-casts item for the lines below.
            item as Invoice
            binding.tvType.text = item.typeDesc
            binding.tvAmount.text = context.getString(StringIds.bills_amount, item.outstandingAmount)

            // A closed date of 0 counts as open, so the row shows the due date instead. Both
            // branches set the amount's visibility because a recycled row may keep GONE from a
            // closed invoice bound earlier.
            if(item.invoiceClosedDate != 0L){
                // If formatting throws, the label is still built, with an empty date.
                binding.tvDueDate.text = context.getString(StringIds.bills_closed_on, try { SimpleDateFormat("dd MMM yyyy").format(Date(item.invoiceClosedDate)) } catch (e: Exception) { "" })
                binding.tvAmount.visibility = View.GONE
            }
            else{
                binding.tvDueDate.text = context.getString(StringIds.bills_due_on, try { SimpleDateFormat("dd MMM yyyy").format(Date(item.dueDate)) } catch (e: Exception) { "" })
                binding.tvAmount.visibility = View.VISIBLE
            }
            // The listener is replaced on every bind, so a recycled row reports the item and
            // position it was last bound to.
            binding.root.setOnClickListener { callback.onItemClick(it, item, position) }
        }
    }

}
