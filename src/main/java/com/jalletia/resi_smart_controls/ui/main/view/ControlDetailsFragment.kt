package com.jalletia.resi_smart_controls.ui.main.view

import android.widget.ToggleButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import ui.binding.ControlDetailsBinding
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.device.SmartDevice
import javax.inject.Inject
import app.permissions.SessionStore

@AndroidEntryPoint
class ControlDetailsFragment : Fragment() {

    /**
     * Scoped to this fragment and created lazily on first access.
     */
    private val viewModel: ControlDetailsViewModel by viewModels()

    private var device: SmartDevice? = null

    private var minAirconTemp = 16f
    private var maxAirconTemp = 30f
    private var airPurifierModeList: java.util.ArrayList<String>? = null
    private var airPurifierFanSpeedList: java.util.ArrayList<String>? = null

    /**
     * Must be assigned before either enable function runs; reading a lateinit property earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ControlDetailsBinding

    private var isAirconControlsEnabled: Boolean = false

    private var modeList: Map<String, ToggleButton>? = null
    private var fanSpeedList: Map<String, ToggleButton>? = null
    private var qualityTextList: Map<String, Int>? = null
    private var currentTemp = 25L
    private var currentFridgeTargetTemp = -6f
    private var currentFreezerTargetTemp = 1f

    private var shadesStatus: Int = 0
    private var currentColor: String = "000000"
    private var refreshCount: Int = 0

    /**
     * Hilt fills this in when the fragment attaches, so it is not usable from the constructor.
     */
    @Inject
    lateinit var sessionStore: SessionStore

    /**
     * Exposed as plain fields without getters or setters so Java code can assign them directly;
     * both stay 0 until set.
     */
    @JvmField
    var smartDeviceId: Long = 0L
    @JvmField
    var bookingId : Long = 0L

    /**
     * Records the state in isAirconControlsEnabled, then applies it to every aircon mode,
     * fan-speed, timer and swing button at once.
     */
    private fun enableAirconControls(enable: Boolean) {
        isAirconControlsEnabled = enable
        viewBinding.airconTempDownButton.isEnabled = enable
        viewBinding.airconTempUpButton.isEnabled = enable
        viewBinding.airconModeFanButton.isEnabled = enable
        viewBinding.airconModeCoolButton.isEnabled = enable
        viewBinding.airconModeDryButton.isEnabled = enable

        viewBinding.airconFanSpeedAutoButton.isEnabled = enable
        viewBinding.airconFanSpeedLowButton.isEnabled = enable
        viewBinding.airconFanSpeedMediumButton.isEnabled = enable
        viewBinding.airconFanSpeedHighButton.isEnabled = enable
        viewBinding.airconTimerButton.isEnabled = enable
        viewBinding.airconSwingButton.isEnabled = enable

        viewBinding.airconFanSpeedAutoButton.isEnabled = enable
        viewBinding.airconFanSpeedLowButton.isEnabled = enable
        viewBinding.airconFanSpeedMediumButton.isEnabled = enable
        viewBinding.airconFanSpeedHighButton.isEnabled = enable
        viewBinding.airconTimerButton.isEnabled = enable
        viewBinding.airconSwingButton.isEnabled = enable

        // Dim the controls panel while the controls are disabled
        if (enable) viewBinding.airconControlsLayout.alpha = 1f
        else {
            viewBinding.airconControlsLayout.alpha = 0.5f
        }
    }

    /**
     * Fridge and freezer buttons are switched as one group, and both layouts drop to half opacity
     * when disabled, matching the aircon panel.
     */
    private fun enableTemperatureControls(enable: Boolean) {
        isAirconControlsEnabled = enable
        viewBinding.fridgeTempDownButton.isEnabled = enable
        viewBinding.fridgeTempUpButton.isEnabled = enable
        viewBinding.freezerTempDownButton.isEnabled = enable
        viewBinding.freezerTempUpButton.isEnabled = enable

        if (enable){
            viewBinding.fridgeTempLayout.alpha = 1f
            viewBinding.freezerTempLayout.alpha = 1f
        } else {
            viewBinding.fridgeTempLayout.alpha = 0.5f
            viewBinding.freezerTempLayout.alpha = 0.5f
        }

    }

}
