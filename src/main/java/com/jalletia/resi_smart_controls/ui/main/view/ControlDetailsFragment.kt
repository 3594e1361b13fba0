/*
 * Shows one smart device's state and sends the user's changes through ControlDetailsViewModel.
 * initObservers reads the ids from the arguments, builds the toggle and label maps, subscribes to
 * the view model's LiveData results, and then calls loadDetails. Each successful result that
 * carries a SmartDevice is drawn by initDevice, which resets the shared panels and shows the ones
 * its deviceType needs. onClick turns taps into updateDeviceSetting, loadMode, loadTemperature or
 * loadSchedule calls. Temperature taps only change local fields and restart the view model's
 * debounce, and timerStatusView later sends the value. For devices of one vendor, a command result
 * is compared with the requested change, and the same command is sent again after five seconds
 * while they differ.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.TextView
import android.widget.ToggleButton
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import analytics.Analytics
import app.AppServiceLocator
import app.device.AirPurifierDeviceData
import app.device.AirconDeviceData
import app.device.ColorLight
import app.device.DimmableLight
import app.device.DoorLockDevice
import app.device.SmartDevice
import app.permissions.DateFormatter
import app.permissions.SessionStore
import callback.ButtonCallback
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalletia.resi_common.R as CommonR
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_smart_controls.R
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import dialog.AlertDialogFactory
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import listener.ItemClickListener
import ui.binding.ControlDetailsBinding
import ui.dialog.OptionListDialog
import yuku.ambilwarna.AmbilWarnaDialog

/**
 * One device's detail and controls: renders each device type from its data and sends its
 * settings and actions. Reached with BUNDLE_ARGS_SMART_DEVICE_ID, and BUNDLE_ARGS_BOOKING_ID for a
 * booking's device (booking-scoped endpoints).
 */
@AndroidEntryPoint
class ControlDetailsFragment : Hilt_ControlDetailsFragment() {

    @Inject
    lateinit var sessionStore: SessionStore

    /**
     * Fragment-scoped and created lazily on first access, so it is only read from lifecycle
     * callbacks and listeners that run after the fragment is attached.
     */
    val viewModel: ControlDetailsViewModel by viewModels()

    /**
     * Exposed as plain fields without getters or setters so Java code can assign them directly;
     * both stay 0 until set from the arguments, and are sent with every setting update.
     */
    @JvmField
    var smartDeviceId: Long = 0L
    @JvmField
    var bookingId: Long = 0L

    /**
     * Assigned in viewBindingRoot, before any other member reads it.
     */
    private lateinit var viewBinding: ControlDetailsBinding

    /**
     * The last SmartDevice passed to initDevice. It is null until the first successful result, so
     * onClick and the debounce observer reach it through safe calls.
     */
    private var device: SmartDevice? = null

    /**
     * Bounds for the aircon setpoint. The defaults of 16 and 30 hold until initDevice reads the
     * first temperature zone of an AIRCON device. Every comparison in onClick uses toLong(), which
     * drops any fraction, so a max of 30.5 acts as 30.
     */
    private var minAirconTemp = 16f
    private var maxAirconTemp = 30f
    private lateinit var airPurifierModeList: ArrayList<String>
    /**
     * Labels offered by the fan-speed dialog. onClick maps them to the device values "0" to "3"
     * before sending, and initDevice maps those values back for display.
     */
    private lateinit var airPurifierFanSpeedList: ArrayList<String>

    /**
     * Written by both enableAirconControls and enableTemperatureControls, and cleared by
     * initDevice for aircon modes other than cool. initDevice reads it to decide whether the
     * aircon and compartment step buttons follow their limits or are all disabled.
     */
    private var isAirconControlsEnabled: Boolean = false

    /**
     * Keys are the mode and fan-speed values reported by the device; set in initObservers, before
     * a device is shown.
     */
    private lateinit var modeList: Map<String, ToggleButton>
    /**
     * Keyed by the fspeed strings "0" to "3", each mapped to one fan-speed toggle. initDevice
     * checks the entry whose key equals the reported fspeed.
     */
    private lateinit var fanSpeedList: Map<String, ToggleButton>
    /**
     * Text colour for each label that setQualityText can write. A label must match a key exactly,
     * including case, or the view keeps its current colour.
     */
    private lateinit var qualityTextList: Map<String, Int>
    /**
     * Aircon setpoint being edited, in whole degrees as a Long. Taps change only this field and
     * the label, and the timerStatusView observer sends it as the "temperature" setting.
     */
    private var currentTemp = 25L
    /**
     * Compartment targets being edited. initDevice overwrites them from the device's FRIDGE and
     * FREEZER zones, so these defaults show only if a device has no such zone. The debounce
     * observer compares them with the zones to find the one to send.
     */
    private var currentFridgeTargetTemp = -6f
    private var currentFreezerTargetTemp = 1f

    /**
     * Shades status: 1 = open, 2 = opening, 3 = closed, 4 = closing.
     */
    private var shadesStatus: Int = 0

    /**
     * Kept as bare hex digits without '#', because onClick passes it to Integer.parseInt with
     * radix 16. For example, "#FF8800" from the device is stored as "FF8800".
     */
    var currentColor: String = "FFFFFF"

    /**
     * Counts re-checks in commandStatusView. It is set to 0 whenever a vendor command sequence
     * starts in commandResultView or in the mode, temperature and schedule observers, and once it
     * reaches 3 the next result is drawn as returned.
     */
    private var refreshCount: Int = 0

