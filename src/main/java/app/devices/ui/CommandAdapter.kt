/*
 * Lists scene actions as read-only rows. Each row shows the device name, the command in upper case
 * and an icon chosen from the action's device type, and the toggle is hidden. View holders come
 * from the inflated device item binding, and bind does all the per-row work.
 */
package app.devices.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.device.SceneAction
import com.jalletia.parkplace.R.drawable as IconRes
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import java.util.Locale
import ui.binding.SmartDeviceItemBinding

class CommandAdapter : BaseListAdapter<SceneAction, CommandAdapter.CommandViewHolder>() {

    inner class CommandViewHolder(private val binding: SmartDeviceItemBinding) : ItemViewHolder<Any>(binding.root) {

        override fun bind(item: Any, position: Int) {
            item as SceneAction
            binding.name.text = item.deviceName
            // Locale.ROOT keeps the case mapping independent of the user's language, so a command
            // such as "on" always shows as "ON".
            binding.statusText.text = item.command.uppercase(Locale.ROOT)

            // GONE also frees the toggle's space; these rows only display a command and offer no
            // switch.
            binding.toggle.visibility = View.GONE

            // Several types share one icon, such as the two sensors or the switch-like appliances.
            // Any type not listed, including a null deviceType, falls through to the generic
            // switch icon, so a type "FAN" would show icon_switchdevice_32x32_4x.
            when (item.deviceType) {

                "LOCK" -> binding.icon.setImageResource(IconRes.icon_doorlock_32x32_4x)
                "KITCHEN_HOB" -> binding.icon.setImageResource(IconRes.icon_hob_32x32_4x)
                "SMOKE_SENSOR", "MOTION_SENSOR" -> binding.icon.setImageResource(IconRes.icon_smokedetector_32x32_4x)
                "AIRCON" -> binding.icon.setImageResource(IconRes.icon_aircon_32x32_4x)
                "BLINDS_NO_STOP" -> binding.icon.setImageResource(IconRes.icon_shades_32x32_4x)
                "BLINDS" -> binding.icon.setImageResource(IconRes.icon_shades_32x32_4x)
                "SWITCH" -> binding.icon.setImageResource(IconRes.icon_switchdevice_32x32_4x)
                "STYLER" -> binding.icon.setImageResource(IconRes.icon_switchdevice_32x32_4x)
                "WATER_HEATER" -> binding.icon.setImageResource(IconRes.icon_switchdevice_32x32_4x)
                "OVEN" -> binding.icon.setImageResource(IconRes.icon_oven_32x32_4x)
                "DRYER" -> binding.icon.setImageResource(IconRes.icon_switchdevice_32x32_4x)
                "KITCHEN_HOOD" -> binding.icon.setImageResource(IconRes.icon_hood_32x32_4x)
                "DISH_WASHER" -> binding.icon.setImageResource(IconRes.icon_dishwasher_32x32_4x)
                "WASHER" -> binding.icon.setImageResource(IconRes.icon_switchdevice_32x32_4x)
                "AIR_PURIFIER" -> binding.icon.setImageResource(IconRes.icon_switchdevice_32x32_4x)
                "REFRIGERATOR" -> binding.icon.setImageResource(IconRes.icon_switchdevice_32x32_4x)
                "DIMMER_SWITCH" -> binding.icon.setImageResource(IconRes.icon_light_32x32_4x)
                "COLOR_CONTROL" -> binding.icon.setImageResource(IconRes.icon_light_32x32_4x)
                "STEAM_OVEN" -> binding.icon.setImageResource(IconRes.icon_steam_oven_32x32_4x)
                "MICROWAVE_OVEN" -> binding.icon.setImageResource(IconRes.icon_microwave_oven_32x20_4x)
                else -> binding.icon.setImageResource(IconRes.icon_switchdevice_32x32_4x)

            }

        }
    }

    /**
     * The row is inflated with attachToParent false because RecyclerView adds it to the parent
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CommandViewHolder(
            binding = SmartDeviceItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
}
