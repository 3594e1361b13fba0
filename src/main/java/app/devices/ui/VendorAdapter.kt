/*
 * Lists linked-account vendors, each with a logo loaded by Glide and a link or unlink label.
 * Linked accounts get the error color for the text and the row's background tint, while unlinked
 * ones get the primary text color and the line tint. Tapping a row passes the row view, the
 * account and the position to the callback. onCreateViewHolder builds the binding by hand and
 * fails with the name of the missing child view.
 */
package app.devices.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.device.LinkedAccount
import listener.ItemClickListener
import com.jalletia.parkplace.R.color as ColorIds
import com.jalletia.parkplace.R.id as IdRes
import com.jalletia.parkplace.R.layout as LayoutIds
import com.jalletia.parkplace.R.string as StringRes
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import com.bumptech.glide.Glide
import ui.binding.ItemVendorBinding

class VendorAdapter(
    val context: Context,
    val callback: ItemClickListener,
) : BaseListAdapter<LinkedAccount, VendorAdapter.VendorViewHolder>() {

    inner class VendorViewHolder(
        private val binding: ItemVendorBinding,
        private val callback: ItemClickListener,
    ) : ItemViewHolder<Any>(binding.root) {

        override fun bind(item: Any, position: Int) {
            item as LinkedAccount

            Glide.with(context).load(item.logoUrl).into(binding.imgVendorIcon)

            if (item.isLinked) {
                binding.tvLinkVendorName.text = context.getString(StringRes.add_devices_vendor_unlink, item.name)
                binding.tvLinkVendorName.setTextColor(context.getColor(ColorIds.text_error))
                // mutate gives this row its own drawable state, so tinting it does not change
                // other views that share the same background.
                binding.root.background.mutate().setTint(context.getColor(ColorIds.text_error))
            } else {
                binding.tvLinkVendorName.text = context.getString(StringRes.add_devices_vendor_link, item.name)
                binding.tvLinkVendorName.setTextColor(context.getColor(ColorIds.text_primary))
                binding.root.background.mutate().setTint(context.getColor(ColorIds.line))
            }

            // The listener is set on every bind so that it captures the current item and position
            // of a recycled holder.
            binding.root.setOnClickListener { callback.onItemClick(it, item, position) }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(LayoutIds.item_vendor, parent, false)
        // id tracks the current lookup, so the exception at the end names the view that was not
        // found.
        var id = IdRes.img_vendor_icon
        val icon = ViewBindings.findChildViewById<ImageView>(layout, id)
        if (icon != null) {
            // The root must be a LinearLayout; its background is tinted per link state.
            val root = layout as LinearLayout
            id = IdRes.tv_link_vendor_name
            val linkVendorName = ViewBindings.findChildViewById<TextView>(layout, id)
            if (linkVendorName != null) {
                return VendorViewHolder(
                    binding = ItemVendorBinding(root, icon, linkVendorName),
                    this.callback,
                )
            }
        }
        throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(id))
    }
}
