/*
 * Shows resident pairing requests as rows with the requester's full name, a formatted request
 * time, and approve and reject buttons. onCreateViewHolder wraps an inflated row binding and the
 * adapter's ItemActionListener. bind sends approve to onEdit, reject to onRemove and a tap on the
 * row to onItemClick, all carrying the same ResidentLink.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalletia.parkplace.R
import app.databinding.ItemPairingRequestBinding
import app.listener.ItemActionListener
import app.model.resident.ResidentLink
import app.permissions.DateFormatter
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder

class PairingRequestAdapter(
    val context: Context,
    val callback: ItemActionListener
) : BaseListAdapter<ResidentLink, PairingRequestAdapter.PairingRequestViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            ItemPairingRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PairingRequestViewHolder(binding, callback)
    }

    inner class PairingRequestViewHolder(
        val binding: ItemPairingRequestBinding,
        val callback: ItemActionListener
    ) : ItemViewHolder<Any>(binding.root) {
        override fun bind(item: Any, position: Int) {
            // Throws ClassCastException if the item is not a ResidentLink.
            val diff = item as ResidentLink

            binding.apply {
                btnApprove.setOnClickListener { callback.onEdit(it, diff) }
                btnReject.setOnClickListener { callback.onRemove(it, diff) }
                tvName.text = diff.residentAccount.personDetails.fullName
                // The date, formatted by DateFormatter.formatDate with true as its second
                // argument, fills the format argument of manage_account_requested.
                tvRequestedTime.text =
                    context.getString(
                        R.string.manage_account_requested,
                        DateFormatter.formatDate(diff.createdDate, true)
                    )
                root.setOnClickListener { callback.onItemClick(it, diff, position) }
            }
        }
    }
}
