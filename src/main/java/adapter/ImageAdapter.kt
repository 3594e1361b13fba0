package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import com.bumptech.glide.Glide
import databinding.ItemImageBinding
import listener.ItemClickListener
import model.Attachment

/** The photos attached to a report, one tile each (its image from the server's address in its file path); a tap hands the photo on. */
class ImageAdapter(val context: Context, val callback: ItemClickListener) :
    BaseListAdapter<Attachment, ImageAdapter.ImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ImageViewHolder(ItemImageBinding.inflate(LayoutInflater.from(context), parent, false))

    inner class ImageViewHolder(val binding: ItemImageBinding) : ItemViewHolder<Attachment>(binding.root) {
        override fun bind(item: Attachment, position: Int) {
            binding.imgAttachment.contentDescription = item.filePath
            Glide.with(context).load(item.filePath).into(binding.imgAttachment)
            binding.root.setOnClickListener { callback.onItemClick(it, item, position) }
        }
    }
}
