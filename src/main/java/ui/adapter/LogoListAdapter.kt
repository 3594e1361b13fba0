package ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemLogoBinding
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import com.bumptech.glide.Glide
import listener.ItemClickListener

/**
 * Rows of the scene logo picker: each row loads one logo URL, the one equal to selectedLogo is
 * marked. A tap hands the URL and position to callback.
 */
class LogoListAdapter(
    val context: Context,
    val callback: ItemClickListener,
    private val selectedLogo: String
) : BaseListAdapter<String, LogoListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(ItemLogoBinding.inflate(LayoutInflater.from(parent.context), parent, false), callback)
    }

    inner class ViewHolder(val binding: ItemLogoBinding, val callback: ItemClickListener) : ItemViewHolder<String>(binding.root) {

        override fun bind(item: String, position: Int) {
            Glide.with(context).load(item).into(binding.imgLogo)
            binding.imgSelected.visibility = if (item == selectedLogo) View.VISIBLE else View.INVISIBLE
            binding.root.setOnClickListener { callback.onItemClick(binding.root, item, position) }
        }
    }
}
