/*
 * Checks how a SmartDevice built from backend JSON turns its "data" string into typed deviceData.
 * fromBackend parses the outer device with Gson and then calls updateDataObj, which reads the
 * embedded state; every test depends on that call. The tests cover the deviceType-to-class and
 * icon table, where individual data keys end up, and a Parcel round trip through DeviceGroup that
 * must keep changes made after parsing.
 */
package app.device

import android.os.Parcel
import com.google.gson.Gson
import com.jalletia.parkplace.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric supplies the R resources and a working Parcel.
 */
@RunWith(RobolectricTestRunner::class)
class SmartDeviceTest {

    /** A device as the backend sends it: the state is JSON text inside "data". */
    private fun fromBackend(type: String, data: String?) = Gson().fromJson(
        """{"id":7,"deviceId":"d-7","vendor":"LG_THINQ","deviceType":"$type","name":"Kitchen",
           "data":${Gson().toJson(data)},"supportsRoutines":true}""", SmartDevice::class.java
    ).apply { updateDataObj() }

    @Test
    fun eachDeviceTypeMapsToItsDeviceClassAndIcon() {
        // Some types share a class and icon, e.g. WATER_HEATER uses SwitchDevice and MOTION_SENSOR
        // uses SmokeDetector; SPRINKLER falls back to the base Device with the generic icon.
        val table = listOf(
            Triple("SWITCH", SwitchDevice::class.java, R.drawable.icon_switchdevice_32x32_4x),
            Triple("WATER_HEATER", SwitchDevice::class.java, R.drawable.icon_switchdevice_32x32_4x),
            Triple("DIMMER_SWITCH", DimmableLight::class.java, R.drawable.icon_light_32x32_4x),
            Triple("COLOR_CONTROL", ColorLight::class.java, R.drawable.icon_light_32x32_4x),
            Triple("LOCK", DoorLockDevice::class.java, R.drawable.icon_doorlock_32x32_4x),
            Triple("BLINDS", Shades::class.java, R.drawable.icon_shades_32x32_4x),
            Triple("BLINDS_NO_STOP", Shades::class.java, R.drawable.icon_shades_32x32_4x),
            Triple("SMOKE_SENSOR", SmokeDetector::class.java, R.drawable.icon_smokedetector_32x32_4x),
            Triple("MOTION_SENSOR", SmokeDetector::class.java, R.drawable.icon_smokedetector_32x32_4x),
            Triple("AIRCON", AirconDeviceData::class.java, R.drawable.icon_aircon_32x32_4x),
            Triple("AIR_PURIFIER", AirPurifierDeviceData::class.java, R.drawable.icon_air_purifier_32x32_4x),
            Triple("REFRIGERATOR", FridgeDevice::class.java, R.drawable.icon_fridge_32x32_4x),
            Triple("OVEN", OvenDevice::class.java, R.drawable.icon_oven_32x32_4x),
            Triple("STEAM_OVEN", SteamOven::class.java, R.drawable.icon_steam_oven_32x32_4x),
            Triple("MICROWAVE_OVEN", MicrowaveDevice::class.java, R.drawable.icon_microwave_oven_32x20_4x),
            Triple("KITCHEN_HOB", Hob::class.java, R.drawable.icon_hob_32x32_4x),
            Triple("KITCHEN_HOOD", RangeHood::class.java, R.drawable.icon_hood_32x32_4x),
            Triple("DISH_WASHER", Dishwasher::class.java, R.drawable.icon_dishwasher_32x32_4x),
            Triple("WASHER", Washer::class.java, R.drawable.icon_washer_32x32_4x),
            Triple("DRYER", Dryer::class.java, R.drawable.icon_dryer_32x32_4x),
            Triple("STYLER", Styler::class.java, R.drawable.icon_styler_32x32_4x),
            Triple("SPRINKLER", Device::class.java, R.drawable.icon_generic_32x32_4x),
        )
        for ((type, cls, icon) in table) {
            // "{}" and a missing data both still give the typed device, named after the device
            for (data in listOf("""{"status":"on","healthStatus":"offline"}""", "{}", null)) {
                val device = fromBackend(type, data)
                // The message names the type and data, so a failure shows which of the 23 × 3
                // cases broke.
                assertEquals("$type $data", cls, device.deviceData.javaClass)
                assertEquals(type, icon, device.deviceData.iconId)
                assertEquals("Kitchen", device.deviceData.name)
                // healthStatus comes only from the data, so it stays null for "{}" and for missing
                // data.
                assertEquals(if (data == null || data == "{}") null else "offline", device.deviceData.healthStatus)
            }
        }
    }

