package com.jalletia.resi_smart_controls.ui.main.view

import android.view.View
import androidx.core.os.bundleOf
import ui.binding.ControlDetailsBinding
import colorpicker.ColorPickerDialog
import com.jalletia.residential.ControlDetailsHelper
import com.jalletia.resi_smart_controls.R
import dagger.hilt.android.AndroidEntryPoint
import di.AppServiceLocator
import ui.dialog.OptionListDialog
import java.util.ArrayList
import java.util.Locale
import listener.ItemClickListener
import model.AirPurifierDeviceData
import app.device.SmartDevice
import navigation.ViewBindings

// This file holds part of the ControlDetailsFragment class: the click handling for the
// control buttons, covering the shades, temperature zones, color, mode and fan speed.
// Members used here but declared elsewhere in the class:
//   private fun updateShadesUI()
//   val viewModel: ControlDetailsViewModel
@AndroidEntryPoint
class ControlDetailsFragment : Hilt_ControlDetailsFragment() {
    private lateinit var viewBinding: ControlDetailsBinding

    lateinit var currentColor: String
    var smartDeviceId = 0L
    var bookingId = 0L
    private var currentTemp = 0L
    private var maxAirconTemp = 0f
    private var minAirconTemp = 0f
    private lateinit var airPurifierFanSpeedList: ArrayList<String>
    private var shadesStatus = 0

    private var device: SmartDevice? = null
    private var currentFridgeTargetTemp = 0f
    private var currentFreezerTargetTemp = 0f

