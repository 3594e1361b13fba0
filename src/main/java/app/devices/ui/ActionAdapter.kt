/*
 * Shows each scene action as a card in a list. Bind fills in the command and the device label,
 * numbers the card, and wires the remove, value and label views to click handlers; each handler
 * gets the holder, the action, the position and this adapter. onCreateViewHolder inflates the card
 * layout, looks up each required child, and fails with the resource name of the first one it
 * cannot find. Binding also records the device of every named action in selectedDeviceIds, so that
 * list grows as rows are bound and the handlers can change it between binds.
 */
package app.devices.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import adapter.ActionCallback
import app.device.SceneAction
import app.device.SmartDevice
import com.jalletia.parkplace.R.id as IdRes
import com.jalletia.parkplace.R.layout as LayoutIds
import com.jalletia.parkplace.R.string as StringRes
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import ui.binding.CardBinding

class ActionAdapter(
    val context: Context,
    val devices: ArrayList<SmartDevice>,
    private val listener: ActionCallback
) : BaseListAdapter<SceneAction, ActionAdapter.ActionViewHolder>() {

    /**
     * Device ids already used by bound actions. Bind adds to it, and DeviceSelectCallback removes
     * the old id before it assigns a new device.
     */
    var selectedDeviceIds = arrayListOf<String>()
    var filteredDevices = arrayListOf<SmartDevice>()

    inner class ActionViewHolder(
        @JvmField val binding: CardBinding,
        @JvmField val callback: ActionCallback
    ) : ItemViewHolder<Any>(binding.icon) {

        override fun bind(item: Any, position: Int) {
            item as SceneAction
            binding.value.text = item.command
            // The label is reset to the placeholder first because holders are recycled; without
            // this, a row for an action with no device would keep the previous row's device name.
            binding.label.text = context.getString(StringRes.scene_select_device)

            if (item.deviceName != "") {
                binding.label.text = item.deviceName
                // The contains check keeps the ids unique, since the same row is bound many times
                // while the list scrolls.
                if (!selectedDeviceIds.contains(item.deviceId)) {
                    selectedDeviceIds.add(item.deviceId)
                }
            }

            binding.indicator.setOnClickListener(
                RemoveDeviceClickListener(
                    this,
                    item,
                    position,
                    this@ActionAdapter
                )
            )

            // On Value Click
            binding.value.setOnClickListener(
                CardClickListener(
                    this, item, position, this@ActionAdapter, 1
                )
            )

            // On Action Click
            binding.label.setOnClickListener(
                ClickHandler(
                    adapter = this@ActionAdapter, position = position, item = item, viewHolder = this
                )
            )

            (binding.accent as TextView).text = context.getString(StringRes.routine_action_no, position + 1)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_scene_action, parent, false)
        // id is updated before each lookup, so when one returns null the exception below names the
        // first child that could not be found.
        var id = IdRes.btn_device
        val btnDevice = ViewBindings.findChildViewById<TextView>(view, id)
        if (btnDevice != null) {
            id = IdRes.btn_on_off
            val btnOnOff = ViewBindings.findChildViewById<TextView>(view, id)
            if (btnOnOff != null) {
                id = IdRes.btn_remove
                val btnRemove = ViewBindings.findChildViewById<ImageButton>(view, id)
                if (btnRemove != null) {
                    id = IdRes.switch_layout
                    val switchLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
                    if (switchLayout != null) {
                        id = IdRes.title_layout
                        val titleLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                        if (titleLayout != null) {
                            id = IdRes.tv_action_no
                            val tvActionNo = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tvActionNo != null) {
                                // The root is cast to CardView here; a layout with another root
                                // type fails with a ClassCastException rather than the message
                                // below.
                                return ActionViewHolder(
                                    CardBinding(
                                        view as CardView,
                                        btnDevice,
                                        btnOnOff,
                                        btnRemove,
                                        switchLayout,
                                        titleLayout,
                                        tvActionNo
                                    ), listener
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

}
