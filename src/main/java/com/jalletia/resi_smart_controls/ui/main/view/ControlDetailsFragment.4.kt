package com.jalletia.resi_smart_controls.ui.main.view

import android.graphics.Color
import android.widget.ToggleButton
import app.AppServiceLocator
import ui.binding.ControlDetailsBinding
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalletia.resi_common.utils.Status
import com.jalletia.residential.ControlDetailsHelper
import dagger.hilt.android.AndroidEntryPoint
import app.device.AirconDeviceData
import app.device.SmartDevice
import resources.R
import app.permissions.PagedResult

@AndroidEntryPoint
class ControlDetailsFragment : Hilt_ControlDetailsFragment() {

    private var device: SmartDevice? = null
    private var modeList: Map<String, ToggleButton>? = null
    private var fanSpeedList: Map<String, ToggleButton>? = null
    private var airPurifierModeList: ArrayList<String>? = null
    private var airPurifierFanSpeedList: ArrayList<String>? = null
    private var qualityTextList: Map<String, Int>? = null
    /**
     * Targets are compared with exact float equality against each compartment's current target.
     */
    private var currentFreezerTargetTemp: Float = 0f
    private var currentFridgeTargetTemp: Float = 0f
    /**
     * Number of status rechecks since the last LG_THINQ action; commandStatusView stops comparing
     * at 3.
     */
    private var refreshCount = 0
    private var shadesStatus = 0
    private lateinit var viewBinding: ControlDetailsBinding

    var smartDeviceId: Long = 0
    var bookingId: Long = 0

    private var currentTemp: Long = 0

