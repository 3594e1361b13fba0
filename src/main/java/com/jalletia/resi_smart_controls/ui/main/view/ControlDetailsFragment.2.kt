package com.jalletia.resi_smart_controls.ui.main.view

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.SeekBar
import android.widget.ToggleButton
import com.jalletia.resi_smart_controls.data.model.AirPurifierDeviceData
import com.jalletia.resi_smart_controls.data.model.AirconDeviceData
import com.jalletia.resi_smart_controls.data.model.ColorLightDeviceData
import com.jalletia.resi_smart_controls.data.model.DimmerSwitchDeviceData
import com.jalletia.resi_smart_controls.data.model.LockDeviceData
import app.device.SmartDevice
import com.jalletia.residential.ControlDetailsHelper
import com.jalletia.resi_smart_controls.ui.main.view.ControlDetailsFragment.RefreshDeviceAction
import common.R as CommonR
import controls.R
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.ControlDetailsBinding
import dialog.AlertDialogFactory
import events.ViewBindings
import callback.ButtonCallback
import app.permissions.DateFormatter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class ControlDetailsFragment : Hilt_ControlDetailsFragment() {

    /**
     * Both ids default to 0 and are sent with every setting update, so they must be assigned
     * before the user interacts.
     */
    @JvmField
    var smartDeviceId: Long = 0
    @JvmField
    var bookingId: Long = 0

    /**
     * Must be bound before initDevice runs, otherwise the first access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ControlDetailsBinding

    private var device: SmartDevice? = null

    /**
     * initDevice only ever assigns 1 or 3.
     */
    private var shadesStatus: Int = 0

    /**
     * Keys are the mode and fan-speed values reported by the device. Both maps must be assigned
     * before an AIRCON device is shown.
     */
    private lateinit var fanSpeedList: Map<String, ToggleButton>
    private lateinit var modeList: Map<String, ToggleButton>

    private var currentTemp: Long = 0
    private var maxAirconTemp: Float = 0f
    private var minAirconTemp: Float = 0f
    private var currentFridgeTargetTemp = 0F
    private var currentFreezerTargetTemp = 0F
    private var isAirconControlsEnabled: Boolean = false
    /**
     * Held without a leading '#'.
     */
    private var currentColor: String = ""

    /**
     * Fills the screen for smartDevice, and may be called again with fresh data. The offline check
     * at the end overrides the switch state set by every branch.
     */
    fun initDevice(smartDevice: SmartDevice) {
        // Sections that only some branches show are hidden first, so a repeated call doesn't leave
        // a previous device's layouts visible.
        smartDevice.updateDataObj()

        viewBinding.programLayout.visibility = View.GONE
        viewBinding.remainingTimeLayout.visibility = View.GONE
        viewBinding.fridgeTemperatureLayout.visibility = View.GONE
        viewBinding.airPurifierLayout.visibility = View.GONE
        viewBinding.statusLayout.visibility = View.GONE
        viewBinding.btnAction.visibility = View.GONE

        // Stored before the edit dialog is wired, because the dialog reads its default name from
        // this field.
        device = smartDevice

        setMenuBar(menuType = 19, title = smartDevice.deviceData.name,
            callback = RefreshDeviceAction(smartDevice, this), showLogo = false)

        showExtraIcon(R.drawable.system_edit_22x22_4x, object : ButtonCallback{
            override fun onClick() {
                val dialog = AlertDialogFactory.create(
                    getString(R.string.controls_edit_device_name),
                    getString(R.string.controls_edit_device_name_desc),
                    null,
                    device?.name ?: device?.deviceData?.name ?: "",
                    getString(CommonR.string.ok),
                    getString(CommonR.string.cancel),
                    null,
                    null,
                    false,
                    908
                )
                // The listener is attached before show, so submission is handled from the first
                // display.
                dialog.listener = DeviceNameSubmitListener(this@ControlDetailsFragment, smartDevice, dialog)
                dialog.show(requireActivity().supportFragmentManager, "")
            }

        })

        viewBinding.tvUpdated.text = getString(R.string.controls_updated_format, DateFormatter.format(smartDevice.updatedDate))
        // Each typed branch casts deviceData to its own subclass, so a deviceType that doesn't
        // match the data class throws ClassCastException.
        when (smartDevice.deviceType) {
            "COLOR_CONTROL" -> {
                val data = (smartDevice.deviceData as ColorLightDeviceData)
                viewBinding.switchLayout.visibility = View.VISIBLE
                if (data.status == "on") {
                    // The text offers the opposite action to the current state, so an "on" light
                    // reads "tap to turn off".
                    viewBinding.tvTapTo.text = getString(R.string.controls_tap_to_turn, "off")
                    viewBinding.btnSwitch.setImageResource(R.drawable.button_switch_on_120x120_4x)
                    viewBinding.tvSwitchStatus.text = getString(R.string.controls_status_on)
                    viewBinding.btnLevelUp.isEnabled = true
                    viewBinding.btnLevelDown.isEnabled = true
                    viewBinding.sbLevel.isEnabled = true
                }
                else {
                    viewBinding.tvTapTo.text = getString(R.string.controls_tap_to_turn, "on")
                    viewBinding.btnSwitch.setImageResource(R.drawable.button_switch_off_120x120_4x)
                    viewBinding.tvSwitchStatus.text = getString(R.string.controls_status_off)
                    viewBinding.btnLevelUp.isEnabled = false
                    viewBinding.btnLevelDown.isEnabled = false
                    viewBinding.sbLevel.isEnabled = false
                }
                // The Long level is narrowed to Int for the seek bar.
                viewBinding.sbLevel.progress = data.level.toInt()
                viewBinding.levelLayout.visibility = View.VISIBLE
                viewBinding.sbLevel.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        logger.debug("Changed >> $progress")
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                    // The level is sent once, when the drag ends, rather than on every progress
                    // change.
                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        seekBar?.let {
                            showProgressBar(true)

                            ControlDetailsHelper.showControlDetail(this@ControlDetailsFragment, R.string.nav_controls,
                                "getString(R.string.nav_controls)", ViewBindings.DEVICE_CONTROL, smartDevice.deviceType, "level")
                            viewModel.updateDeviceSetting("level", saInto = it.progress.toLong(), bookingId = bookingId, deviceId = smartDeviceId)
                        }
                    }
                })

                viewBinding.colorLayout.visibility = View.VISIBLE
                // The colour is held without its leading '#'. For example, "#FF8800" is stored as
                // "FF8800" and null becomes "FFFFFF". The '#' is added back before parsing.
                currentColor = data.color ?: "#FFFFFF"
                if (currentColor.startsWith("#"))
                    currentColor = currentColor.substring(1, currentColor.length)
                logger.info { "Color: $currentColor" }

                viewBinding.etColor.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Drops the field's first character, matching the '#'-less form kept in
                        // currentColor.
                        currentColor = s.toString().substring(1)
                        logger.info { "Color: $currentColor" }
                        viewBinding.colorPreview.setBackgroundColor(Color.parseColor("#" + currentColor))
                    }
                })

                logger.info { "Color: $currentColor" }
                // Color.parseColor accepts #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException for anything else.
                viewBinding.colorPreview.setBackgroundColor(Color.parseColor("#" + currentColor))
            }
            "LOCK" -> {
                val data = (smartDevice.deviceData as LockDeviceData)
                viewBinding.switchLayout.visibility = View.VISIBLE
                if (data.status == "unlocked") {
                    viewBinding.tvTapTo.text = getString(R.string.controls_tap_to, "lock")
                    viewBinding.btnSwitch.setImageResource(R.drawable.button_lock_off_120x120_4x)
                    viewBinding.tvSwitchStatus.text = getString(R.string.controls_status_unlocked)
                }
                else {
                    viewBinding.tvTapTo.text = getString(R.string.controls_tap_to, "unlock")
                    viewBinding.btnSwitch.setImageResource(R.drawable.button_lock_on_120x120_4x)
                    viewBinding.tvSwitchStatus.text = getString(R.string.controls_status_locked)
                }
                viewBinding.batteryLayout.visibility = View.VISIBLE

                var batteryIcon = R.drawable.batt_full_40x40_4x
                val battery = data.battery
                // Battery buckets: 0 to 25 is empty, 26 to 50 is one third, and 51 to 75 is two
                // thirds. Anything above 75, or below 0, keeps the full icon.
                if (battery in 0L..25L)
                    batteryIcon = R.drawable.batt_empty_40x40_4x
                else if (battery in 26L..50L)
                    batteryIcon = R.drawable.batt_onethird_40x40_4x
                else if (battery in 51L..75L)
                    batteryIcon = R.drawable.batt_twothirds_40x40_4x
                viewBinding.tvBattery.setCompoundDrawablesRelativeWithIntrinsicBounds(batteryIcon, 0, 0, 0)
                viewBinding.tvBattery.text = getString(R.string.controls_battery_format, data.battery)
                viewBinding.lockLayout.visibility = View.VISIBLE
            }
            "DIMMER_SWITCH" -> {
                val data = (smartDevice.deviceData as DimmerSwitchDeviceData)
                viewBinding.switchLayout.visibility = View.VISIBLE
                if (data.status == "on") {
                    viewBinding.tvTapTo.text = getString(R.string.controls_tap_to_turn, "off")
                    viewBinding.btnSwitch.setImageResource(R.drawable.button_switch_on_120x120_4x)
                    viewBinding.tvSwitchStatus.text = getString(R.string.controls_status_on)
                    viewBinding.btnLevelUp.isEnabled = true
                    viewBinding.btnLevelDown.isEnabled = true
                    viewBinding.sbLevel.isEnabled = true
                }
                else {
                    viewBinding.tvTapTo.text = getString(R.string.controls_tap_to_turn, "on")
                    viewBinding.btnSwitch.setImageResource(R.drawable.button_switch_off_120x120_4x)
                    viewBinding.tvSwitchStatus.text = getString(R.string.controls_status_off)
                    viewBinding.btnLevelUp.isEnabled = false
                    viewBinding.btnLevelDown.isEnabled = false
                    viewBinding.sbLevel.isEnabled = false
                }
                viewBinding.sbLevel.progress = data.level.toInt()
                viewBinding.levelLayout.visibility = View.VISIBLE
                viewBinding.sbLevel.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        logger.debug("Changed >> $progress")
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        seekBar?.let {
                            showProgressBar(true)

                            ControlDetailsHelper.showControlDetail(this@ControlDetailsFragment, R.string.nav_controls,
                                "getString(R.string.nav_controls)", ViewBindings.DEVICE_CONTROL, smartDevice.deviceType, "level")
                            viewModel.updateDeviceSetting("level", saInto = it.progress.toLong(), bookingId = bookingId, deviceId = smartDeviceId)
                        }
                    }
                })
            }
            "MOTION_SENSOR", "SMOKE_SENSOR" -> {
                viewBinding.switchLayout.visibility = View.VISIBLE
                // Sensors are read-only, so the switch only displays state. Motion counts as
                // present on "active", smoke on "detected", and both reuse the smoke icons.
                viewBinding.btnSwitch.isEnabled = false
                viewBinding.tvTapTo.visibility = View.GONE
                if (smartDevice.deviceType == "SMOKE_SENSOR") {
                    if (smartDevice.deviceData.status == "detected") {
                        viewBinding.btnSwitch.setImageResource(R.drawable.smoke_present_120x120_4x)
                        viewBinding.tvSwitchStatus.text = getString(R.string.controls_status_smoke_present)
                    } else {
                        viewBinding.btnSwitch.setImageResource(R.drawable.smoke_absent_120x120_4x)
                        viewBinding.tvSwitchStatus.text = getString(R.string.controls_status_smoke_absent)
                    }
                } else if (smartDevice.deviceData.status == "active") {
                    viewBinding.btnSwitch.setImageResource(R.drawable.smoke_present_120x120_4x)
                    viewBinding.tvSwitchStatus.text = getString(R.string.controls_status_motion_present)
                } else {
                    viewBinding.btnSwitch.setImageResource(R.drawable.smoke_absent_120x120_4x)
                    viewBinding.tvSwitchStatus.text = getString(R.string.controls_status_motion_absent)
                }
            }
            "AIRCON" -> {
                val data = (smartDevice.deviceData as AirconDeviceData)
                viewBinding.switchLayout.visibility = View.VISIBLE
                if (data.status == "on") {
                    viewBinding.tvTapTo.text = getString(R.string.controls_tap_to_turn, "off")
                    viewBinding.btnSwitch.setImageResource(R.drawable.button_switch_on_120x120_4x)
                    viewBinding.tvSwitchStatus.text = getString(R.string.controls_status_on)
                    enableAirconControls(true)
                }
                else {
                    viewBinding.tvTapTo.text = getString(R.string.controls_tap_to_turn, "on")
                    viewBinding.btnSwitch.setImageResource(R.drawable.button_switch_off_120x120_4x)
                    viewBinding.tvSwitchStatus.text = getString(R.string.controls_status_off)
                    enableAirconControls(false)
                }

                viewBinding.airconLayout.visibility = View.VISIBLE
                viewBinding.airconModeLayout.visibility = View.VISIBLE

                // Any mode other than "cool" clears the flag, so both temperature buttons stay
                // disabled below even while the unit is on.
                if (data.mode != "cool")
                    isAirconControlsEnabled = false

                currentTemp = data.temperature
                val temperatures = data.temperatures
                // Only the first entry supplies the limits. When the list is null or empty, min
                // and max keep their previous values, which start at 0.
                if (!temperatures.isNullOrEmpty()) {
                    maxAirconTemp = temperatures[0].maxTemperature
                    minAirconTemp = temperatures[0].minTemperature
                }

                if (isAirconControlsEnabled) {
                    // The float limits are truncated before comparing. For example, a max of 30.5
                    // becomes 30, so a current temperature of 30 already disables the up button.
                    if (currentTemp >= maxAirconTemp.toLong()) {
                        viewBinding.btnTempUp.isEnabled = false
                        viewBinding.btnTempUp.alpha = 0.5f
                    }
                    else {
                        viewBinding.btnTempUp.isEnabled = true
                        viewBinding.btnTempUp.alpha = 1f
                    }

                    if (currentTemp <= minAirconTemp.toLong()) {
                        viewBinding.btnTempDown.isEnabled = false
                        viewBinding.btnTempDown.alpha = 0.5f
                    }
                    else {
                        viewBinding.btnTempDown.isEnabled = true
                        viewBinding.btnTempDown.alpha = 1f
                    }
                }
                else {
                    viewBinding.btnTempUp.isEnabled = false
                    viewBinding.btnTempUp.alpha = 0.5f
                    viewBinding.btnTempDown.isEnabled = false
                    viewBinding.btnTempDown.alpha = 0.5f
                }

                viewBinding.tvTemperature.text = getString(R.string.controls_temp_format, currentTemp)

                modeList.forEach {
                    // Every toggle is cleared first, so exactly one mode and one fan speed are
                    // checked afterwards, or none if the value has no matching key. A listener
                    // left from an earlier call sees isChecked false here and sends nothing.
                    it.value.isChecked = false
                    it.value.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked && it.key != data.mode) {
                            showProgressBar(true)
                            viewModel.updateDeviceSetting("mode", it.key, bookingId = bookingId, deviceId = smartDeviceId)
                        }
                    }
                }
                fanSpeedList.forEach {
                    it.value.isChecked = false
                    it.value.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked && it.key != data.fspeed) {
                            showProgressBar(true)
                            viewModel.updateDeviceSetting("fspeed", it.key, bookingId = bookingId, deviceId = smartDeviceId)
                        }
                    }
                }

                // The current mode and fan speed are checked only after their listeners are
                // attached. These listeners fire here, but each skips the key that matches data,
                // so no update is sent.
                modeList[data.mode]?.isChecked = true
                fanSpeedList[data.fspeed]?.isChecked = true
            }
            "BLINDS", "BLINDS_NO_STOP" -> {
                viewBinding.switchLayout.visibility = View.GONE
                viewBinding.shadesLayout.visibility = View.VISIBLE
                // Shades status: 1 = open, 3 = closed
                if (smartDevice.deviceData.status == "on" || smartDevice.deviceData.status == "open") {
                    shadesStatus = 1
                    updateShadesUI()
                } else if (smartDevice.deviceData.status == "off" || smartDevice.deviceData.status == "closed") {
                    shadesStatus = 3
                    updateShadesUI()
                }
            }
            "SWITCH", "WATER_HEATER" -> {
                viewBinding.switchLayout.visibility = View.VISIBLE
                if (smartDevice.deviceData.status == "on") {
                    viewBinding.tvTapTo.text = getString(R.string.controls_tap_to_turn, "off")
                    viewBinding.btnSwitch.setImageResource(R.drawable.button_switch_on_120x120_4x)
                    viewBinding.tvSwitchStatus.text = getString(R.string.controls_status_on)
                } else {
                    viewBinding.tvTapTo.text = getString(R.string.controls_tap_to_turn, "on")
                    viewBinding.btnSwitch.setImageResource(R.drawable.button_switch_off_120x120_4x)
                    viewBinding.tvSwitchStatus.text = getString(R.string.controls_status_off)
                }
            }
            else -> {
                viewBinding.switchLayout.visibility = View.VISIBLE
                // Treated as on whenever the device is online and the status is anything other
                // than "off", including statuses such as "running".
                if (smartDevice.deviceData.healthStatus != "offline" && smartDevice.deviceData.status != "off") {
                    viewBinding.tvTapTo.text = getString(R.string.controls_tap_to_turn, "off")
                    viewBinding.btnSwitch.setImageResource(R.drawable.button_switch_on_120x120_4x)
                    viewBinding.tvSwitchStatus.text = getString(R.string.controls_status_on)
                    enableTemperatureControls(true)

                    val canTurnOn = smartDevice.deviceData.supportedActions?.contains("on") ?: false
                    val canTurnOff = smartDevice.deviceData.supportedActions?.contains("off") ?: false
                    // The switch stays usable if "on" is supported, or if "off" is supported while
                    // the device isn't off.
                    if (canTurnOn || (canTurnOff && smartDevice.deviceData.status != "off")) {
                        viewBinding.tvTapTo.visibility = View.VISIBLE
                        viewBinding.btnSwitch.isEnabled = true
                        viewBinding.btnSwitch.alpha = 1f
                    } else {
                        viewBinding.tvTapTo.visibility = View.INVISIBLE
                        viewBinding.btnSwitch.isEnabled = false
                        viewBinding.btnSwitch.alpha = 0.5f
                    }

                    val program = smartDevice.deviceData.program
                    if (program.isNullOrEmpty()) {
                        viewBinding.programLayout.visibility = View.GONE
                    } else {
                        viewBinding.programLayout.visibility = View.VISIBLE
                        viewBinding.tvProgram.text = smartDevice.deviceData.program
                        if (smartDevice.deviceData.supportedActions?.contains("start") == true) {
                            viewBinding.btnStartProgram.visibility = View.VISIBLE
                        } else {
                            viewBinding.btnStartProgram.visibility = View.GONE
                        }
                    }

                    val remainingTime = smartDevice.deviceData.remainingTime
                    if (remainingTime.isNullOrEmpty()) {
                        viewBinding.remainingTimeLayout.visibility = View.GONE
                    } else {
                        viewBinding.remainingTimeLayout.visibility = View.VISIBLE
                        // Expects at least two colon-separated integer fields. For "1:45" the
                        // label shows "01:45", and starting at 14:30 the end time reads 16:15.
                        val parts = remainingTime.split(':')
                        val hours = parts[0].toInt()
                        val minutes = parts[1].toInt()
                        viewBinding.tvRemainingTime.text = String.format("%02d:%02d", hours, minutes)
                        val calendar = Calendar.getInstance()
                        calendar.add(Calendar.HOUR, hours)
                        calendar.add(Calendar.MINUTE, minutes)
                        viewBinding.tvEndTime.text = try {
                            SimpleDateFormat("HH:mm").format(Date(calendar.timeInMillis))
                        } catch (e: Exception) {
                            ""
                        }
                    }

                    val temperatures = smartDevice.deviceData.temperatures
                    if (temperatures.isNullOrEmpty()) {
                        viewBinding.fridgeTemperatureLayout.visibility = View.GONE
                    } else {
                        viewBinding.fridgeTemperatureLayout.visibility = View.VISIBLE
                        for (zone in temperatures) {
                            // Zones other than FRIDGE and FREEZER are ignored. A later zone with
                            // the same name overwrites the earlier one.
                            when (zone.locationName) {
                                "FRIDGE" -> {
                                    currentFridgeTargetTemp = zone.targetTemperature
                                    if (isAirconControlsEnabled) {
                                        // Exact float equality. The button is disabled only when
                                        // the target sits exactly on the zone's limit.
                                        if (currentFridgeTargetTemp == zone.maxTemperature) {
                                            viewBinding.btnFridgeTempUp.isEnabled = false
                                            viewBinding.btnFridgeTempUp.alpha = 0.5f
                                        } else {
                                            viewBinding.btnFridgeTempUp.isEnabled = true
                                            viewBinding.btnFridgeTempUp.alpha = 1f
                                        }
                                        if (currentFridgeTargetTemp == zone.minTemperature) {
                                            viewBinding.btnFridgeTempDown.isEnabled = false
                                            viewBinding.btnFridgeTempDown.alpha = 0.5f
                                        } else {
                                            viewBinding.btnFridgeTempDown.isEnabled = true
                                            viewBinding.btnFridgeTempDown.alpha = 1f
                                        }
                                    }
                                    viewBinding.tvFridgeTemp.text = getString(R.string.controls_refrigerator_temp_format, currentFridgeTargetTemp)
                                }
                                "FREEZER" -> {
                                    currentFreezerTargetTemp = zone.targetTemperature
                                    if (isAirconControlsEnabled) {
                                        if (currentFreezerTargetTemp == zone.maxTemperature) {
                                            viewBinding.btnFreezerTempUp.isEnabled = false
                                            viewBinding.btnFreezerTempUp.alpha = 0.5f
                                        } else {
                                            viewBinding.btnFreezerTempUp.isEnabled = true
                                            viewBinding.btnFreezerTempUp.alpha = 1f
                                        }
                                        if (currentFreezerTargetTemp == zone.minTemperature) {
                                            viewBinding.btnFreezerTempDown.isEnabled = false
                                            viewBinding.btnFreezerTempDown.alpha = 0.5f
                                        } else {
                                            viewBinding.btnFreezerTempDown.isEnabled = true
                                            viewBinding.btnFreezerTempDown.alpha = 1f
                                        }
                                    }
                                    viewBinding.tvFreezerTemp.text = getString(R.string.controls_refrigerator_temp_format, currentFreezerTargetTemp)
                                }
                            }
                        }
                    }

                    // Reached only for devices that are online and not off, so these extra panels
                    // never show for an off device.
                    when (smartDevice.deviceType) {
                        "STYLER", "WASHER", "DRYER" -> {
                            if (smartDevice.deviceData.status == "off") {
                                viewBinding.statusLayout.visibility = View.GONE
                            } else {
                                viewBinding.statusLayout.visibility = View.VISIBLE
                                viewBinding.tvStatus.text = smartDevice.deviceData.status
                                viewBinding.btnAction.visibility = View.VISIBLE
                                // The icon shows the first supported action in the order start,
                                // stop, pause, wake_up. With none of these, the button is hidden
                                // again.
                                if (smartDevice.deviceData.supportedActions?.contains("start") == true) {
                                    viewBinding.btnAction.setImageResource(R.drawable.button_s_play_40x40_4x)
                                } else if (smartDevice.deviceData.supportedActions?.contains("stop") == true) {
                                    viewBinding.btnAction.setImageResource(R.drawable.button_s_stop_40x40_4x)
                                } else if (smartDevice.deviceData.supportedActions?.contains("pause") == true) {
                                    viewBinding.btnAction.setImageResource(R.drawable.button_s_pause_40x40_4x)
                                } else if (smartDevice.deviceData.supportedActions?.contains("wake_up") == true) {
                                    viewBinding.btnAction.setImageResource(R.drawable.button_s_wake_40x40_4x)
                                } else {
                                    viewBinding.btnAction.visibility = View.GONE
                                }
                            }
                        }
                        "AIR_PURIFIER" -> {
                            viewBinding.airPurifierLayout.visibility = View.VISIBLE
                            var fspeed = smartDevice.deviceData.fspeed
                            if (fspeed != null) {
                                // Numeric speed codes "0" to "3" become labels. Any other value is
                                // shown unchanged, and null leaves the text empty.
                                fspeed = when (fspeed) {
                                    "0" -> "Auto"
                                    "1" -> "Low"
                                    "2" -> "Medium"
                                    "3" -> "High"
                                    else -> fspeed
                                }
                            }
                            viewBinding.tvFanSpeed.text = fspeed
                            // Underscores become spaces and the first letter is capitalised. For
                            // example, "auto_clean" shows as "Auto clean".
                            viewBinding.tvMode.text = smartDevice.deviceData.mode?.replace('_', ' ')?.replaceFirstChar { it.uppercase() }

                            val airQuality = (smartDevice.deviceData as AirPurifierDeviceData).airQuality
                            // A humidity of 0 is displayed as "-" rather than "0%".
                            if (airQuality.humidity == 0) {
                                viewBinding.tvHumidity.text = "-"
                            } else {
                                viewBinding.tvHumidity.text = "${airQuality.humidity}%"
                            }
                            viewBinding.tvOdor.text = airQuality.odor
                            viewBinding.tvAirQualityIndex.text = airQuality.airQualityIndex
                            // The text above may be null, but colouring falls back to "Good" when
                            // the index is missing.
                            setQualityText(viewBinding.tvAirQualityIndex, quality = airQuality.airQualityIndex ?: "Good")
                            setQualityText(viewBinding.tvPm1, airQuality.pm1, 0..15, 16..35, 36..75)
                            setQualityText(viewBinding.tvPm2, airQuality.pm2, 0..15, 16..35, 36..75)
                            setQualityText(viewBinding.tvPm2, airQuality.pm2, 0..15, 16..35, 36..75)
                            // PM10 is graded on wider ranges (0..30, 31..80, 81..150) than PM1 and
                            // PM2 (0..15, 16..35, 36..75).
                            setQualityText(viewBinding.tvPm10, airQuality.pm10, 0..30, 31..80, 81..150)
                        }
                    }
                } else {
                    viewBinding.tvTapTo.text = getString(R.string.controls_tap_to_turn, "on")
                    viewBinding.btnSwitch.setImageResource(R.drawable.button_switch_off_120x120_4x)
                    viewBinding.tvSwitchStatus.text = getString(R.string.controls_status_off)
                    enableTemperatureControls(false)
                    // When off, the switch is disabled only if the device doesn't list "on" among
                    // its supported actions.
                    if (smartDevice.deviceData.supportedActions?.contains("on") != true) {
                        viewBinding.tvTapTo.visibility = View.INVISIBLE
                        viewBinding.btnSwitch.isEnabled = false
                        viewBinding.btnSwitch.alpha = 0.5f
                    }
                }
            }

        }

        // Runs after every branch, so an offline device always ends with the switch disabled and
        // dimmed, even where a branch has just enabled it.
        if (smartDevice.deviceData.healthStatus == "offline") {
            viewBinding.offlineLayout.visibility = View.VISIBLE
            viewBinding.tvTapTo.visibility = View.INVISIBLE
            viewBinding.btnSwitch.isEnabled = false
            viewBinding.btnSwitch.alpha = 0.5f
        } else {
            viewBinding.offlineLayout.visibility = View.GONE
        }
    }

}
