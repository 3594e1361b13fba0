/*
 * Lists quick action labels as rows whose add/remove icon and status view depend on how the
 * adapter was built. The private primary constructor is reached only through the two public ones,
 * so the mode is either read-only or editable with a fixed added flag. The inner view holder reads
 * those flags in bind and forwards icon clicks and status touches to the QuickActionCallback.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import listener.QuickActionCallback
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import com.jalletia.parkplace.R
import ui.binding.StatusBinding

class QuickActionAdapter private constructor(val callback: QuickActionCallback, val added: Boolean, val editable: Boolean) : BaseListAdapter<String, QuickActionAdapter.QuickActionViewHolder>() {

    /**
     * Read-only mode: editable is false, so bind hides both the status view and the icon.
     */
    constructor(callback: QuickActionCallback) : this(callback, false, false)

    /**
     * Editable mode: added picks the icon, ic_action_add with the status hidden when false, and
     * ic_action_remove with the status visible when true.
     */
    constructor(callback: QuickActionCallback, added: Boolean) : this(callback, added, true)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_quick_action, parent, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.btn_add_remove
        // missingId tracks the id of the view being looked up, so the throw after the chain names
        // the first absent one.
        val addRemoveButton = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_add_remove)
        if (addRemoveButton != null) {
            missingId = R.id.btn_shuffle
            val shuffleButton = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_shuffle)
            if (shuffleButton != null) {
                missingId = R.id.line
                // line must exist, but it is not kept in the binding.
                if (ViewBindings.findChildViewById<View>(view, R.id.line) != null) {
                    missingId = R.id.tv_quick_action_type
                    val typeText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_quick_action_type)
                    if (typeText != null) {
                        // The root is cast only after every lookup has succeeded.
                        val layout = view as LinearLayout
                        return QuickActionViewHolder(StatusBinding(layout, addRemoveButton, shuffleButton, typeText), callback)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The holder is inner so that bind can read the adapter's editable and added flags.
     */
    inner class QuickActionViewHolder(val binding: StatusBinding, val callback: QuickActionCallback) : ItemViewHolder<String>(binding.root) {

        private val viewType = 0

        override fun bind(item: String, position: Int) {
            binding.label.text = item
            if (!editable) {
                binding.status.visibility = View.INVISIBLE
                binding.icon.visibility = View.INVISIBLE
            } else {
                if (!added) {
                    binding.status.visibility = View.INVISIBLE
                    binding.icon.setImageResource(R.drawable.ic_action_add)
                } else {
                    binding.status.visibility = View.VISIBLE
                    binding.icon.setImageResource(R.drawable.ic_action_remove)
                }
            }
            // The listener is installed in every mode. It reports only ACTION_DOWN, passing this
            // holder, and it returns true for every event, so the status view consumes the whole
            // gesture.
            binding.status.setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    callback.onTouch(this)
                }
                true
            }
            // Clicks report the icon view, the label and the position given at this bind.
            binding.icon.setOnClickListener { callback.onClick(binding.icon, item, position) }
        }
    }
}
