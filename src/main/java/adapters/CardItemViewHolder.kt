package adapters

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import databinding.ItemUploadedFileBinding
import java.io.File
import listener.ItemClickListener

/**
 * The photos picked for an upload, one row each (thumbnail and file name); while [isEditable], a
 * tap on a row hands the file and its position to [callback].
 */
class CardItemViewHolder(val context: Context, val callback: ItemClickListener) :
    BaseListAdapter<File, CardItemViewHolder.ViewHolder>() {

    var isEditable = true

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(ItemUploadedFileBinding.inflate(LayoutInflater.from(context), parent, false), callback)

    inner class ViewHolder(val binding: ItemUploadedFileBinding, val callback: ItemClickListener) :
        ItemViewHolder<File>(binding.root) {

        override fun bind(item: File, position: Int) {
            binding.imgFile.setImageBitmap(BitmapFactory.decodeFile(item.path))
            binding.tvFileName.text = item.name
            binding.root.setOnClickListener { if (isEditable) callback.onItemClick(binding.root, item, position) }
        }
    }
}
