/*
 * Shows smart scenes as expandable cards with a logo, a name and an action count. When a card is
 * expanded, a nested CommandAdapter lists that scene's actions. The expanded state lives on the
 * SmartScene item, so tapping the count flips it and rebinds just that row. The edit and run
 * buttons pass the tapped view and the scene to SceneCallback.
 */
package app.devices.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import listener.SceneCallback
import com.bumptech.glide.Glide
import com.jalletia.parkplace.R
import com.jalletia.parkplace.R.drawable as DrawableIds
import app.device.SmartScene
import ui.binding.ItemSceneBinding

class SceneAdapter(
    val context: Context,
    private val callback: SceneCallback
) : BaseListAdapter<SmartScene, SceneAdapter.SceneViewHolder>() {

    /**
     * A new adapter is assigned on every bind, so this field holds the nested adapter of whichever
     * row was bound most recently.
     */
    lateinit var smartSceneAdapter: CommandAdapter

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_scene, parent, false)
        return SceneViewHolder(ItemSceneBinding.bind(view), callback)
    }

    inner class SceneViewHolder(
        private val binding: ItemSceneBinding,
        private val callback: SceneCallback
    ) : ItemViewHolder<SmartScene>(binding.root) {

        override fun bind(item: SmartScene, position: Int) {
            // Glide loads logoUrl into the logo view asynchronously.
            Glide.with(context).load(item.logoUrl).into(binding.logo)
            binding.sceneName.text = item.name

            binding.actionCount.text = context.getString(R.string.controls_actions_count, item.smartSceneData?.actions?.size)
            // Missing scene data or actions count as 0, and exactly 1 uses the singular string.
            // Any other size, such as 4, uses the count form.
            binding.actionCount.text = when (item.smartSceneData?.actions?.size) {
                null -> {
                    context.getString(R.string.controls_actions_count, 0)
                }

                1 -> {
                    context.getString(R.string.controls_actions_single)
                }

                else -> {
                    context.getString(R.string.controls_actions_count, item.smartSceneData?.actions?.size)
                }
            }

            // The chevron at the end of the count text points down when the card is open and right
            // when it is closed.
            if (item.expanded) {
                binding.devices.visibility = View.VISIBLE
                binding.actionCount.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    DrawableIds.system_chevron_down_22x22_4x,
                    0
                )
            } else {
                binding.devices.visibility = View.GONE
                binding.actionCount.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    DrawableIds.system_chevron_right_22x22_4x,
                    0
                )
            }

            binding.actionCount.setOnClickListener {
                // Because the flag is changed on the item itself, the open or closed state
                // outlasts scrolling for as long as the same item objects stay in the list.
                item.expanded = !item.expanded
                notifyItemChanged(position)
            }
            binding.btnEdit.setOnClickListener {
                callback.onEdit(binding.btnEdit, item)
            }

            // Each bind creates a fresh nested adapter, so a recycled card never keeps another
            // scene's actions. When actions are null, no items are set on it.
            smartSceneAdapter = CommandAdapter()
            binding.devices.adapter = smartSceneAdapter
            item.smartSceneData?.actions?.let { actions ->
                smartSceneAdapter.setItems(actions)
            }
            binding.runScene.setOnClickListener {
                callback.onRun(binding.runScene, item)
            }
        }
    }
}