    /**
     * Inflates with attachToParent false, so the returned root is added to the container by the
     * caller. viewBinding must be set here before initListeners or initObservers touch any view.
     */
    override fun viewBindingRoot(container: ViewGroup?): View {
        viewBinding = ControlDetailsBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    /**
     * The menu bar is restored only when a device has already been drawn; before the first result,
     * initDevice sets it. The state listener added here is removed in onPause, so it runs only
     * while the screen is resumed.
     */
    override fun onResume() {
        super.onResume()
        showBottomNavBar(false)
        device?.let { setMenuBar(drawableRes = R.string.controls_refresh, title = it.deviceData.name, callback = RefreshDeviceAction(it, this)) }
        viewModel.stateReference.addValueEventListener(viewModel.stateListener)
    }

    override fun onPause() {
        super.onPause()
        // Removes the same listener instance that onResume added, so the two calls must keep using
        // viewModel.stateListener.
        viewModel.stateReference.removeEventListener(viewModel.stateListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A result drawn after Back but before this screen goes would leave its Rename on the next one.
        hideExtraIcon()
    }

    /**
     * Records the state in isAirconControlsEnabled, then applies it to every aircon mode and
     * fan-speed button at once.
     */
    private fun enableAirconControls(enable: Boolean) {
        isAirconControlsEnabled = enable
        viewBinding.btnTempDown.isEnabled = enable
        viewBinding.btnTempUp.isEnabled = enable
        viewBinding.btnModeFan.isEnabled = enable
        viewBinding.btnModeCool.isEnabled = enable
        viewBinding.btnModeDry.isEnabled = enable

        viewBinding.btnFanSpeed0.isEnabled = enable
        viewBinding.btnFanSpeed1.isEnabled = enable
        viewBinding.btnFanSpeed2.isEnabled = enable
        viewBinding.btnFanSpeed3.isEnabled = enable

        viewBinding.btnFanSpeed0.isEnabled = enable
        viewBinding.btnFanSpeed1.isEnabled = enable
        viewBinding.btnFanSpeed2.isEnabled = enable
        viewBinding.btnFanSpeed3.isEnabled = enable

        // Dim the controls panel while the controls are disabled
        if (enable) viewBinding.airconLayout.alpha = 1f
        else {
            viewBinding.airconLayout.alpha = 0.5f
        }
    }

    /**
     * Enables or disables the fridge and freezer step buttons and dims both compartment panels to
     * half opacity when disabled. It writes the same isAirconControlsEnabled flag as
     * enableAirconControls. initDevice checks that flag before applying zone limits, so this call
     * has to run before the zones are read.
     */
    private fun enableTemperatureControls(enable: Boolean) {
        isAirconControlsEnabled = enable
        viewBinding.btnFridgeTempDown.isEnabled = enable
        viewBinding.btnFridgeTempUp.isEnabled = enable
        viewBinding.btnFreezerTempDown.isEnabled = enable
        viewBinding.btnFreezerTempUp.isEnabled = enable

        if (enable){
            viewBinding.fridgeTempLayout.alpha = 1f
            viewBinding.freezerTempLayout.alpha = 1f
        } else {
            viewBinding.fridgeTempLayout.alpha = 0.5f
            viewBinding.freezerTempLayout.alpha = 0.5f
        }

    }

    /**
     * Redraws the screen from one SmartDevice and records it as device. It first hides the
     * program, remaining-time, fridge, air purifier, status and action views and re-enables the
     * switch, so those do not carry over from an earlier result. The deviceType branch then shows
     * its own panels, and the offline check at the end overrides whatever a branch did to the
     * switch. Every successful result observer calls it, and each call sets the menu bar, the edit
     * icon and the listeners again.
     */
    fun initDevice(smartDevice: SmartDevice) {
        smartDevice.updateDataObj()

        viewBinding.programLayout.visibility = View.GONE
        viewBinding.remainingTimeLayout.visibility = View.GONE
        viewBinding.fridgeTemperatureLayout.visibility = View.GONE
        viewBinding.airPurifierLayout.visibility = View.GONE
        viewBinding.statusLayout.visibility = View.GONE
        viewBinding.btnAction.visibility = View.GONE
        // The tap hint and switch start visible and fully enabled. The sensor, unsupported-action
        // and offline cases below hide or dim them again.
        viewBinding.tvTapTo.visibility = View.VISIBLE
        viewBinding.btnSwitch.isEnabled = true
        viewBinding.btnSwitch.alpha = 1f

        // Stored before the menu bar and edit icon are set up, because their callbacks and later
        // taps read this field.
        device = smartDevice

        setMenuBar(drawableRes = R.string.controls_refresh, title = smartDevice.deviceData.name, callback = RefreshDeviceAction(smartDevice, this))

        // The edit icon opens a rename dialog prefilled with device.name, then deviceData.name,
        // then an empty string. The prefill reads the device field at tap time, while
        // DeviceNameSubmitListener receives the smartDevice from this draw and the dialog itself.
        showExtraIcon(R.drawable.system_edit_22x22_4x, object : ButtonCallback{
            override fun onButtonClick() {
                val dialog = AlertDialogFactory.create(
                    getString(R.string.controls_edit_device_name),
                    getString(R.string.controls_edit_device_name_desc),
                    null,
                    device?.name ?: device?.deviceData?.name ?: "",
                    getString(CommonR.string.ok),
                    getString(CommonR.string.cancel),
                    null,
                    null,
                    false
                )
                dialog.listener = DeviceNameSubmitListener(this@ControlDetailsFragment, smartDevice, dialog)
                dialog.show(requireActivity().supportFragmentManager, "")
            }

        })

        viewBinding.tvUpdated.text = getString(R.string.controls_updated_format, DateFormatter.format(smartDevice.updatedDate))
        // Types not listed here use the else branch. These include STYLER, WASHER, DRYER,
        // AIR_PURIFIER and REFRIGERATOR, which the nested checks and the debounce observer handle.
        when (smartDevice.deviceType) {
            "COLOR_CONTROL" -> {
                // The cast throws ClassCastException if a COLOR_CONTROL device carries data of
                // another class.
                val data = (smartDevice.deviceData as ColorLight)
                viewBinding.switchLayout.visibility = View.VISIBLE
                // Any status other than "on", including null, is drawn as off, and the level
                // buttons and seek bar are disabled with it.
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
                // The level is truncated by toInt(), and SeekBar clamps progress to its own range.
                viewBinding.sbLevel.progress = data.level.toInt()
                viewBinding.levelLayout.visibility = View.VISIBLE
                // Only releasing the seek bar sends a level, and onProgressChanged only logs, so
                // positions passed during a drag are never sent. Setting the listener replaces the
                // previous one, so only the listener from the latest draw is active.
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

                            Analytics.track(smartDevice.deviceType, getString(R.string.nav_controls), "level")
                            viewModel.updateDeviceSetting("level", longValue = it.progress.toLong(), bookingId = bookingId, deviceId = smartDeviceId)
                        }
                    }
                })

                viewBinding.colorLayout.visibility = View.VISIBLE
                // Falls back to the default when the device reports no colour. A leading '#' is
                // removed so the field holds bare hex digits, matching what the colour picker
                // parses.
                currentColor = data.color ?: "#FFFFFF"
                if (currentColor.startsWith("#"))
                    currentColor = currentColor.substring(1, currentColor.length)
                logger.info { "Color: $currentColor" }

                // Typing a full colour into etColor updates currentColor and the preview but sends
                // nothing. The device receives a colour only through the picker's onOk in onClick.
                viewBinding.etColor.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Only a whole "#RRGGBB" is taken; the '#' is dropped, matching the form kept
                        // in currentColor.
                        if (!s.toString().matches(Regex("#[0-9A-Fa-f]{6}"))) return
                        currentColor = s.toString().substring(1)
                        logger.info { "Color: $currentColor" }
                        viewBinding.colorPreview.setBackgroundColor(Color.parseColor("#" + currentColor))
                    }
                })

                logger.info { "Color: $currentColor" }
                // Color.parseColor throws IllegalArgumentException for text it cannot parse, so a
                // device colour in an unexpected form fails while drawing.
                viewBinding.colorPreview.setBackgroundColor(Color.parseColor("#" + currentColor))
            }
            "LOCK" -> {
                val data = (smartDevice.deviceData as DoorLockDevice)
                viewBinding.switchLayout.visibility = View.VISIBLE
                // Only "unlocked" shows the unlocked image and a "lock" hint. Every other status,
                // including null, is drawn as locked.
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

                // Starts with the full icon, which stays for any value outside 0..75. For example,
                // 60 falls in 51..75 and shows two-thirds, 26 shows one-third, and 10 shows empty.
                var batteryIcon = R.drawable.batt_full_40x40_4x
                val battery = data.battery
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
                // Same on/off and level handling as COLOR_CONTROL, without the colour panel.
                val data = (smartDevice.deviceData as DimmableLight)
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

                            Analytics.track(smartDevice.deviceType, getString(R.string.nav_controls), "level")
                            viewModel.updateDeviceSetting("level", longValue = it.progress.toLong(), bookingId = bookingId, deviceId = smartDeviceId)
                        }
                    }
                })
            }
            "MOTION_SENSOR", "SMOKE_SENSOR" -> {
                // Sensors are read-only. The image shows the state, but the switch is disabled and
                // the hint hidden, and onClick also returns early for both types.
                viewBinding.switchLayout.visibility = View.VISIBLE
                viewBinding.btnSwitch.isEnabled = false
                viewBinding.tvTapTo.visibility = View.GONE
                if (smartDevice.deviceType == "SMOKE_SENSOR") {
                    // SMOKE_SENSOR reports "detected" and MOTION_SENSOR reports "active". The
                    // motion branch reuses the smoke images with motion texts.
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
                    // Enables or disables the mode, fan-speed and step buttons together and dims
                    // the aircon panel when off.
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

                // The flag is cleared after enableAirconControls has run. So in fan or dry mode
                // the mode and fan buttons stay enabled, but the setpoint buttons are disabled
                // below.
                if (data.mode != "cool")
                    isAirconControlsEnabled = false

                currentTemp = data.temperature
                // Only the first temperature zone supplies the limits. With no zones, the previous
                // bounds, initially 16 and 30, are kept.
                val temperatures = data.temperatures
                if (!temperatures.isNullOrEmpty()) {
                    maxAirconTemp = temperatures[0].maxTemperature
                    minAirconTemp = temperatures[0].minTemperature
                }

                // Limits are compared after truncation. With max 30 and currentTemp 30, up is
                // disabled. With min 16 and currentTemp 17, down stays enabled.
                if (isAirconControlsEnabled) {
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

                // Every toggle is unchecked and given a fresh listener before the reported mode is
                // checked. Those programmatic changes reach the listeners with isPressed false, so
                // they send nothing.
                modeList.forEach {
                    it.value.isChecked = false
                    it.value.setOnCheckedChangeListener { buttonView, isChecked ->
                        onModeChanged(it, data, smartDevice, buttonView, isChecked)
                    }
                }
                fanSpeedList.forEach {
                    it.value.isChecked = false
                    it.value.setOnCheckedChangeListener { buttonView, isChecked ->
                        onFanSpeedChanged(it, data, smartDevice, buttonView, isChecked)
                    }
                }

                // A mode or fspeed with no matching key leaves every toggle in that group
                // unchecked.
                modeList[data.mode]?.isChecked = true
                fanSpeedList[data.fspeed]?.isChecked = true
            }
            "BLINDS", "BLINDS_NO_STOP" -> {
                // Blinds use their own open and close buttons instead of the switch. A status
                // other than on/open or off/closed leaves shadesStatus and the shades buttons as
                // they were.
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
                // The appliance is drawn as on whenever it is online and its status is anything
                // but "off", for example "running" or null.
                if (smartDevice.deviceData.healthStatus != "offline" && smartDevice.deviceData.status != "off") {
                    viewBinding.tvTapTo.text = getString(R.string.controls_tap_to_turn, "off")
                    viewBinding.btnSwitch.setImageResource(R.drawable.button_switch_on_120x120_4x)
                    viewBinding.tvSwitchStatus.text = getString(R.string.controls_status_on)
                    // Sets isAirconControlsEnabled to true before the zones below are read, so the
                    // compartment step buttons follow the zone limits.
                    enableTemperatureControls(true)

                    // A null supportedActions counts as supporting neither action.
                    val canTurnOn = smartDevice.deviceData.supportedActions?.contains("on") ?: false
                    val canTurnOff = smartDevice.deviceData.supportedActions?.contains("off") ?: false
                    // The switch stays usable if "on" is supported while the device is off, or if
                    // "off" is supported while the device isn't off.
                    if ((canTurnOn && smartDevice.deviceData.status == "off") || (canTurnOff && smartDevice.deviceData.status != "off")) {
                        viewBinding.tvTapTo.visibility = View.VISIBLE
                        viewBinding.btnSwitch.isEnabled = true
                        viewBinding.btnSwitch.alpha = 1f
                    } else {
                        viewBinding.tvTapTo.visibility = View.INVISIBLE
                        viewBinding.btnSwitch.isEnabled = false
                        viewBinding.btnSwitch.alpha = 0.5f
                    }

                    // The program row appears only with a non-empty program. The start button is
                    // shown only when "start" is a supported action.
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
                        // Expects hours and minutes separated by ':'. For example, "1:05" shows
                        // 01:05 and an end time 65 minutes from now. Only the end-time formatting
                        // is inside the try, so missing parts or non-digits throw from split
                        // indexing or toInt.
                        val parts = remainingTime.split(':')
                        val hours = parts[0].toInt()
                        val minutes = parts[1].toInt()
                        viewBinding.tvRemainingTime.text = String.format("%02d:%02d", hours, minutes)
                        // The end time is the current time plus the remaining hours and minutes,
                        // in the default time zone, formatted as 24-hour HH:mm.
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
                        // Zones other than FRIDGE and FREEZER are skipped. Limits are compared
                        // with exact float equality, so with max 7 a target of 7.0 disables up,
                        // while 6.5 leaves it enabled.
                        for (zone in temperatures) {
                            when (zone.locationName) {
                                "FRIDGE" -> {
                                    currentFridgeTargetTemp = zone.targetTemperature
                                    if (isAirconControlsEnabled) {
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

                    // STYLER, WASHER and DRYER show their status and one action button.
                    // AIR_PURIFIER shows its readings panel. Other types, such as REFRIGERATOR,
                    // show only the panels set above.
                    when (smartDevice.deviceType) {
                        "STYLER", "WASHER", "DRYER" -> {
                            if (smartDevice.deviceData.status == "off") {
                                viewBinding.statusLayout.visibility = View.GONE
                            } else {
                                viewBinding.statusLayout.visibility = View.VISIBLE
                                viewBinding.tvStatus.text = smartDevice.deviceData.status
                                viewBinding.btnAction.visibility = View.VISIBLE
                                // The first supported action in the order start, stop, pause,
                                // wake_up picks the icon. onClick decides the action for btnAction
                                // with its own checks.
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
                            // Numeric fan speeds "0" to "3" become the labels the fan-speed dialog
                            // uses. Any other value is shown unchanged, and null shows as empty.
                            var fspeed = smartDevice.deviceData.fspeed
                            if (fspeed != null) {
                                fspeed = when (fspeed) {
                                    "0" -> "Auto"
                                    "1" -> "Low"
                                    "2" -> "Medium"
                                    "3" -> "High"
                                    else -> fspeed
                                }
                            }
                            viewBinding.tvFanSpeed.text = fspeed
                            // Underscores become spaces and the first letter is capitalised, so
                            // "dual_clean" shows as "Dual clean".
                            viewBinding.tvMode.text = smartDevice.deviceData.mode?.replace('_', ' ')?.replaceFirstChar { it.uppercase() }

                            // This cast throws ClassCastException unless the device data is an
                            // AirPurifierDeviceData.
                            val airQuality = (smartDevice.deviceData as AirPurifierDeviceData).airQuality
                            // A humidity of 0 is shown as "-" rather than 0%.
                            if (airQuality.humidity == 0) {
                                viewBinding.tvHumidity.text = "-"
                            } else {
                                viewBinding.tvHumidity.text = "${airQuality.humidity}%"
                            }
                            viewBinding.tvOdor.text = airQuality.odor
                            viewBinding.tvAirQualityIndex.text = airQuality.airQualityIndex
                            // The air quality index has no ranges, so its own text is shown, or
                            // "Good" when null. It is coloured only if that text is a key in
                            // qualityTextList.
                            setQualityText(viewBinding.tvAirQualityIndex, quality = airQuality.airQualityIndex ?: "Good")
                            // Each particle reading is graded by its ranges. For example, a pm1 of
                            // 20 falls in 16..35 and shows Moderate, while any value above 75 or
                            // below 0 shows Very Bad.
                            setQualityText(viewBinding.tvPm1, airQuality.pm1, 0..15, 16..35, 36..75)
                            setQualityText(viewBinding.tvPm2, airQuality.pm2, 0..15, 16..35, 36..75)
                            setQualityText(viewBinding.tvPm2, airQuality.pm2, 0..15, 16..35, 36..75)
                            // pm10 uses wider ranges, so 90 falls in 81..150 and shows Bad.
                            setQualityText(viewBinding.tvPm10, airQuality.pm10, 0..30, 31..80, 81..150)
                        }
                    }
                } else {
                    // An offline or "off" appliance is drawn as off, with the compartment panels
                    // dimmed. The switch stays usable only when "on" is a supported action.
                    viewBinding.tvTapTo.text = getString(R.string.controls_tap_to_turn, "on")
                    viewBinding.btnSwitch.setImageResource(R.drawable.button_switch_off_120x120_4x)
                    viewBinding.tvSwitchStatus.text = getString(R.string.controls_status_off)
                    enableTemperatureControls(false)
                    if (smartDevice.deviceData.supportedActions?.contains("on") != true) {
                        viewBinding.tvTapTo.visibility = View.INVISIBLE
                        viewBinding.btnSwitch.isEnabled = false
                        viewBinding.btnSwitch.alpha = 0.5f
                    }
                }
            }

        }

        // Runs after every type branch, so an offline device always hides the hint and disables
        // the switch, even where a branch enabled them.
        if (smartDevice.deviceData.healthStatus == "offline") {
            viewBinding.offlineLayout.visibility = View.VISIBLE
            viewBinding.tvTapTo.visibility = View.INVISIBLE
            viewBinding.btnSwitch.isEnabled = false
            viewBinding.btnSwitch.alpha = 0.5f
        } else {
            viewBinding.offlineLayout.visibility = View.GONE
        }
    }

    /**
     * Called on every checked-state change but acts only when the button is pressed, which filters
     * out the changes made in initDevice and in this method. The toggles act as a radio group: all
     * are cleared and the tapped one is checked, so tapping the current mode cannot leave none
     * checked. A request goes out only when the key differs from the mode in airconData, which is
     * captured at draw time.
     */
    private fun onModeChanged(
        selectedData: Map.Entry<String, ToggleButton>,
        airconData: AirconDeviceData,
        smartDevice: SmartDevice,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (buttonView.isPressed) {
            for (button in modeList) {
                button.value.isChecked = false
            }
            selectedData.value.isChecked = true
            if (selectedData.key != airconData.mode) {
                showProgressBar(true)
                Analytics.track(smartDevice.deviceType, getString(R.string.nav_controls), "mode")
                viewModel.updateDeviceSetting(
                    "mode",
                    selectedData.key,
                    bookingId = bookingId,
                    deviceId = smartDeviceId
                )
            } else {
                buttonView.isChecked = true
            }
        }
    }

    /**
     * Same radio-group handling as onModeChanged for the four fan-speed toggles. It sends the key
     * "0" to "3" as fspeed only when it differs from the drawn fspeed.
     */
    private fun onFanSpeedChanged(
        selectedData: Map.Entry<String, ToggleButton>,
        airconData: AirconDeviceData,
        smartDevice: SmartDevice,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (buttonView.isPressed) {
            for (button in fanSpeedList) {
                button.value.isChecked = false
            }
            selectedData.value.isChecked = true
            if (selectedData.key != airconData.fspeed) {
                showProgressBar(true)
                Analytics.track(smartDevice.deviceType, getString(R.string.nav_controls), "fspeed")
                viewModel.updateDeviceSetting(
                    "fspeed",
                    selectedData.key,
                    bookingId = bookingId,
                    deviceId = smartDeviceId
                )
            } else {
                buttonView.isChecked = true
            }
        }
    }

    /**
     * With all three ranges given, value is tested against good, then moderate, then bad, so
     * overlapping ranges resolve to the earlier label. A value outside all three is Very Bad.
     */
    private fun setQualityText(
        textView: TextView,
        value: Int = 0,
        good: IntRange? = null,
        moderate: IntRange? = null,
        bad: IntRange? = null,
        quality: String = ""
    ) {
        // Determine quality string by value and ranges
        val label = if (good != null && moderate != null && bad != null) {
            when {
                good.contains(value) -> "Good"
                moderate.contains(value) -> "Moderate"
                bad.contains(value) -> "Bad"
                else -> "Very Bad"
            }
        } else quality // fallback if ranges are missing

        // Colour is looked up by the displayed text, so the given quality or any label missing
        // from qualityTextList keeps the current colour.
        textView.text = label

        // Apply the colour for this quality, if one is mapped
        qualityTextList[label]?.let { textView.setTextColor(it) }
    }




    // Shades status: 2 = opening, 4 = closing, 1 and 3 wait for a tap
    private fun updateShadesUI() {
        // In states 2 and 4, the moving side's button shows a pause image and the other button is
        // disabled, so the next tap on that button is a stop request in onClick.
        // temperatureResultView moves 2 back to 1 and 4 back to 3. Any other value changes
        // nothing.
        when (shadesStatus) {
            1 -> {
                viewBinding.openShadesButton.setImageResource(R.drawable.button_openshades_96x96_4x)
                viewBinding.shadesStatusText.text = getString(R.string.controls_tap_to_open_close_shades)
                viewBinding.openShadesButton.isEnabled = true
                viewBinding.closeShadesButton.isEnabled = true
            }

            2 -> {
                viewBinding.openShadesButton.setImageResource(R.drawable.button_pause_120x120_4x)
                viewBinding.shadesStatusText.text = getString(R.string.controls_shades_opening)
                viewBinding.closeShadesButton.isEnabled = false
            }

            3 -> {
                viewBinding.closeShadesButton.setImageResource(R.drawable.button_closeshades_96x96_4x)
                viewBinding.shadesStatusText.text = getString(R.string.controls_tap_to_open_close_shades)
                viewBinding.openShadesButton.isEnabled = true
                viewBinding.closeShadesButton.isEnabled = true
            }

            4 -> {
                viewBinding.closeShadesButton.setImageResource(R.drawable.button_pause_120x120_4x)
                viewBinding.shadesStatusText.text = getString(R.string.controls_shades_closing)
                viewBinding.openShadesButton.isEnabled = false
            }
        }
    }

    /**
     * The fragment itself is the click listener for all of these, so each tap lands in onClick,
     * which tells the views apart by comparing them with the binding. The mode and fan-speed
     * toggles are not registered here; initDevice gives them checked-change listeners.
     */
    override fun initListeners() {
        viewBinding.btnSwitch.setOnClickListener(this)
        viewBinding.btnTempUp.setOnClickListener(this)
        viewBinding.btnTempDown.setOnClickListener(this)
        viewBinding.btnFridgeTempUp.setOnClickListener(this)
        viewBinding.btnFridgeTempDown.setOnClickListener(this)
        viewBinding.btnFreezerTempUp.setOnClickListener(this)
        viewBinding.btnFreezerTempDown.setOnClickListener(this)
        viewBinding.btnHistory.setOnClickListener(this)
        viewBinding.openShadesButton.setOnClickListener(this)
        viewBinding.closeShadesButton.setOnClickListener(this)
        viewBinding.btnColor.setOnClickListener(this)
        viewBinding.btnStartProgram.setOnClickListener(this)
        viewBinding.btnAction.setOnClickListener(this)
        viewBinding.airPurifierModeLayout.setOnClickListener(this)
        viewBinding.airPurifierFanSpeedLayout.setOnClickListener(this)
    }

    /**
     * The ids and lookup maps are set before any observer is registered, because initDevice reads
     * them when a result arrives. Observers are bound to viewLifecycleOwner so they stop with the
     * view, and the first loadDetails runs last.
     */
    override fun initObservers() {
        arguments?.let {
            // Missing arguments leave both ids at 0, and every request from this screen is sent
            // with those values.
            bookingId = it.getLong("BUNDLE_ARGS_BOOKING_ID", 0L)
            smartDeviceId = it.getLong("BUNDLE_ARGS_SMART_DEVICE_ID", 0L)
        }

        // Keys are the aircon mode strings the device reports and sends back. initDevice checks
        // the toggle matching data.mode.
        modeList = mapOf(
            "fan" to viewBinding.btnModeFan,
            "dry" to viewBinding.btnModeDry,
            "cool" to viewBinding.btnModeCool
        )
        airPurifierModeList = arrayListOf(
            "clean",
            "sleep",
            "silent",
            "humidity",
            "circulator",
            "baby care",
            "dual clean",
            "auto",
            "fast",
            "smart"
        )
        airPurifierFanSpeedList = arrayListOf(
            "Auto",
            "Low",
            "Medium",
            "High"
        )
        fanSpeedList = mapOf(
            "0" to viewBinding.btnFanSpeed0,
            "1" to viewBinding.btnFanSpeed1,
            "2" to viewBinding.btnFanSpeed2,
            "3" to viewBinding.btnFanSpeed3
        )
        // Keys must match the labels setQualityText writes: Good, Moderate, Bad and Very Bad.
        qualityTextList = mapOf(
            "Good" to Color.parseColor("#698FFF"),
            "Moderate" to Color.parseColor("#679B67"),
            "Bad" to Color.parseColor("#F5B743"),
            "Very Bad" to Color.parseColor("#EE7898")
        )

        // On success, f.data is asserted non-null and its entity is cast to SmartDevice before
        // drawing. For the checked vendor, a command without payload is requested immediately and
        // the progress bar is shown again while it runs.
        viewModel.detailsResultView.observe(viewLifecycleOwner) { f ->
            showProgressBar(false)
            when (f.status) {
                Status.SUCCESS -> {
                    val obj = f.data!!.entity

                    initDevice(obj as SmartDevice)

                    if(obj.vendor == "LG_THINQ"){
                        showProgressBar(true)
                        viewModel.sendCommandWithoutPayload(bookingId, smartDeviceId)
                    }
                }
                else -> showErrorMessage(f.code, message = f.message!!)
            }
        }

        // Sends the locally edited temperature once timerStatusView reports canUpdate. Taps
        // themselves only change currentTemp or the compartment targets and call restartDebounce.
        // Only AIRCON and REFRIGERATOR devices send anything here.
        viewModel.timerStatusView.observe(viewLifecycleOwner) { f ->
            if (f.canUpdate) {
                showProgressBar(true)
                when (device?.deviceType) {
                    "AIRCON" -> {
                        Analytics.track(device?.deviceType ?: "Aircon", getString(R.string.nav_controls), "temperature")
                        viewModel.updateDeviceSetting(
                            "temperature",
                            longValue = currentTemp,
                            bookingId = bookingId,
                            deviceId = smartDeviceId
                        )
                    }
                    "REFRIGERATOR" -> {
                        Analytics.track(device?.deviceType ?: "Refrigerator", getString(R.string.nav_controls), "temperatures")
                        // Only the first compartment whose target differs is sent
                        for (temp in device?.deviceData?.temperatures.orEmpty()) {
                            // isSet starts true, so zones other than FRIDGE and FREEZER are never
                            // sent. A differing zone has its target written into the device's own
                            // data before sending. For example, a fridge zone at 3 with an edited
                            // target of 4 is updated to 4 and sent as that zone object.
                            var isSet = true
                            if (temp.locationName == "FRIDGE") {
                                if (temp.targetTemperature == currentFridgeTargetTemp) {
                                    isSet = true
                                } else {
                                    temp.targetTemperature = currentFridgeTargetTemp
                                    isSet = false
                                }
                            } else if (temp.locationName == "FREEZER") {
                                if (temp.targetTemperature == currentFreezerTargetTemp) {
                                    isSet = true
                                } else {
                                    temp.targetTemperature = currentFreezerTargetTemp
                                    isSet = false
                                }
                            }

                            if (!isSet) {
                                showProgressBar(true)
                                viewModel.updateDeviceSetting(
                                    "temperatures",
                                    temperatureZone = temp,
                                    bookingId = bookingId,
                                    deviceId = smartDeviceId
                                )
                                break
                            }
                        }
                    }
                }
            }
        }

        // On canUpdate, a command without payload is requested again for the same booking and
        // device.
        viewModel.expiryStatusView.observe(viewLifecycleOwner) { f ->
            if (f.canUpdate) {
                showProgressBar(true)
                viewModel.sendCommandWithoutPayload(bookingId, smartDeviceId)
            }
        }

        // f.first holds the command object, whose "data" entry is a JSON string of the requested
        // change. f.second holds the result with the device. Error results show the result's code
        // and message.
        viewModel.commandResultView.observe(viewLifecycleOwner) { f ->
            showProgressBar(false)
            when (f.second.status) {
                Status.SUCCESS -> {
                    val obj = f.second.data!!.entity as SmartDevice

                    when (obj.deviceType) {
                        "BLINDS" -> {
                            // While viewModel.canUpdate is false, the blinds redraw is postponed
                            // by 10 seconds. When it is true, the redraw happens now and the flag
                            // is cleared, so the next blinds result is postponed again.
                            if(!viewModel.canUpdate){
                                AppServiceLocator.getInstance().delayedHandler.postDelayed({
                                    // The fragment may have lost its view during the delay, so the
                                    // redraw runs only while it is still added and has a view.
                                    if (isAdded && view != null) initDevice(obj)
                                }, 10000L)
                            }else{
                                initDevice(obj)
                                viewModel.canUpdate = false
                            }
                        }
                        else -> {
                            // Starts a new check sequence by resetting the counter that
                            // commandStatusView uses.
                            if(obj.vendor == "LG_THINQ"){
                                refreshCount = 0
                                var updateUI = false
                                // "data" must be a JSON string. When it is absent, the device is
                                // drawn as returned and no comparison is made.
                                val jsonString = (f.first as JsonObject)["data"]?.asString
                                if (jsonString == null) {
                                    initDevice(obj)
                                    return@observe
                                }
                                val jsonActionData = Gson().fromJson(jsonString, JsonObject::class.java)
                                obj.updateDataObj()

                                logger.error { jsonActionData.toString() }

                                // Only the first key of the requested change is compared. For
                                // example, {"mode":"cool"} checks deviceData.mode, and an unlisted
                                // key such as "start" leaves updateUI false.
                                when(jsonActionData.keySet().toList()[0]){
                                    "temperature" ->{
                                        logger.error { "checking temperature" }
                                        val jsonVal = jsonActionData["temperature"].asLong
                                        // This cast throws ClassCastException unless the device
                                        // data is an AirconDeviceData.
                                        val compareVal = (obj.deviceData as AirconDeviceData).temperature

                                        if(jsonVal != compareVal){
                                            logger.error { "temperature: $jsonVal != $compareVal" }
                                            updateUI = true
                                        }
                                    }
                                    "mode" ->{
                                        logger.error { "checking mode" }
                                        val jsonVal = jsonActionData["mode"].asString
                                        val compareVal = obj.deviceData.mode

                                        if(jsonVal != compareVal){
                                            logger.error { "mode: $jsonVal != $compareVal" }
                                            updateUI = true
                                        }
                                    }
                                    "fspeed" ->{
                                        logger.error { "checking fspeed" }
                                        val jsonVal = jsonActionData["fspeed"].asString
                                        val compareVal = obj.deviceData.fspeed

                                        if(jsonVal != compareVal){
                                            logger.error { "fspeed: $jsonVal != $compareVal" }
                                            updateUI = true
                                        }
                                    }
                                    "temperatures" -> {
                                        logger.error { "checking temperatures" }
                                        // Only the first zone of the request and of the device are
                                        // compared as floats. A device without zones compares
                                        // against 0.
                                        val jsonVal = (jsonActionData["temperatures"].asJsonArray[0] as JsonObject)["targetTemperature"].asFloat
                                        val compareVal = obj.deviceData.temperatures?.get(0)?.targetTemperature ?: 0f

                                        if(jsonVal != compareVal){
                                            logger.error { "temperatures: $jsonVal != $compareVal" }
                                            updateUI = true
                                        }
                                    }
                                    "status" ->{
                                        logger.error { "checking status" }
                                        val jsonVal = jsonActionData["status"].asString
                                        val compareVal = obj.deviceData.status

                                        if(jsonVal != compareVal){
                                            logger.error { "status: $jsonVal != $compareVal" }
                                            updateUI = true
                                        }
                                    }
                                    else -> Unit
                                }

                                // A differing value means the change is not yet shown by the
                                // device, so the same command object is sent again after 5000 ms
                                // and the progress bar stays up. A match draws the device now.
                                if(updateUI){
                                    showProgressBar(true)
                                    AppServiceLocator.getInstance().delayedHandler.postDelayed({
                                        viewModel.sendCommand(bookingId, smartDeviceId, f.first as JsonObject)
                                    }, 5000L)
                                }else{
                                    initDevice(obj)
                                }

                                return@observe

                            }

                            initDevice(obj)
                        }
                    }
                }
                else -> showErrorMessage(f.second.code, message = f.second.message!!)
            }
        }

        // Checks a command result against the requested change like commandResultView, with two
        // differences. A requested start, stop or wake_up that the device still lists as supported
        // also counts as pending. After three re-checks in a row, the device is drawn without
        // comparing.
        viewModel.commandStatusView.observe(viewLifecycleOwner) { f ->
            showProgressBar(false)
            when (f.second.status) {
                Status.SUCCESS -> {
                    val obj = f.second.data!!.entity as SmartDevice

                    // A null f.first, an absent "data", or a data string that Gson parses to null
                    // leaves jsonActionData null, and the device is then drawn directly.
                    val jsonActionData = (f.first as JsonObject?)?.let {
                        val jsonString = it["data"]?.asString
                        val jsonObject = Gson().fromJson(jsonString, JsonObject::class.java)

                        jsonObject
                    }

                    // Re-check the device state at most three times in a row
                    if((jsonActionData == null || (refreshCount >= 3))){
                        initDevice(obj)
                        return@observe
                    }

                    obj.updateDataObj()

                    var updateUI = false

                    // Incremented before comparing, so starting from 0 the results seen at counts
                    // 0, 1 and 2 are compared and the fourth is drawn as returned.
                    refreshCount++

                    when(jsonActionData.keySet().toList()[0]){
                        "temperature" -> {
                            logger.error { "checking temperature" }
                            val jsonVal = jsonActionData["temperature"].asLong
                            val compareVal = (obj.deviceData as AirconDeviceData).temperature

                            if(jsonVal != compareVal){
                                logger.error { "temperature: $jsonVal != $compareVal" }
                                updateUI = true
                            }
                        }
                        "temperatures" -> {
                            logger.error { "checking temperatures" }
                            val jsonVal = (jsonActionData["temperatures"].asJsonArray[0] as JsonObject)["targetTemperature"].asFloat
                            val compareVal = obj.deviceData.temperatures?.get(0)?.targetTemperature ?: 0f

                            if(jsonVal != compareVal){
                                logger.error { "temperatures: $jsonVal != $compareVal" }
                                updateUI = true
                            }
                        }
                        "mode" ->{
                            logger.error { "checking mode" }
                            val jsonVal = jsonActionData["mode"].asString
                            val compareVal = obj.deviceData.mode

                            if(jsonVal != compareVal){
                                logger.error { "mode: $jsonVal != $compareVal" }
                                updateUI = true
                            }
                        }
                        "fspeed" ->{
                            logger.error { "checking fspeed" }
                            val jsonVal = jsonActionData["fspeed"].asString
                            val compareVal = obj.deviceData.fspeed

                            if(jsonVal != compareVal){
                                logger.error { "fspeed: $jsonVal != $compareVal" }
                                updateUI = true
                            }
                        }
                        "status" ->{
                            logger.error { "checking status" }
                            val jsonVal = jsonActionData["status"].asString
                            val compareVal = obj.deviceData.status

                            if(jsonVal != compareVal){
                                logger.error { "status: $jsonVal != $compareVal" }
                                updateUI = true
                            }
                        }
                        else -> Unit
                    }

                    // An action request stays pending while the device still offers that action.
                    // For example, after {"start":"true"}, "start" remaining in supportedActions
                    // sends the command again.
                    if(jsonActionData.has("start") && obj.deviceData.supportedActions?.contains(
                            "start"
                        ) == true){
                        updateUI = true
                    }
                    if(jsonActionData.has("stop") && obj.deviceData.supportedActions?.contains(
                            "stop") == true){
                        updateUI = true
                    }
                    if(jsonActionData.has("wake_up") && obj.deviceData.supportedActions?.contains(
                            "wake_up") == true){
                        updateUI = true
                    }

                    if (updateUI) {
                        showProgressBar(true)
                        AppServiceLocator.getInstance().delayedHandler.postDelayed({
                            viewModel.sendCommand(bookingId, smartDeviceId, f.first as JsonObject)
                        }, 5000L)
                    } else {
                        initDevice(obj)
                    }

                    return@observe
                }
                else -> showErrorMessage(f.second.code, message = f.second.message!!)
            }
        }

        // true fetches the device details again with the progress bar shown; false is ignored.
        viewModel.canUpdateState.observe(viewLifecycleOwner) { canUpdate ->
            if (canUpdate) {
                showProgressBar(true)
                viewModel.loadDetails(bookingId, smartDeviceId)
            }
        }

        // For blinds of the checked vendor, a start command is sent after five seconds when
        // "start" is supported; otherwise the device is drawn. Other blinds results only hide the
        // progress bar without redrawing, and non-blinds devices are drawn from the result.
        viewModel.modeResultView.observe(viewLifecycleOwner) { f ->
            when (f.status) {
                Status.SUCCESS -> {
                    val obj = f.data!!.entity as SmartDevice

                    if (device?.deviceType == "BLINDS" || device?.deviceType == "BLINDS_NO_STOP") {

                        if (obj.vendor == "LG_THINQ") {
                            obj.updateDataObj()
                            refreshCount = 0
                            val supported = obj.deviceData.supportedActions?.contains("start") == true

                            // The action is nested as a JSON string under "data", for example
                            // {"id":5,"data":"{\"start\":\"true\"}"}. That is the form
                            // commandResultView and commandStatusView parse back with Gson before
                            // checking it.
                            val actionObject = JsonObject().apply {
                                addProperty("start", "true")
                            }

                            val sendObject = JsonObject().apply {
                                addProperty("id", smartDeviceId)
                                addProperty("data", Gson().toJson(actionObject))
                            }

                            if(supported){
                                showProgressBar(true)
                                AppServiceLocator.getInstance().delayedHandler.postDelayed({
                                    viewModel.sendCommand(bookingId, smartDeviceId, sendObject)
                                }, 5000L)
                            }else{
                                showProgressBar(false)
                                initDevice(obj)
                            }
                        } else {
                            showProgressBar(false)
                        }

                    } else {
                        showProgressBar(false)
                        initDevice(obj)
                    }
                }
                else -> showErrorMessage(f.code, message = f.message!!)
            }
        }

        // For blinds, success ends a movement without redrawing: opening (2) becomes open (1) and
        // closing (4) becomes closed (3). For other devices of the checked vendor, a stop command
        // follows after five seconds when "stop" is supported. Any other device is drawn from the
        // result.
        viewModel.temperatureResultView.observe(viewLifecycleOwner) { f ->
            when (f.status) {
                Status.SUCCESS -> {
                    val obj = f.data!!.entity as SmartDevice

                    if (device?.deviceType == "BLINDS" || device?.deviceType == "BLINDS_NO_STOP") {
                        showProgressBar(false)
                        when(shadesStatus){
                            2 -> shadesStatus = 1
                            4 -> shadesStatus = 3
                        }
                        updateShadesUI()
                    } else {
                        if (obj.vendor == "LG_THINQ") {
                            obj.updateDataObj()
                            refreshCount = 0
                            val supported = obj.deviceData.supportedActions?.contains("stop") == true

                            val actionObject = JsonObject().apply {
                                addProperty("stop", "true")
                            }

                            val sendObject = JsonObject().apply {
                                addProperty("id", smartDeviceId)
                                addProperty("data", Gson().toJson(actionObject))
                            }
                            if(supported){
                                showProgressBar(true)
                                AppServiceLocator.getInstance().delayedHandler.postDelayed({
                                    viewModel.sendCommand(bookingId, smartDeviceId, sendObject)
                                }, 5000L)
                            }else{
                                showProgressBar(false)
                                initDevice(obj)
                            }
                        } else {
                            showProgressBar(false)
                            initDevice(obj)
                        }
                    }
                }
                else -> showErrorMessage(f.code, message = f.message!!)
            }
        }

        // For the checked vendor, a wake_up command follows after five seconds when the device
        // supports it, or the device is drawn. For other vendors, success only hides the progress
        // bar.
        viewModel.scheduleResultView.observe(viewLifecycleOwner) { f ->
            when (f.status) {
                Status.SUCCESS -> {
                    val obj = f.data!!.entity as SmartDevice
                    if (obj.vendor == "LG_THINQ") {
                        obj.updateDataObj()
                        refreshCount = 0
                        val supported = obj.deviceData.supportedActions?.contains("wake_up") == true

                        val actionObject = JsonObject().apply {
                            addProperty("wake_up", "true")
                        }

                        val sendObject = JsonObject().apply {
                            addProperty("id", smartDeviceId)
                            addProperty("data", Gson().toJson(actionObject))
                        }

                        if(supported){
                            showProgressBar(true)
                            AppServiceLocator.getInstance().delayedHandler.postDelayed({
                                viewModel.sendCommand(bookingId, smartDeviceId, sendObject)
                            }, 5000L)
                        }else{
                            showProgressBar(false)
                            initDevice(obj)
                        }
                    } else {
                        showProgressBar(false)
                    }
                }
                else -> showErrorMessage(f.code, message = f.message!!)
            }
        }

        // First load, using the ids read from the arguments at the top of this method.
        showProgressBar(true)
        viewModel.loadDetails(bookingId, smartDeviceId)
    }

    /**
     * Decides what to do from which view was tapped. Status, mode, fan speed and colour go through
     * updateDeviceSetting. Temperature taps only change local fields and restart the debounce.
     * Start, stop and wake actions go through loadMode, loadTemperature and loadSchedule.
     */
    override fun onClick(view: View?) {
        if (view == viewBinding.btnSwitch) { //on and off
            // Any status other than "off" switches to "off", including a null status.
            var newStatus = "on"
            if (device?.deviceData?.status == "off") {
                newStatus = "on"
            } else {
                newStatus = "off"
            }

            // Sensors return before any request. LOCK replaces the on/off value with "locked" or
            // "unlocked" from the lock's own status.
            when (device?.deviceType) {
                "MOTION_SENSOR" -> {
                    return
                }
                "SMOKE_SENSOR" -> {
                    return
                }
                "LOCK" -> {

                    if (device?.deviceData?.status == "unlocked") {
                        newStatus = "locked"
                    } else {
                        newStatus = "unlocked"
                    }
                }

            }
            showProgressBar(true)
            Analytics.track(device?.deviceType!!, getString(R.string.nav_controls), newStatus)

            viewModel.updateDeviceSetting(
                "status",
                newStatus,
                bookingId = bookingId,
                deviceId = smartDeviceId
            )
        } else if (view == viewBinding.btnTempUp) {
            // The early return and the step both use the truncated max. For example, with max 30,
            // currentTemp 29 steps to 30, which disables up and re-enables down. Nothing is sent
            // here; restartDebounce leads to timerStatusView.
            if (currentTemp == maxAirconTemp.toLong())
                return
            viewModel.restartDebounce()
            currentTemp = if (currentTemp < maxAirconTemp) currentTemp + 1 else maxAirconTemp.toLong()
            if (currentTemp == maxAirconTemp.toLong()) {
                viewBinding.btnTempUp.isEnabled = false
                viewBinding.btnTempUp.alpha = 0.5f
            } else {
                viewBinding.btnTempUp.isEnabled = true
                viewBinding.btnTempUp.alpha = 1.0f
            }
            viewBinding.btnTempDown.isEnabled = true
            viewBinding.btnTempDown.alpha = 1.0f

            viewBinding.tvTemperature.text = getString(R.string.controls_temp_format, currentTemp)
        } else if (view == viewBinding.btnTempDown) {
            if (currentTemp == minAirconTemp.toLong())
                return
            viewModel.restartDebounce()
            // Mirror of the up step. With min 16, currentTemp 17 steps to 16, which disables down
            // and re-enables up.
            currentTemp = if (currentTemp > minAirconTemp) currentTemp - 1 else minAirconTemp.toLong()
            if (currentTemp == minAirconTemp.toLong()) {
                viewBinding.btnTempDown.isEnabled = false
                viewBinding.btnTempDown.alpha = 0.5f
            } else {
                viewBinding.btnTempDown.isEnabled = true
                viewBinding.btnTempDown.alpha = 1.0f
            }
            viewBinding.btnTempUp.isEnabled = true
            viewBinding.btnTempUp.alpha = 1.0f

            viewBinding.tvTemperature.text = getString(R.string.controls_temp_format, currentTemp)
        } else if (view == viewBinding.btnFridgeTempUp) {
            // Steps the FRIDGE target up by one degree within that zone's maximum and restarts the
            // debounce. The return inside forEach leaves onClick entirely, and the value is sent
            // later by the timerStatusView observer.
            device?.deviceData?.temperatures?.forEach {
                if (it.locationName == "FRIDGE") {
                    if (currentFridgeTargetTemp == it.maxTemperature) {
                        return
                    }
                    currentFridgeTargetTemp = if (currentFridgeTargetTemp < it.maxTemperature) {
                        currentFridgeTargetTemp + 1f
                    } else {
                        it.maxTemperature
                    }

                    if (currentFridgeTargetTemp == it.maxTemperature) {
                        viewBinding.btnFridgeTempUp.isEnabled = false
                        viewBinding.btnFridgeTempUp.alpha = 0.5f
                    } else {
                        viewBinding.btnFridgeTempUp.isEnabled = true
                        viewBinding.btnFridgeTempUp.alpha = 1.0f
                    }
                    viewBinding.btnFridgeTempDown.isEnabled = true
                    viewBinding.btnFridgeTempDown.alpha = 1.0f
                    viewModel.restartDebounce()
                    viewBinding.tvFridgeTemp.text =
                        getString(R.string.controls_refrigerator_temp_format, currentFridgeTargetTemp)
                }
            }
        } else if (view == viewBinding.btnFridgeTempDown) {
            // Steps the FRIDGE target down by one degree, stopping at the zone's minimum, with the
            // same debounce and early return as the up step.
            device?.deviceData?.temperatures?.forEach {
                if (it.locationName == "FRIDGE") {
                    if (currentFridgeTargetTemp == it.minTemperature) {
                        return
                    }
                    currentFridgeTargetTemp = if (currentFridgeTargetTemp > it.minTemperature) {
                        currentFridgeTargetTemp - 1f
                    } else {
                        it.minTemperature
                    }

                    if (currentFridgeTargetTemp == it.minTemperature) {
                        viewBinding.btnFridgeTempDown.isEnabled = false
                        viewBinding.btnFridgeTempDown.alpha = 0.5f
                    } else {
                        viewBinding.btnFridgeTempDown.isEnabled = true
                        viewBinding.btnFridgeTempDown.alpha = 1.0f
                    }
                    viewBinding.btnFridgeTempUp.isEnabled = true
                    viewBinding.btnFridgeTempUp.alpha = 1.0f
                    viewModel.restartDebounce()
                    viewBinding.tvFridgeTemp.text =
                        getString(R.string.controls_refrigerator_temp_format, currentFridgeTargetTemp)
                }
            }
        } else if (view == viewBinding.btnFreezerTempUp) {
            // Same handling as the fridge buttons, for the FREEZER zone's target and maximum.
            device?.deviceData?.temperatures?.forEach {
                if (it.locationName == "FREEZER") {
                    if (currentFreezerTargetTemp == it.maxTemperature) {
                        return
                    }
                    currentFreezerTargetTemp = if (currentFreezerTargetTemp < it.maxTemperature) {
                        currentFreezerTargetTemp + 1f
                    } else {
                        it.maxTemperature
                    }

                    if (currentFreezerTargetTemp == it.maxTemperature) {
                        viewBinding.btnFreezerTempUp.isEnabled = false
                        viewBinding.btnFreezerTempUp.alpha = 0.5f
                    } else {
                        viewBinding.btnFreezerTempUp.isEnabled = true
                        viewBinding.btnFreezerTempUp.alpha = 1.0f
                    }
                    viewBinding.btnFreezerTempDown.isEnabled = true
                    viewBinding.btnFreezerTempDown.alpha = 1.0f
                    viewModel.restartDebounce()
                    viewBinding.tvFreezerTemp.text =
                        getString(R.string.controls_refrigerator_temp_format, currentFreezerTargetTemp)
                }
            }
        } else if (view == viewBinding.btnFreezerTempDown) {
            // Same handling as the fridge buttons, for the FREEZER zone's target and minimum.
            device?.deviceData?.temperatures?.forEach {
                if (it.locationName == "FREEZER") {
                    if (currentFreezerTargetTemp == it.minTemperature) {
                        return
                    }
                    currentFreezerTargetTemp = if (currentFreezerTargetTemp > it.minTemperature) {
                        currentFreezerTargetTemp - 1f
                    } else {
                        it.minTemperature
                    }

                    if (currentFreezerTargetTemp == it.minTemperature) {
                        viewBinding.btnFreezerTempDown.isEnabled = false
                        viewBinding.btnFreezerTempDown.alpha = 0.5f
                    } else {
                        viewBinding.btnFreezerTempDown.isEnabled = true
                        viewBinding.btnFreezerTempDown.alpha = 1.0f
                    }
                    viewBinding.btnFreezerTempUp.isEnabled = true
                    viewBinding.btnFreezerTempUp.alpha = 1.0f
                    viewModel.restartDebounce()
                    viewBinding.tvFreezerTemp.text =
                        getString(R.string.controls_refrigerator_temp_format, currentFreezerTargetTemp)
                }
            }
        } else if (view == viewBinding.btnHistory) {
            // Passes the device's events to the history screen under
            // BUNDLE_ARGS_SMART_DEVICE_HISTORY. The value is null before a device is loaded.
            val bundle =
                bundleOf("BUNDLE_ARGS_SMART_DEVICE_HISTORY" to device?.deviceEvents)
            findNavController()
                .navigate(R.id.dest_device_history, bundle, null)
        } else if (view == viewBinding.openShadesButton) {
            //open
            if (device?.deviceType == "BLINDS_NO_STOP") {
                // Blinds without stop send "open" straight away and never enter the moving states
                // 2 and 4.
                showProgressBar(true)
                Analytics.track(device?.deviceType!!, getString(R.string.nav_controls), "open")

                viewModel.updateDeviceSetting(
                    "status",
                    "open",
                    bookingId = bookingId,
                    deviceId = smartDeviceId
                )
                return
            }
            // The first tap marks the blinds as opening and sends "open". A tap while already
            // opening (state 2) is sent as a stop through loadTemperature, whose result sets the
            // state back to 1.
            if (shadesStatus != 2) {
                shadesStatus = 2
                updateShadesUI()
                showProgressBar(true)
                Analytics.track(device?.deviceType!!, getString(R.string.nav_controls), "open")

                viewModel.updateDeviceSetting(
                    "status",
                    "open",
                    bookingId = bookingId,
                    deviceId = smartDeviceId
                )
            } else {
                showProgressBar(true)
                AppServiceLocator.provide().session.clear()
                viewModel.loadTemperature(bookingId, smartDeviceId)
            }
        } else if (view == viewBinding.closeShadesButton) {
            //close
            if (device?.deviceType == "BLINDS_NO_STOP") {

                showProgressBar(true)
                Analytics.track(device?.deviceType!!, getString(R.string.nav_controls), "closed")

                viewModel.updateDeviceSetting(
                    "status",
                    "closed",
                    bookingId = bookingId,
                    deviceId = smartDeviceId
                )
                return
            }

            // Same as opening: the first tap marks closing (4) and sends "closed", and a tap while
            // closing is sent as a stop through loadTemperature.
            if (shadesStatus != 4) {
                shadesStatus = 4
                updateShadesUI()
                showProgressBar(true)
                Analytics.track(device?.deviceType!!, getString(R.string.nav_controls), "closed")

                viewModel.updateDeviceSetting(
                    "status",
                    "closed",
                    bookingId = bookingId,
                    deviceId = smartDeviceId
                )

            } else {
                showProgressBar(true)
                // stop
                viewModel.loadTemperature(bookingId, smartDeviceId)
            }
        } else if (view == viewBinding.btnColor) {
            // Needs bare hex digits. For example, "FF8800" parses to 0xFF8800, which the picker
            // receives as its starting colour.
            val colorHex = Integer.parseInt(currentColor, 16)
            val dialog = AmbilWarnaDialog(
                requireContext(),
                colorHex,
                object : AmbilWarnaDialog.OnAmbilWarnaListener {
                    override fun onOk(dialog: AmbilWarnaDialog, colorValue: Int) {
                        var color = Integer.toHexString(colorValue)
                        // pad to eight hex digits with leading zeros
                        val difference = 8 - color.length
                        if (difference >= 1) {
                            for (x in 1..difference) {
                                color = '0' + color
                            }
                        }
                        // After padding, substring(2) always drops exactly the alpha byte. For
                        // example, 0x00123456 gives "123456" from "00123456" rather than "3456"
                        // from the unpadded "123456".
                        currentColor = color.substring(2).uppercase(Locale.getDefault())
                        showProgressBar(true)
                        Analytics.track(device?.deviceType!!, getString(R.string.nav_controls), "color")

                        viewModel.updateDeviceSetting(
                            "color",
                            currentColor,
                            bookingId = bookingId,
                            deviceId = smartDeviceId
                        )
                        logger.error { "current color: $colorHex" }
                        logger.error { "new color: $color" }
                    }

                    override fun onCancel(dialog: AmbilWarnaDialog) {
                    }
                })
            dialog.show()
        } else if (view == viewBinding.btnStartProgram) {
            // A device with status "running" is paused through loadTemperature. Any other status
            // is started through loadMode.
            if (device?.deviceData?.status == "running") {
                showProgressBar(true)
                Analytics.track(device?.deviceType!!, getString(R.string.nav_controls), "pause")
                viewModel.loadTemperature(bookingId, smartDeviceId)
            } else {
                showProgressBar(true)
                Analytics.track(device?.deviceType!!, getString(R.string.nav_controls), "running")
                viewModel.loadMode(bookingId, smartDeviceId)
            }
        } else if (view == viewBinding.btnAction) {
            // Checks start, then stop, then wake_up, each with its own request. With none of them
            // supported, the tap does nothing.
            if (device?.deviceData?.supportedActions?.contains("start") == true) {
                showProgressBar(true)
                Analytics.track(device?.deviceType!!, getString(R.string.nav_controls), "start")
                viewModel.loadMode(bookingId, smartDeviceId)
            } else if (device?.deviceData?.supportedActions?.contains("stop") == true) {
                showProgressBar(true)
                Analytics.track(device?.deviceType!!, getString(R.string.nav_controls), "pause")
                viewModel.loadTemperature(bookingId, smartDeviceId)
            } else if (device?.deviceData?.supportedActions?.contains("wake_up") == true) {
                showProgressBar(true)
                Analytics.track(device?.deviceType!!, getString(R.string.nav_controls), "wake")
                viewModel.loadSchedule(bookingId, smartDeviceId)
            }
        }else if (view == viewBinding.airPurifierModeLayout) {
            val title = getString(R.string.controls_operating_mode)
            // The device value "dual_clean" appears in the dialog as "dual clean" and is mapped
            // back before sending. Picking the current mode sends nothing.
            var oldValue = device?.deviceData?.mode ?: ""
            if (oldValue == "dual_clean") {
                oldValue = "dual clean"
            }
            // The options are the device's own supportedModes, not airPurifierModeList.
            val optionList: ArrayList<String> = (device!!.deviceData as AirPurifierDeviceData).supportedModes as ArrayList<String>
            val dialog = OptionListDialog(object : ItemClickListener {
                override fun onItemClick(view: View?, objects: Any, position: Int) {
                    var param = objects as String
                    if (param == "dual clean") {
                        param = "dual_clean"
                    }

                    //check if new set value is the same as the previous value
                    if (param == device?.deviceData?.mode) {
                        return
                    }
                    showProgressBar(true)
                    Analytics.track(device?.deviceType ?: "Air Purifier", getString(R.string.nav_controls), "mode")
                    viewModel.updateDeviceSetting("mode", param, bookingId = bookingId, deviceId = smartDeviceId)
                }
            })

            /*
       * pass dialog title
       * pass dialog old value
       * pass option list arraylist<String>
       */
            val args = bundleOf(
                "BUNDLE_ARGS_DIALOG_TITLE" to title,
                "BUNDLE_ARGS_DIALOG_OLD_VALUE" to oldValue,
                "BUNDLE_ARGS_OPTION_LIST" to optionList,
            )

            dialog.arguments = args
            dialog.show(requireActivity().supportFragmentManager, "")
        } else if (view == viewBinding.airPurifierFanSpeedLayout) {
            // The numeric fspeed is shown in the dialog as its label. The pick is mapped back to
            // "0" to "3", and any other label is sent unchanged.
            var oldValue = device?.deviceData?.fspeed ?: ""
            oldValue = when (oldValue) {
                "0" -> "Auto"
                "1" -> "Low"
                "2" -> "Medium"
                "3" -> "High"
                else -> oldValue
            }
            val title = getString(R.string.controls_fan_speed)
            val optionList: ArrayList<String> = airPurifierFanSpeedList
            val dialog = OptionListDialog(object : ItemClickListener {
                override fun onItemClick(view: View?, objects: Any, position: Int) {
                    var selectedFanSpeed = objects as String
                    val modifiedValue = when (selectedFanSpeed) {
                        "Auto" -> "0"
                        "Low" -> "1"
                        "Medium" -> "2"
                        "High" -> "3"
                        else -> {
                            selectedFanSpeed
                        }
                    }
                    //check if new set value is the same as the previous value
                    if (modifiedValue == device?.deviceData?.fspeed) {
                        return
                    }
                    showProgressBar(true)
                    Analytics.track(device?.deviceType ?: "Air Purifier", getString(R.string.nav_controls), "fspeed")
                    viewModel.updateDeviceSetting(
                        "fspeed",
                        modifiedValue,
                        bookingId = bookingId,
                        deviceId = smartDeviceId
                    )
                }
            })
            val args = bundleOf(
                "BUNDLE_ARGS_DIALOG_TITLE" to title,
                "BUNDLE_ARGS_DIALOG_OLD_VALUE" to oldValue,
                "BUNDLE_ARGS_OPTION_LIST" to optionList,
            )
            dialog.arguments =
                args
            dialog.show(
                requireActivity().supportFragmentManager,
                ""
            )
        }
    }
}
