package com.jalletia.resi_smart_controls.ui.main.view

import android.widget.CompoundButton
import android.widget.TextView
import android.widget.ToggleButton
import app.device.AirconDeviceData
import app.device.SmartDevice
import app.events.EventType
import app.quality.QualityRange
import app.resources.IconRes
import app.resources.StringRes
import com.jalletia.residential.ControlDetailsHelper
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.ControlDetailsBinding

@AndroidEntryPoint
class ControlDetailsFragment : Hilt_ControlDetailsFragment() {

    private lateinit var viewBinding: ControlDetailsBinding

    private lateinit var modeList: Map<String,ToggleButton>

    private lateinit var fanSpeedList: Map<String,ToggleButton>

    private lateinit var qualityTextList: Map<String, Int>

    @JvmField var bookingId = 0L
    @JvmField var smartDeviceId = 0L

    private var shadesStatus = 0


    private fun onModeChanged(
        selectedData: Map.Entry<String, ToggleButton>,
        airconData: AirconDeviceData,
        smartDevice: SmartDevice,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // Changing isChecked from code also fires this listener; checking isPressed limits the
        // handling to real taps and avoids loops from the resets below.
        if (buttonView.isPressed) {
            // The buttons act as one radio group: clear every mode button, then keep only the
            // tapped one checked.
            for (button in modeList) {
                button.value.isChecked = false
            }
            selectedData.value.isChecked = true
            // A request goes out only when the choice differs from the device's current mode, so
            // re-tapping the active mode sends nothing.
            if (selectedData.key != airconData.mode) {
                showProgressBar(true)
                ControlDetailsHelper.showControlDetail(
                    this,
                    StringRes.nav_controls,
                    "getString(R.string.nav_controls)",
                    EventType.DEFAULT,
                    smartDevice.deviceType,
                    "mode"
                )
                viewModel.updateDeviceSetting(
                    "mode",
                    selectedData.key,
                    bookingId = bookingId,
                    smartDeviceId = smartDeviceId
                )
            } else {
                // A tap on a ToggleButton flips it off, so the active mode is forced back on to
                // keep one mode always selected.
                buttonView.isChecked = true
            }
        }
    }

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
            // Same rule as mode: only a new fan speed is sent, and re-tapping the current speed
            // just re-checks its button.
            if (selectedData.key != airconData.fspeed) {
                showProgressBar(true)
                ControlDetailsHelper.showControlDetail(
                    this,
                    StringRes.nav_controls,
                    "getString(R.string.nav_controls)",
                    EventType.DEFAULT,
                    smartDevice.deviceType,
                    "fspeed"
                )
                viewModel.updateDeviceSetting(
                    "fspeed",
                    selectedData.key,
                    bookingId = bookingId,
                    smartDeviceId = smartDeviceId
                )
            } else {
                buttonView.isChecked = true
            }
        }
    }

    private fun setQualityText(
        textView: TextView,
        value: Int,
        good: QualityRange?,
        moderate: QualityRange?,
        bad: QualityRange?,
        defaultText: String
    ) {
        // Determine quality string by value and ranges
        val quality = if (good != null && moderate != null && bad != null) {
            // The first matching range wins, so overlapping ranges resolve to the better label; a
            // value in none of the three becomes "Very Bad".
            when {
                good.contains(value) -> "Good"
                moderate.contains(value) -> "Moderate"
                bad.contains(value) -> "Bad"
                else -> "Very Bad"
            }
        } else defaultText // fallback if ranges are missing

        // Colour is looked up by the displayed text, so defaultText or any label missing from
        // qualityTextList keeps the current colour.
        textView.text = quality

        // Apply the colour for this quality, if one is mapped
        qualityTextList[quality]?.let { textView.setTextColor(it) }
    }




    // Shades status: 2 = opening, 4 = closing, 1 and 3 wait for a tap
    private fun updateShadesUI() {
        // Any other status, including the initial 0, leaves the shades controls untouched.
        when (shadesStatus) {
            1 -> {
                viewBinding.openShadesButton.setImageResource(IconRes.button_openshades_96x96_4x)
                viewBinding.shadesStatusText.text = getString(StringRes.controls_tap_to_open_close_shades)
                viewBinding.openShadesButton.isEnabled = true
                viewBinding.closeShadesButton.isEnabled = true
            }

            2 -> {
                // The tapped button stays enabled as a pause control; only the opposite direction
                // is disabled.
                viewBinding.openShadesButton.setImageResource(IconRes.button_pause_120x120_4x)
                viewBinding.shadesStatusText.text = getString(StringRes.controls_shades_opening)
                viewBinding.closeShadesButton.isEnabled = false
            }

            3 -> {
                viewBinding.closeShadesButton.setImageResource(IconRes.button_closeshades_96x96_4x)
                viewBinding.shadesStatusText.text = getString(StringRes.controls_tap_to_open_close_shades)
                viewBinding.openShadesButton.isEnabled = true
                viewBinding.closeShadesButton.isEnabled = true
            }

            4 -> {
                viewBinding.closeShadesButton.setImageResource(IconRes.button_pause_120x120_4x)
                viewBinding.shadesStatusText.text = getString(StringRes.controls_shades_closing)
                viewBinding.openShadesButton.isEnabled = false
            }
        }
    }

    /**
     * Every control shares the fragment as its click listener, so the click handler must tell them
     * apart.
     */
    override fun initListeners() {
        viewBinding.backButton.setOnClickListener(this)
        viewBinding.settingsButton.setOnClickListener(this)
        viewBinding.powerButton.setOnClickListener(this)
        viewBinding.temperatureDownButton.setOnClickListener(this)
        viewBinding.temperatureUpButton.setOnClickListener(this)
        viewBinding.swingButton.setOnClickListener(this)
        viewBinding.timerButton.setOnClickListener(this)
        viewBinding.openShadesButton.setOnClickListener(this)
        viewBinding.closeShadesButton.setOnClickListener(this)
        viewBinding.stopShadesButton.setOnClickListener(this)
        viewBinding.lightsButton.setOnClickListener(this)
        viewBinding.previousDeviceButton.setOnClickListener(this)
        viewBinding.nextDeviceButton.setOnClickListener(this)
        viewBinding.meterButton.setOnClickListener(this)
        viewBinding.refreshButton.setOnClickListener(this)
    }

}
