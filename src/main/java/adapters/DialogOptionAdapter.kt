/*
 * Displays a list of option strings as tappable rows. onCreateViewHolder inflates a row binding
 * and gives each holder the adapter's ItemClickListener. bind sets the label and its color, then
 * reports taps with the string and its position.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalletia.parkplace.R
import listener.ItemClickListener
import app.databinding.DialogOptionListItemBinding
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder

class DialogOptionAdapter(
    val context: Context,
    val callback: ItemClickListener
) : BaseListAdapter<String, DialogOptionAdapter.DialogOptionViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            DialogOptionListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DialogOptionViewHolder(binding, callback)
    }

    inner class DialogOptionViewHolder(
        val binding: DialogOptionListItemBinding,
        val callback: ItemClickListener
    ) : ItemViewHolder<Any>(binding.root) {
        override fun bind(item: Any, position: Int) {
            // The cast throws ClassCastException for any item that is not a String.
            val diff = item as String

            binding.apply {
                text.text = diff
                // The destructive option is shown in the negative color
                if (diff.equals("Remove Account")) {
                    text.setTextColor(context.getColor(R.color.dialog_negative_text))
                } else {
                    // The color is set in both branches because rows are recycled, so a row that
                    // once showed "Remove Account" must not keep the negative color.
                    text.setTextColor(context.getColor(R.color.dialog_positive_text))
                }
                // The listener is replaced on every bind so the captured string and position match
                // the item now shown.
                root.setOnClickListener { callback.onItemClick(it, diff, position) }
            }
        }
    }
}
