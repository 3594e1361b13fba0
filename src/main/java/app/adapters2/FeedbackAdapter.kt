/*
 * Lists FaultReport rows. bind fills the serial number and subject, plus a status line built from
 * a string resource. A tap hands the report and its position to the ItemClickListener given to the
 * constructor.
 */
package app.adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import com.jalletia.parkplace.R
import condo.FaultReport
import databinding.ItemFeedbackBinding
import listener.ItemClickListener

/** A resident's fault reports, one row each (reference, subject, status); a tap hands the report on. */
class FeedbackAdapter(val context: Context, val callback: ItemClickListener) :
    BaseListAdapter<FaultReport, FeedbackAdapter.FeedbackViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        FeedbackViewHolder(ItemFeedbackBinding.inflate(LayoutInflater.from(context), parent, false))

    inner class FeedbackViewHolder(val binding: ItemFeedbackBinding) : ItemViewHolder<FaultReport>(binding.root) {
        override fun bind(item: FaultReport, position: Int) {
            binding.tvSerialNo.text = item.serialNo
            binding.tvSubject.text = item.subject
            // statusDesc fills the format argument of feedback_status, so the label's wording
            // comes from resources.
            binding.tvFeedbackStatus.text = context.getString(R.string.feedback_status, item.statusDesc)
            // The listener is set again on every bind, so a recycled row reports the report and
            // position it shows now.
            binding.root.setOnClickListener { callback.onItemClick(it, item, position) }
        }
    }
}
