/*
 * Binds smart devices into list rows with a name, status text, icon, loading indicator and on/off
 * toggle. One vendor value takes a short path: it loads the icon from a URL with Glide, matches
 * upper-case statuses and returns early. Every other device goes on to the refrigerator and
 * offline status text, a resource icon, enabled handling and per-type toggle rules. Toggle changes
 * go to LoadingSwitchListener and row taps go to the DeviceCallback2 given to the adapter, each
 * with the item and its position.
 */
package app.devices.ui

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callback.DeviceCallback as DeviceCallback2
import app.device.SmartDevice
import com.jalletia.parkplace.R.string as StringRes
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import com.bumptech.glide.Glide
import com.google.gson.Gson
import java.util.Locale
import ui.binding.SmartDeviceItemBinding

class DeviceListAdapter(
    val context: Context,
    val callback: DeviceCallback2
) : BaseListAdapter<SmartDevice, DeviceListAdapter.DeviceViewHolder>() {

    inner class DeviceViewHolder(
        @JvmField val binding: SmartDeviceItemBinding,
        @JvmField val callback: DeviceCallback2
    ) : ItemViewHolder<Any>(binding.root) {


        override fun bind(item: Any, position: Int) {
            item as SmartDevice
            Log.e("ITEM", "ITEM: ${Gson().toJson(item)}")
            binding.name.text = item.deviceData.name

            // A null status leaves the text empty. The text can be replaced below by a temperature
            // or by the offline message.
            binding.statusText.text = item.deviceData.status?.uppercase(Locale.getDefault())


            // This branch returns early, so none of the refrigerator, offline, enabled or per-type
            // rules below apply to these devices.
            if (item.vendor == "TUYA_CLIENT") {
                Glide.with(context).load(item.tuyaIcon).into(binding.icon)
                // SHOW DEVICE COMMANDS LOADER / COMMANDS WHEN USER HAS CLICKED TO SEND COMMANDS
                if (item.isLoading) {
                    // INVISIBLE, not GONE, keeps the toggle's space, so the row does not shift
                    // while it is loading.
                    binding.toggle.visibility = View.INVISIBLE
                    binding.loadingLayout.visibility = View.VISIBLE
                } else {
                    binding.toggle.visibility = View.VISIBLE
                    binding.loadingLayout.visibility = View.INVISIBLE
                }

                // Statuses here are compared in upper case, unlike the lower-case values below.
                // Any other value hides the toggle, even if it was just made visible.
                when (item.deviceData.status) {
                    "OFF" -> {
                        binding.toggle.isChecked = false
                    }

                    "ON" -> {
                        binding.toggle.isChecked = true
                    }

                    else -> {
                        // We dont support other states
                        binding.toggle.visibility = View.GONE
                    }
                }


                binding.toggle.setOnCheckedChangeListener(
                    LoadingSwitchListener(
                        this, item, position
                    )
                )

                binding.root.setOnClickListener { callback.onItemClick(binding.root, item, position) }

                binding.toggle.isEnabled = true
                binding.toggle.alpha = 1f

                return
            }

            if (item.deviceType == "REFRIGERATOR") {
                // Only the first temperature entry is shown; a null or empty list keeps the
                // existing status text.
                item.deviceData.temperatures?.let { temperatures ->
                    if (temperatures.isNotEmpty()) {
                        binding.statusText.text = context.getString(
                            StringRes.controls_refrigerator_temp_format,
                            temperatures[0].targetTemperature
                        )
                    }
                }
            }

            // This check comes after the refrigerator text, so an offline refrigerator shows the
            // offline message instead of its temperature.
            if (item.deviceData.healthStatus == "offline") {
                binding.statusText.text = context.getString(StringRes.controls_device_offline)
            }


            // SHOW DEVICE COMMANDS LOADER / COMMANDS WHEN USER HAS CLICKED TO SEND COMMANDS
            if (item.isLoading) {
                binding.toggle.visibility = View.INVISIBLE
                binding.loadingLayout.visibility = View.VISIBLE
            } else {
                binding.toggle.visibility = View.VISIBLE
                binding.loadingLayout.visibility = View.INVISIBLE
            }

            binding.icon.setImageResource(item.deviceData.iconId)

            // Statuses not listed leave isChecked as it was, which on a recycled holder is the
            // previous row's value.
            when (item.deviceData.status) {
                "off", "unlocked", "closed" -> {
                    binding.toggle.isChecked = false
                }

                "on", "locked", "open" -> {
                    binding.toggle.isChecked = true
                }
            }

            // A null enabled counts as enabled; only an explicit false disables the toggle and
            // removes the row click.
            if (item.deviceData.enabled != false) {
                binding.toggle.setOnCheckedChangeListener(
                    LoadingSwitchListener(
                        this, item, position
                    )
                )

                binding.root.setOnClickListener { callback.onItemClick(binding.root, item, position) }

                binding.toggle.isEnabled = true
                binding.toggle.alpha = 1f
            } else {
                binding.toggle.setOnCheckedChangeListener(
                    LoadingSwitchListener(
                        this, item, position
                    )
                )

                // Clearing the listener matters on recycled holders, which would otherwise keep
                // the click handler of an enabled row.
                binding.root.setOnClickListener(null)

                binding.toggle.isEnabled = false
                binding.toggle.alpha = 0.5f
            }

            when (item.deviceType) {
                "SWITCH", "BLINDS_NO_STOP", "COLOR_CONTROL", "WATER_HEATER", "LOCK",
                "DIMMER_SWITCH", "AIRCON", "BLINDS" -> {
                    // toggle state set above is kept as is
                }

                "MOTION_SENSOR", "SMOKE_SENSOR", "KITCHEN_HOB", "REFRIGERATOR", "DISH_WASHER" -> {
                    // This overrides the visibility set above, so the toggle stays hidden even
                    // while the row is loading.
                    binding.toggle.visibility = View.GONE // Display nothing
                }

                else -> {
                    // the toggle is only usable when the opposite action is supported
                    if (item.deviceData.status == "off") {
                        // Any status other than "off", including null, counts as on. isEnabled is
                        // decided afresh here and replaces the result of the enabled check above,
                        // and a null supportedActions disables the toggle. Example: status "off"
                        // with supportedActions ["on"] gives an unchecked, enabled toggle at full
                        // alpha.
                        binding.toggle.isChecked = false
                        if (item.deviceData.supportedActions?.contains("on") == true) {
                            binding.toggle.isEnabled = true
                            binding.toggle.alpha = 1f
                        } else {
                            binding.toggle.isEnabled = false
                            binding.toggle.alpha = 0.5f
                        }
                    } else {
                        binding.toggle.isChecked = true
                        if (item.deviceData.supportedActions?.contains("off") == true) {
                            binding.toggle.isEnabled = true
                            binding.toggle.alpha = 1f
                        } else {
                            binding.toggle.isEnabled = false
                            binding.toggle.alpha = 0.5f
                        }
                    }
                }

            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DeviceViewHolder(
            binding = SmartDeviceItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), this.callback
        )
    }
}