    @Test
    fun typedDataKeysLandInTheirFields() {
        val aircon = fromBackend("AIRCON", """{"status":"on","temperature":24,"mode":"cool","fspeed":"2",
            "temperatures":[{"locationName":"ROOM","unit":"C","targetTemperature":24,"minTemperature":16,"maxTemperature":30}]}""")
            .deviceData as AirconDeviceData
        // The list compare uses equals, so types matter: the JSON 24 must come back as Long 24L
        // and the max of 30 as Float 30f, not Int.
        assertEquals(listOf(24L, "cool", "2", 30f), listOf(aircon.temperature, aircon.mode, aircon.fspeed, aircon.temperatures!![0].maxTemperature))

        val purifier = fromBackend("AIR_PURIFIER", """{"mode":"auto_clean","fspeed":"0","supportedModes":["clean","sleep"],
            "airQuality":{"pm1":3,"pm2":12,"pm10":40,"odor":"Weak","humidity":55,"airQualityIndex":"Good"}}""")
            .deviceData as AirPurifierDeviceData
        assertEquals(listOf("clean", "sleep"), purifier.supportedModes)
        // The air quality readings are compared as Ints, unlike the Long temperature above.
        assertEquals(listOf(3, 12, 40, 55), with(purifier.airQuality) { listOf(pm1, pm2, pm10, humidity) })

        val light = fromBackend("COLOR_CONTROL", """{"level":80,"color":"#FF8800"}""").deviceData as ColorLight
        assertEquals(80L to "#FF8800", light.level to light.color)
        // battery is parsed as a Long, as 35L shows.
        assertEquals(35L, (fromBackend("LOCK", """{"status":"locked","battery":35}""").deviceData as DoorLockDevice).battery)

        // No cast is needed: temperatures is reachable on deviceData's declared type.
        val fridge = fromBackend("REFRIGERATOR", """{"temperatures":[{"locationName":"FRIDGE","targetTemperature":3},
            {"locationName":"FREEZER","targetTemperature":-18}]}""").deviceData
        // The negative freezer value -18 parses to -18f.
        assertEquals(listOf("FRIDGE" to 3f, "FREEZER" to -18f), fridge.temperatures!!.map { it.locationName to it.targetTemperature })

        // status, program, remainingTime and supportedActions are likewise read without a cast.
        val washer = fromBackend("WASHER", """{"status":"running","program":"Cotton","remainingTime":"1:45","supportedActions":["stop","pause"]}""").deviceData
        assertEquals(listOf("running", "Cotton", "1:45", listOf("stop", "pause")),
            listOf(washer.status, washer.program, washer.remainingTime, washer.supportedActions))
    }

    @Test
    fun parcelledDeviceGroupKeepsTheTypedDeviceDataAndItsChanges() {
        // The edits below are made after parsing, so the data string still says "on"; the round
        // trip passes only if the live deviceData is written to the parcel, not the data string
        // parsed again.
        val device = fromBackend("AIRCON", """{"status":"on","temperature":22,"mode":"dry"}""").apply {
            deviceData.status = "off"     // as the controls screen updates it in place
            deviceData.enabled = false    // as a booking disables it
            deviceEvents = arrayListOf(HistoryEvent(1, 1700000000000, "Locked"))
            checked = true
        }
        val parcel = Parcel.obtain()
        DeviceGroup(id = 3, name = "Living", smartDevices = arrayListOf(device), expanded = true).writeToParcel(parcel, 0)
        // Reading starts where writing left off unless the position is reset to 0.
        parcel.setDataPosition(0)
        val group = DeviceGroup.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        val back = group.smartDevices.single()
        val data = back.deviceData as AirconDeviceData
        assertEquals(listOf(7L, "d-7", "LG_THINQ", "Kitchen", true, true), listOf(back.id, back.deviceId, back.vendor, back.name, back.supportsRoutines, back.checked))
        // supportsScene was absent from the JSON and must stay null rather than pick up a default.
        assertNull(back.supportsScene)
        // enabled false and status "off" show the in-place changes survived, and the icon shows
        // the type was kept.
        assertEquals(listOf("off", false, 22L, "dry", R.drawable.icon_aircon_32x32_4x), listOf(data.status, data.enabled, data.temperature, data.mode, data.iconId))
        assertEquals("Locked", back.deviceEvents!!.single().descriptionText)
        assertTrue(group.expanded)
    }
}
