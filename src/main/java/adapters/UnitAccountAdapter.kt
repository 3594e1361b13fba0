/*
 * Lists the accounts linked to a unit, showing each resident's name, when they were added and a
 * primary or secondary tag. bind reads the session to decide whether a row shows its options
 * button. The button appears only for a session holding the "primary" role, and only on rows whose
 * full name differs from the session's own. Because session is a var read at bind time,
 * reassigning it affects rows bound afterwards.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.jalletia.parkplace.R
import listener.ItemClickListener
import app.databinding.ItemAccountInUnitBinding
import app.model.resident.PrimaryResidentLink
import app.permissions.DateFormatter
import app.model.SessionProfile
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder

class UnitAccountAdapter(
    var session: SessionProfile,
    val context: Context,
    val callback: ItemClickListener
) : BaseListAdapter<PrimaryResidentLink, UnitAccountAdapter.UnitAccountViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            ItemAccountInUnitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UnitAccountViewHolder(binding, callback)
    }

    inner class UnitAccountViewHolder(
        val binding: ItemAccountInUnitBinding,
        val callback: ItemClickListener
    ) : ItemViewHolder<Any>(binding.root) {
        override fun bind(item: Any, position: Int) {
            // Throws ClassCastException if the item is not a PrimaryResidentLink.
            val diff = item as PrimaryResidentLink
            // Hiding the button first clears visibility left on a recycled row, so the role check
            // below only needs to turn it on.
            binding.btnMoreOptions.isVisible = false

            binding.apply {
                tvName.text = diff.residentAccount.personDetails.fullName
                tvAddedTime.text =
                    context.getString(
                        R.string.manage_account_added,
                        DateFormatter.formatDate(diff.createdDate, true)
                    )

                // Both branches set text, tint and text color, so a recycled row never keeps the
                // other tag's styling.
                if (diff.isPrimary) {
                    tvStatus.text = context.getString(R.string.manage_account_primary)
                    tvStatus.backgroundTintList = context.resources
                        .getColorStateList(R.color.tag_primary_fill, context.theme)
                    tvStatus.setTextColor(
                        context.resources.getColor(
                            R.color.tag_primary_text,
                            context.theme
                        )
                    )
                } else {
                    tvStatus.text = context.getString(R.string.manage_account_secondary)
                    tvStatus.backgroundTintList = context.resources
                        .getColorStateList(R.color.tag_secondary_fill, context.theme)
                    tvStatus.setTextColor(
                        context.resources.getColor(
                            R.color.tag_secondary_text,
                            context.theme
                        )
                    )
                }

                // Only a primary resident may manage other accounts, but not their own
                if (session.roles.contains("primary")) {
                    // Accounts are matched by full name, so another resident who shares the
                    // session's full name also gets no button.
                    if (session.authentication.fullName != diff.residentAccount.personDetails.fullName) {
                        binding.btnMoreOptions.isVisible = true
                    }
                } else {
                    binding.btnMoreOptions.isVisible = false
                }

                // While the button is hidden (isVisible false sets it GONE) it takes no taps, so
                // this callback only fires on rows where it is shown.
                btnMoreOptions.setOnClickListener { callback.onItemClick(it, diff, position) }
                // The empty listener keeps the row clickable while taps outside the options button
                // report nothing.
                root.setOnClickListener { }
            }
        }
    }
}