    override fun initObservers() {
        arguments?.let {
            // A missing argument leaves the id at 0.
            bookingId = it.getLong("BUNDLE_ARGS_BOOKING_ID", 0L)
            smartDeviceId = it.getLong("BUNDLE_ARGS_SMART_DEVICE_ID", 0L)
        }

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
        // Fan speed keys are the strings "0" to "3", not numbers.
        fanSpeedList = mapOf(
            "0" to viewBinding.btnFanSpeed0,
            "1" to viewBinding.btnFanSpeed1,
            "2" to viewBinding.btnFanSpeed2,
            "3" to viewBinding.btnFanSpeed3
        )
        qualityTextList = mapOf(
            "Good" to Color.parseColor("#698FFF"),
            "Moderate" to Color.parseColor("#679B67"),
            "Bad" to Color.parseColor("#F5B743"),
            "Very Bad" to Color.parseColor("#EE7898")
        )

        viewModel.detailsResultView.observe(this) { f ->
            showProgressBar(false)
            when (f.status) {
                Status.SUCCESS -> {
                    // A success result is expected to carry a PagedResult; null data throws.
                    val obj = (f.data!! as PagedResult).entity

                    initDevice(obj as SmartDevice)

                    // LG_THINQ devices get a command with no payload right after loading. The bar
                    // is shown again because the command result observer hides it.
                    if(obj.vendor == "LG_THINQ"){
                        showProgressBar(true)
                        viewModel.sendCommandWithoutPayload(bookingId, smartDeviceId)
                    }
                }
                else -> showErrorMessage(f.code, message = f.message!!)
            }
        }

        viewModel.timerStatusView.observe(this) { f ->
            if (f.canUpdate) {
                showProgressBar(true)
                when (device?.deviceType) {
                    "AIRCON" -> {
                        ControlDetailsHelper.showControlDetail(
                            this,
                            R.string.nav_controls,
                            "getString(R.string.nav_controls)",
                            ae.i_2.c0_3,
                            device?.deviceType ?: "Aircon",
                            "temperature"
                        )
                        // Sends the last temperature held in currentTemp.
                        viewModel.updateDeviceSetting(
                            "temperature",
                            temp = currentTemp,
                            bookingId = bookingId,
                            smartDeviceId = smartDeviceId
                        )
                    }
                    "REFRIGERATOR" -> {
                        ControlDetailsHelper.showControlDetail(
                            this,
                            R.string.nav_controls,
                            "getString(R.string.nav_controls)",
                            ae.i_2.c0_3,
                            device?.deviceType ?: "Refrigerator",
                            "temperatures"
                        )
                        // Only the first compartment whose target differs is sent
                        for (temp in device?.deviceData?.temperatures.orEmpty()) {
                            // Compartments other than FRIDGE and FREEZER stay true and are never
                            // sent.
                            var isSet = true
                            if (temp.locationName == "FRIDGE") {
                                if (temp.targetTemperature == currentFridgeTargetTemp) {
                                    isSet = true
                                } else {
                                    // Writes the new target into the held device's own list before
                                    // sending, so the next timer tick compares against it and does
                                    // not resend the same value.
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
                                    temperature = temp,
                                    bookingId = bookingId,
                                    smartDeviceId = smartDeviceId
                                )
                                break
                            }
                        }
                    }
                }
            }
        }

        viewModel.expiryStatusView.observe(this) { f ->
            if (f.canUpdate) {
                showProgressBar(true)
                // Re-sends the payload-free command whenever the expiry status allows an update.
                viewModel.sendCommandWithoutPayload(bookingId, smartDeviceId)
            }
        }

        viewModel.commandResultView.observe(this) { f ->
            showProgressBar(false)
            when (f.second.status) {
                Status.SUCCESS -> {
                    val obj = (f.second.data!! as PagedResult).entity as SmartDevice

                    when (obj.deviceType) {
                        "BLINDS" -> {
                            // While canUpdate is false, blinds results are drawn 10 s later. When
                            // it is true, the result is drawn now and the flag is cleared, so the
                            // next result waits again.
                            if(!viewModel.canUpdate){
                                AppServiceLocator.getInstance().delayedHandler.postDelayed({
                                    initDevice(obj)
                                }, 10000L)
                            }else{
                                initDevice(obj)
                                viewModel.canUpdate = false
                            }
                        }
                        else -> {
                            if(obj.vendor == "LG_THINQ"){
                                // Each new LG_THINQ command starts a fresh recheck budget for
                                // commandStatusView.
                                refreshCount = 0
                                var updateUI = false
                                // "data" holds the sent action as JSON text, not a nested object,
                                // so it is parsed a second time.
                                val jsonString = (f.first as JsonObject)["data"].asString
                                val jsonActionData = Gson().fromJson(jsonString, JsonObject::class.java)
                                // Runs before any deviceData read below, so the comparisons see
                                // its result.
                                obj.updateDataObj()

                                logger.e { jsonActionData.toString() }

                                // Only the first key of the action payload is compared; other keys
                                // are ignored. An empty payload object makes toList()[0] throw.
                                when(jsonActionData.keySet().toList()[0]){
                                    "temperature" ->{
                                        logger.e { "checking temperature" }
                                        val jsonVal = jsonActionData["temperature"].asLong
                                        // A "temperature" key assumes aircon data; any other
                                        // deviceData type throws ClassCastException here.
                                        val compareVal = (obj.deviceData as AirconDeviceData).temperature

                                        if(jsonVal != compareVal){
                                            logger.e { "temperature: $jsonVal != $compareVal" }
                                            updateUI = true
                                        }
                                    }
                                    "mode" ->{
                                        logger.e { "checking mode" }
                                        val jsonVal = jsonActionData["mode"].asString
                                        val compareVal = obj.deviceData.mode

                                        if(jsonVal != compareVal){
                                            logger.e { "mode: $jsonVal != $compareVal" }
                                            updateUI = true
                                        }
                                    }
                                    "fspeed" ->{
                                        logger.e { "checking fspeed" }
                                        val jsonVal = jsonActionData["fspeed"].asString
                                        val compareVal = obj.deviceData.fspeed

                                        if(jsonVal != compareVal){
                                            logger.e { "fspeed: $jsonVal != $compareVal" }
                                            updateUI = true
                                        }
                                    }
                                    "temperatures" -> {
                                        logger.e { "checking temperatures" }
                                        val jsonVal = (jsonActionData["temperatures"].asJsonArray[0] as JsonObject)["targetTemperature"].asFloat
                                        // Only the first compartment is compared. With no
                                        // temperature list the device side reads 0f, so a sent
                                        // target of 0.0 counts as applied and no refresh is
                                        // scheduled.
                                        val compareVal = obj.deviceData.temperatures?.get(0)?.targetTemperature ?: 0f

                                        if(jsonVal != compareVal){
                                            logger.e { "temperatures: $jsonVal != $compareVal" }
                                            updateUI = true
                                        }
                                    }
                                    "status" ->{
                                        logger.e { "checking status" }
                                        val jsonVal = jsonActionData["status"].asString
                                        val compareVal = obj.deviceData.status

                                        if(jsonVal != compareVal){
                                            logger.e { "status: $jsonVal != $compareVal" }
                                            updateUI = true
                                        }
                                    }
                                    else -> Unit
                                }

                                // A mismatch means the device has not applied the change yet: ask
                                // again after 5 s instead of showing stale values.
                                if(updateUI){
                                    showProgressBar(true)
                                    AppServiceLocator.getInstance().delayedHandler.postDelayed({
                                        viewModel.refreshDeviceStatus(f.first as JsonObject, bookingId, smartDeviceId)
                                    }, 5000L)
                                }else{
                                    initDevice(obj)
                                }

                                // Skips the generic initDevice below, which would otherwise redraw
                                // with unconfirmed data.
                                return@observe

                            }

                            initDevice(obj)
                        }
                    }
                }
                else -> showErrorMessage(f.second.code, message = f.second.message!!)
            }
        }

        viewModel.commandStatusView.observe(this) { f ->
            showProgressBar(false)
            when (f.second.status) {
                Status.SUCCESS -> {
                    val obj = (f.second.data!! as PagedResult).entity as SmartDevice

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

                    // The counter goes up before the comparison, so it reads 1, 2, 3 over three
                    // rechecks; the next status result, seen with 3, is rendered as is.
                    refreshCount++

                    when(jsonActionData.keySet().toList()[0]){
                        "temperature" -> {
                            logger.e { "checking temperature" }
                            val jsonVal = jsonActionData["temperature"].asLong
                            val compareVal = (obj.deviceData as AirconDeviceData).temperature

                            if(jsonVal != compareVal){
                                logger.e { "temperature: $jsonVal != $compareVal" }
                                updateUI = true
                            }
                        }
                        "temperatures" -> {
                            logger.e { "checking temperatures" }
                            val jsonVal = (jsonActionData["temperatures"].asJsonArray[0] as JsonObject)["targetTemperature"].asFloat
                            val compareVal = obj.deviceData.temperatures?.get(0)?.targetTemperature ?: 0f

                            if(jsonVal != compareVal){
                                logger.e { "temperatures: $jsonVal != $compareVal" }
                                updateUI = true
                            }
                        }
                        "mode" ->{
                            logger.e { "checking mode" }
                            val jsonVal = jsonActionData["mode"].asString
                            val compareVal = obj.deviceData.mode

                            if(jsonVal != compareVal){
                                logger.e { "mode: $jsonVal != $compareVal" }
                                updateUI = true
                            }
                        }
                        "fspeed" ->{
                            logger.e { "checking fspeed" }
                            val jsonVal = jsonActionData["fspeed"].asString
                            val compareVal = obj.deviceData.fspeed

                            if(jsonVal != compareVal){
                                logger.e { "fspeed: $jsonVal != $compareVal" }
                                updateUI = true
                            }
                        }
                        "status" ->{
                            logger.e { "checking status" }
                            val jsonVal = jsonActionData["status"].asString
                            val compareVal = obj.deviceData.status

                            if(jsonVal != compareVal){
                                logger.e { "status: $jsonVal != $compareVal" }
                                updateUI = true
                            }
                        }
                        else -> Unit
                    }

                    // A pending start, stop or wake_up action forces another refresh whenever the
                    // device lists it as supported, whatever the state. For these actions only the
                    // refreshCount limit ends the polling.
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
                            viewModel.refreshDeviceStatus(f.first as JsonObject, bookingId, smartDeviceId)
                        }, 5000L)
                    } else {
                        initDevice(obj)
                    }

                    return@observe
                }
                else -> showErrorMessage(f.second.code, message = f.second.message!!)
            }
        }

        viewModel.canUpdateState.observe(this) { canUpdate ->
            if (canUpdate) {
                showProgressBar(true)
                // Any canUpdate signal reloads the full details, which goes through
                // detailsResultView again.
                viewModel.loadDetails(bookingId, smartDeviceId)
            }
        }

        viewModel.modeResultView.observe(this) { f ->
            when (f.status) {
                Status.SUCCESS -> {
                    val obj = (f.data!! as PagedResult).entity as SmartDevice

                    if (device?.deviceType == "BLINDS" || device?.deviceType == "BLINDS_NO_STOP") {

                        if (obj.vendor == "LG_THINQ") {
                            obj.updateDataObj()
                            refreshCount = 0
                            val supported = obj.deviceData.supportedActions?.contains("start") == true

                            val actionObject = JsonObject().apply {
                                // The value is the string "true"; the status check only tests that
                                // the key is present.
                                addProperty("start", "true")
                            }

                            // Same shape as a sent command, {"id": <smartDeviceId>, "data":
                            // "{\"start\":\"true\"}"}, so the status check reads "data" as a
                            // string and finds the "start" key.
                            val sendObject = JsonObject().apply {
                                addProperty("id", smartDeviceId)
                                addProperty("data", Gson().toJson(actionObject))
                            }

                            // Without start support the status check would never force a refresh,
                            // so the result is drawn at once.
                            if(supported){
                                showProgressBar(true)
                                AppServiceLocator.getInstance().delayedHandler.postDelayed({
                                    viewModel.refreshDeviceStatus(sendObject, bookingId, smartDeviceId)
                                }, 5000L)
                            }else{
                                showProgressBar(false)
                                initDevice(obj)
                            }
                        } else {
                            // Non-LG blinds only hide the progress bar; the view is not redrawn
                            // from this result.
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

        viewModel.temperatureResultView.observe(this) { f ->
            when (f.status) {
                Status.SUCCESS -> {
                    val obj = (f.data!! as PagedResult).entity as SmartDevice

                    if (device?.deviceType == "BLINDS" || device?.deviceType == "BLINDS_NO_STOP") {
                        showProgressBar(false)
                        // Only 2 and 4 step down, to 1 and 3; any other status is left as is
                        // before the shades redraw.
                        when(shadesStatus){
                            2 -> shadesStatus = 1
                            4 -> shadesStatus = 3
                        }
                        updateShadesUI()
                    } else {
                        if (obj.vendor == "LG_THINQ") {
                            obj.updateDataObj()
                            refreshCount = 0
                            // Mirrors the start flow for non-blinds devices, with a "stop" action.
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
                                    viewModel.refreshDeviceStatus(sendObject, bookingId, smartDeviceId)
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

        viewModel.scheduleResultView.observe(this) { f ->
            when (f.status) {
                Status.SUCCESS -> {
                    val obj = (f.data!! as PagedResult).entity as SmartDevice
                    if (obj.vendor == "LG_THINQ") {
                        obj.updateDataObj()
                        refreshCount = 0
                        // Same flow as start and stop, with a "wake_up" action. Non-LG results
                        // only hide the progress bar.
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
                                viewModel.refreshDeviceStatus(sendObject, bookingId, smartDeviceId)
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

        // The first load starts only after every observer is registered, so its result reaches
        // detailsResultView.
        showProgressBar(true)
        viewModel.loadDetails(bookingId, smartDeviceId)
    }

}