    override fun onClick(view: View?) {
        if (view == viewBinding.t) { //on and off
            var newStatus = "on"
            // Any status other than "off", including a null device, toggles to "off".
            if (device?.deviceData?.status == "off") {
                newStatus = "on"
            } else {
                newStatus = "off"
            }

            // Sensors return before any progress bar or request is shown. A lock toggles between
            // "unlocked" and "locked" instead of on and off.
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
            // The !! throws if the device or its type is null, after the progress bar is already
            // showing.
            ControlDetailsHelper.showControlDetail(this, R.string.nav_controls, "getString(R.string.nav_controls)", ViewBindings.instance, device?.deviceType!!, newStatus)

            viewModel.updateDeviceSetting(
                "status",
                newStatus,
                bookingId = bookingId,
                smartDeviceId = smartDeviceId
            )
        } else if (view == viewBinding.x) {
            // currentTemp is a whole number compared against float bounds. A tap at the maximum
            // returns before restartDebounce, so nothing changes.
            if (currentTemp == maxAirconTemp.toLong())
                return
            viewModel.restartDebounce()
            // This steps by one and clamps. For example, with a max of 30f, 29 becomes 30, which
            // greys out this button while the minus button is re-enabled.
            currentTemp = if (currentTemp < maxAirconTemp) currentTemp + 1 else maxAirconTemp.toLong()
            if (currentTemp == maxAirconTemp.toLong()) {
                viewBinding.x.isEnabled = false
                viewBinding.x.alpha = 0.5f
            } else {
                viewBinding.x.isEnabled = true
                viewBinding.x.alpha = 1.0f
            }
            viewBinding.w.isEnabled = true
            viewBinding.w.alpha = 1.0f

            viewBinding.h0.text = getString(R.string.controls_temp_format, currentTemp)
        } else if (view == viewBinding.w) {
            // This mirrors the plus button: a tap at the minimum is ignored, otherwise the value
            // goes down one step and the plus button is re-enabled.
            if (currentTemp == minAirconTemp.toLong())
                return
            viewModel.restartDebounce()
            currentTemp = if (currentTemp > minAirconTemp) currentTemp - 1 else minAirconTemp.toLong()
            if (currentTemp == minAirconTemp.toLong()) {
                viewBinding.w.isEnabled = false
                viewBinding.w.alpha = 0.5f
            } else {
                viewBinding.w.isEnabled = true
                viewBinding.w.alpha = 1.0f
            }
            viewBinding.x.isEnabled = true
            viewBinding.x.alpha = 1.0f

            viewBinding.h0.text = getString(R.string.controls_temp_format, currentTemp)
        } else if (view == viewBinding.r) {
            // forEach is inline, so the return inside it leaves onClick itself, not just this
            // entry. Only entries named "FRIDGE" are stepped, and a null or empty list does
            // nothing.
            device?.deviceData?.temperatures?.forEach {
                if (it.locationName == "FRIDGE") {
                    // A tap at the upper bound returns before restartDebounce, so the debounce is
                    // not restarted and the text is not redrawn.
                    if (currentFridgeTargetTemp == it.maxTemperature) {
                        return
                    }
                    currentFridgeTargetTemp = if (currentFridgeTargetTemp < it.maxTemperature) {
                        currentFridgeTargetTemp + 1f
                    } else {
                        it.maxTemperature
                    }

                    if (currentFridgeTargetTemp == it.maxTemperature) {
                        viewBinding.r.isEnabled = false
                        viewBinding.r.alpha = 0.5f
                    } else {
                        viewBinding.r.isEnabled = true
                        viewBinding.r.alpha = 1.0f
                    }
                    viewBinding.q.isEnabled = true
                    viewBinding.q.alpha = 1.0f
                    viewModel.restartDebounce()
                    viewBinding.Y.text =
                        getString(R.string.controls_refrigerator_temp_format, currentFridgeTargetTemp)
                }
            }
        } else if (view == viewBinding.q) {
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
                        viewBinding.q.isEnabled = false
                        viewBinding.q.alpha = 0.5f
                    } else {
                        viewBinding.q.isEnabled = true
                        viewBinding.q.alpha = 1.0f
                    }
                    viewBinding.r.isEnabled = true
                    viewBinding.r.alpha = 1.0f
                    viewModel.restartDebounce()
                    viewBinding.Y.text =
                        getString(R.string.controls_refrigerator_temp_format, currentFridgeTargetTemp)
                }
            }
        } else if (view == viewBinding.p) {
            // These are the same rules as the fridge steps, applied to the "FREEZER" entry with
            // its own bounds. The return again leaves onClick.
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
                        viewBinding.p.isEnabled = false
                        viewBinding.p.alpha = 0.5f
                    } else {
                        viewBinding.p.isEnabled = true
                        viewBinding.p.alpha = 1.0f
                    }
                    viewBinding.o.isEnabled = true
                    viewBinding.o.alpha = 1.0f
                    viewModel.restartDebounce()
                    viewBinding.X.text =
                        getString(R.string.controls_refrigerator_temp_format, currentFreezerTargetTemp)
                }
            }
        } else if (view == viewBinding.o) {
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
                        viewBinding.o.isEnabled = false
                        viewBinding.o.alpha = 0.5f
                    } else {
                        viewBinding.o.isEnabled = true
                        viewBinding.o.alpha = 1.0f
                    }
                    viewBinding.p.isEnabled = true
                    viewBinding.p.alpha = 1.0f
                    viewModel.restartDebounce()
                    viewBinding.X.text =
                        getString(R.string.controls_refrigerator_temp_format, currentFreezerTargetTemp)
                }
            }
        } else if (view == viewBinding.s) {
            // deviceEvents is passed as it stands, so the history screen receives null when there
            // is no device.
            val bundle =
                bundleOf("BUNDLE_ARGS_SMART_DEVICE_HISTORY" to device?.deviceEvents)
            ViewBindings.getNavController(this)
                .navigate(R.id.dest_device_history, bundle, null)
        } else if (view == viewBinding.u) {
            //open
            if (device?.deviceType == "BLINDS_NO_STOP") {
                // For BLINDS_NO_STOP, "open" is always sent and the handler returns without
                // touching shadesStatus or the shades UI.
                showProgressBar(true)
                ControlDetailsHelper.showControlDetail(this, R.string.nav_controls, "getString(R.string.nav_controls)", ViewBindings.instance, device?.deviceType!!, "open")

                viewModel.updateDeviceSetting(
                    "status",
                    "open",
                    bookingId = bookingId,
                    smartDeviceId = smartDeviceId
                )
                return
            }
            // Here 2 marks open and 4 marks closed. The state and the shades UI change before the
            // request goes out.
            if (shadesStatus != 2) {
                shadesStatus = 2
                updateShadesUI()
                showProgressBar(true)
                ControlDetailsHelper.showControlDetail(this, R.string.nav_controls, "getString(R.string.nav_controls)", ViewBindings.instance, device?.deviceType!!, "open")

                viewModel.updateDeviceSetting(
                    "status",
                    "open",
                    bookingId = bookingId,
                    smartDeviceId = smartDeviceId
                )
            } else {
                // A repeat tap while already open sends no status update. Instead it clears the
                // session and calls loadTemperature.
                showProgressBar(true)
                AppServiceLocator.provide().session.clear()
                viewModel.loadTemperature(bookingId, smartDeviceId)
            }
        } else if (view == viewBinding.f) {
            //close
            if (device?.deviceType == "BLINDS_NO_STOP") {

                // As with open, BLINDS_NO_STOP always sends "closed" and leaves shadesStatus
                // unchanged.
                showProgressBar(true)
                ControlDetailsHelper.showControlDetail(this, R.string.nav_controls, "getString(R.string.nav_controls)", ViewBindings.instance, device?.deviceType!!, "closed")

                viewModel.updateDeviceSetting(
                    "status",
                    "closed",
                    bookingId = bookingId,
                    smartDeviceId = smartDeviceId
                )
                return
            }

            if (shadesStatus != 4) {
                shadesStatus = 4
                updateShadesUI()
                showProgressBar(true)
                ControlDetailsHelper.showControlDetail(this, R.string.nav_controls, "getString(R.string.nav_controls)", ViewBindings.instance, device?.deviceType!!, "closed")

                viewModel.updateDeviceSetting(
                    "status",
                    "closed",
                    bookingId = bookingId,
                    smartDeviceId = smartDeviceId
                )

            } else {
                // A repeat tap while already closed only calls loadTemperature, without clearing
                // the session.
                showProgressBar(true)
                // stop
                viewModel.loadTemperature(bookingId, smartDeviceId)
            }
        } else if (view == viewBinding.g) {
            // currentColor holds hex digits without an alpha byte. parseInt throws
            // NumberFormatException on non-hex text, and the lateinit throws if it was never set.
            val colorHex = Integer.parseInt(currentColor, 16)
            val dialog = ColorPickerDialog(
                context,
                colorHex,
                object : ColorPickerDialog.ColorPickerListener {
                    override fun onColorSelected(dialog: ColorPickerDialog, colorValue: Int) {
                        // toHexString drops leading zeros, so the string can be shorter than eight
                        // digits before padding.
                        var color = Integer.toHexString(colorValue)
                        // pad to eight hex digits with an opaque alpha
                        val difference = 8 - color.length
                        if (difference >= 1) {
                            for (x in 1..difference) {
                                color = 'F' + color
                            }
                        }
                        // Dropping the first two digits removes the alpha byte. For example,
                        // 0xFF00A0FF gives "ff00a0ff", and "00A0FF" is stored and sent.
                        currentColor = color.substring(2).uppercase(Locale.getDefault())
                        showProgressBar(true)
                        ControlDetailsHelper.showControlDetail(this@ControlDetailsFragment, R.string.nav_controls, "getString(R.string.nav_controls)", ViewBindings.instance, device?.deviceType!!, "color")

                        viewModel.updateDeviceSetting(
                            "color",
                            currentColor,
                            bookingId = bookingId,
                            smartDeviceId = smartDeviceId
                        )
                        // This logs the starting value as a decimal Int, not as the hex string.
                        logger.e { "current color: $colorHex" }
                        logger.e { "new color: $color" }
                    }

                    override fun onCancel(dialog: ColorPickerDialog) {
                    }
                })
            dialog.dialog.show()
        } else if (view == viewBinding.c) {
            // When the status is "running", "pause" is shown and loadTemperature is called. Any
            // other status, null included, shows "running" and calls loadMode.
            if (device?.deviceData?.status == "running") {
                showProgressBar(true)
                ControlDetailsHelper.showControlDetail(this, R.string.nav_controls, "getString(R.string.nav_controls)", ViewBindings.instance, device?.deviceType!!, "pause")
                viewModel.loadTemperature(bookingId, smartDeviceId)
            } else {
                showProgressBar(true)
                ControlDetailsHelper.showControlDetail(this, R.string.nav_controls, "getString(R.string.nav_controls)", ViewBindings.instance, device?.deviceType!!, "running")
                viewModel.loadMode(bookingId, smartDeviceId)
            }
        } else if (view == viewBinding.v) {
            // Actions are checked in the order start, stop, wake_up, and only the first match
            // runs. With none of them present, no progress bar is shown and nothing is sent.
            if (device?.deviceData?.supportedActions?.contains("start") == true) {
                showProgressBar(true)
                ControlDetailsHelper.showControlDetail(this, R.string.nav_controls, "getString(R.string.nav_controls)", ViewBindings.instance, device?.deviceType!!, "start")
                viewModel.loadMode(bookingId, smartDeviceId)
            } else if (device?.deviceData?.supportedActions?.contains("stop") == true) {
                showProgressBar(true)
                ControlDetailsHelper.showControlDetail(this, R.string.nav_controls, "getString(R.string.nav_controls)", ViewBindings.instance, device?.deviceType!!, "pause")
                viewModel.loadTemperature(bookingId, smartDeviceId)
            } else if (device?.deviceData?.supportedActions?.contains("wake_up") == true) {
                showProgressBar(true)
                ControlDetailsHelper.showControlDetail(this, R.string.nav_controls, "getString(R.string.nav_controls)", ViewBindings.instance, device?.deviceType!!, "wake")
                viewModel.loadSchedule(bookingId, smartDeviceId)
            }
        }else if (view == viewBinding.e) {
            val title = getString(R.string.controls_operating_mode)
            // The stored value "dual_clean" appears in the dialog as "dual clean". The selection
            // is mapped back before it is compared or sent.
            var oldValue = device?.deviceData?.mode ?: ""
            if (oldValue == "dual_clean") {
                oldValue = "dual clean"
            }
            // The !! throws on a null device. The casts throw if deviceData is not
            // AirPurifierDeviceData or supportedModes is not an ArrayList.
            val optionList: ArrayList<String> = (device!!.deviceData as AirPurifierDeviceData).supportedModes as ArrayList<String>
            val dialog = OptionListDialog(object : ItemClickListener {
                override fun onItemClick(view: View?, objects: Any, position: Int) {
                    var param = objects as String
                    if (param == "dual clean") {
                        param = "dual_clean"
                    }

                    //check if new set value is the same as the previous value
                    if (param == device?.deviceData?.mode) {
                        // Picking the mode already in deviceData sends nothing.
                        return
                    }
                    showProgressBar(true)
                    // The type falls back to "Air Purifier", so unlike the other handlers a null
                    // type does not throw here.
                    ControlDetailsHelper.showControlDetail(this@ControlDetailsFragment, R.string.nav_controls, "getString(R.string.nav_controls)", ViewBindings.instance, device?.deviceType ?: "Air Purifier", "mode")
                    viewModel.updateDeviceSetting("mode", param, bookingId = bookingId, smartDeviceId = smartDeviceId)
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
            // Both option dialogs are shown on the activity's fragment manager, not this
            // fragment's child manager, with an empty tag.
            dialog.show(requireActivity().supportFragmentManager, "")
        } else if (view == viewBinding.d) {
            // The fspeed codes "0" to "3" map to Auto, Low, Medium and High for display, and back
            // again on selection. Any other value passes through unchanged both ways.
            var oldValue = device?.deviceData?.fspeed ?: ""
            oldValue = when (oldValue) {
                "0" -> "Auto"
                "1" -> "Low"
                "2" -> "Medium"
                "3" -> "High"
                else -> oldValue
            }
            val title = getString(R.string.controls_fan_speed)
            // airPurifierFanSpeedList is lateinit and must be set before this tap, or the access
            // throws.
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
                        // A selection equal to the current code, for example "Medium" when fspeed
                        // is "2", sends nothing.
                        return
                    }
                    showProgressBar(true)
                    ControlDetailsHelper.showControlDetail(this@ControlDetailsFragment, R.string.nav_controls, "getString(R.string.nav_controls)", ViewBindings.instance, device?.deviceType ?: "Air Purifier", "fspeed")
                    viewModel.updateDeviceSetting(
                        "fspeed",
                        modifiedValue,
                        bookingId = bookingId,
                        smartDeviceId = smartDeviceId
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
