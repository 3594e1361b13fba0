/*
 * Exercises the smart-home view models under Robolectric against the signed-in backend from
 * BackendRule, reading each result through the await helper. signIn runs before each test and
 * builds the one SmartHomeApi shared by every view model and every direct call. rooms and device
 * load fresh data through a new ControlsViewModel on each call, so a read after a write sees what
 * the server kept. The tests cover device commands and their stored data, saving the room order,
 * and saving, turning off and turning back on a routine day.
 */
package com.jalletia.resi_smart_controls

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.device.DeviceGroup
import app.device.FridgeDevice
import app.device.ScheduleConfig
import app.device.SmartDevice
import app.device.TemperatureZone
import app.device.WeeklySchedule
import app.permissions.DeviceUtils
import app.permissions.SessionStore
import app.smarthome.SmartHomeApi
import backend.BackendRule
import backend.await
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlDetailsViewModel
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlsViewModel
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoomsViewModel
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutineDetailsViewModel
import drareza.device.DrarezaConfig
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmartHomeViewModelsTest {
    @get:Rule
    val server = BackendRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val sessionStore = SessionStore(context)
    private val config = DrarezaConfig(context)
    private lateinit var api: SmartHomeApi

    @Before
    fun signIn() {
        api = server.signedIn(context, sessionStore).create(SmartHomeApi::class.java)
    }

    /**
     * A new ControlsViewModel is built on each call, so no loaded state carries over from one
     * rooms() call to the next.
     */
    private fun controls() = ControlsViewModel(sessionStore, api, config, DeviceUtils(),
        FirebaseDatabase.getInstance("https://residence-realtime-data.example/"))

    private fun rooms(): List<DeviceGroup> {
        val model = controls()
        model.loadUnits()
        val groups = model.units.await()
        // A failed load stops here with the status shown, before the !! below can throw on missing
        // data.
        assertEquals(Status.SUCCESS, groups.status)
        return groups.data!!.entities!!
    }

    /**
     * Picks the first device of the given type across all rooms; first throws
     * NoSuchElementException if no device has that type.
     */
    private fun device(type: String) = rooms().flatMap { it.smartDevices }.first { it.deviceType == type }

    @Test
    fun eachDeviceTypesCommandGoesAsOneKeyOfDataAndTheServerKeepsIt() {
        // Each case is a device type, a setting key and a value. Long values go through longValue
        // and all others as strings, matching the two addProperty branches below.
        val cases = listOf(
            Triple("SWITCH", "status", "on"),
            Triple("DIMMER_SWITCH", "level", 70L),
            Triple("COLOR_CONTROL", "color", "#00FF00"),
            Triple("AIRCON", "temperature", 21L),
            Triple("AIRCON", "mode", "dry"),
            Triple("AIRCON", "fspeed", "high"),
            Triple("AIR_PURIFIER", "mode", "sleep"),
            Triple("LOCK", "status", "unlocked"),
            Triple("BLINDS", "status", "open")
        )
        for ((type, key, value) in cases) {
            val device = device(type)
            val model = ControlDetailsViewModel(sessionStore, api, config, FirebaseDatabase.getInstance("x"))
            if (value is Long) model.updateDeviceSetting(key, longValue = value, bookingId = 0, deviceId = device.id)
            else model.updateDeviceSetting(key, stringValue = value as String, bookingId = 0, deviceId = device.id)
            // commandResultView yields the request body that was sent and the result. The body's
            // data field holds a JSON string, not an object, so it is parsed before the
            // comparison.
            val (body, result) = model.commandResultView.await()
            assertEquals(device.id, body["id"].asLong)
            val sent = JsonObject().apply { if (value is Long) addProperty(key, value) else addProperty(key, value as String) }
            assertEquals(sent, JsonParser.parseString(body["data"].asString))
            assertEquals("$type $key", Status.SUCCESS, result.status)
            val kept = JsonParser.parseString(result.data!!.entity!!.data).asJsonObject
            // The stored value is compared as text, so 70L passes when the server keeps a value
            // whose string form is "70".
            assertEquals("$type $key", value.toString(), kept[key].asString)
        }

        // A fridge zone goes as a one-element list under "temperatures"; the other zone stays.
        val fridge = device("REFRIGERATOR")
        val model = ControlDetailsViewModel(sessionStore, api, config, FirebaseDatabase.getInstance("x"))
        // Only the FREEZER zone is sent. The checks below need the server to keep the unsent
        // FRIDGE zone at 3.
        model.updateDeviceSetting("temperatures", temperatureZone = TemperatureZone("FREEZER", "C", -20f, -23f, -15f),
            bookingId = 0, deviceId = fridge.id)
        val (body, result) = model.commandResultView.await()
        val zones = JsonParser.parseString(body["data"].asString).asJsonObject["temperatures"].asJsonArray
        assertEquals(1, zones.size())
        val kept = result.data!!.entity!!.apply { updateDataObj() }.deviceData as FridgeDevice
        assertEquals(-20f, kept.temperatures!!.first { it.locationName == "FREEZER" }.targetTemperature)
        assertEquals(3f, kept.temperatures!!.first { it.locationName == "FRIDGE" }.targetTemperature)

        // An appliance's start goes to its own endpoint, and a rename carries the name, not data.
        val washer = device("WASHER")
        // loadMode reports through modeResultView, apart from commandResultView, and the washer's
        // stored status must read running.
        model.loadMode(0, washer.id)
        assertEquals("running", JsonParser.parseString(model.modeResultView.await().data!!.entity!!.data).asJsonObject["status"].asString)
        model.updateDeviceSetting("name", stringValue = "Laundry", bookingId = 0, deviceId = washer.id)
        // A rename reports through canUpdateState, and the new name is checked by reloading the
        // rooms from the server.
        assertEquals(true, model.canUpdateState.await())
        assertEquals("Laundry", device("WASHER").name)
    }

    @Test
    fun theRoomOrderIsSavedAndComesBackOnTheNextLoad() {
        val before = rooms()
        val model = RoomsViewModel(sessionStore, api, config)
        // The reversed list is sent as a new ArrayList. The later rooms() call builds a new view
        // model, so the reversed order must come from the server.
        model.sortDeviceGroups(ArrayList(before.reversed()))
        val saved = model.sortResult.await()
        assertEquals(saved.message, Status.SUCCESS, saved.status)
        assertEquals(before.reversed().map { it.id }, rooms().map { it.id })
    }

    @Test
    fun aRoutineDaySavedIsReadBackAndAnEmptyDayIsSavedOff() {
        val device = device("SWITCH")
        val model = RoutineDetailsViewModel(sessionStore, api, config)
        // The switch's id serves as the routine id. 7 * 3600_000L and 8 * 3600_000L are 7 h and 8
        // h in milliseconds (25,200,000 and 28,800,000).
        model.routineId = device.id
        model.routineDetails.value = WeeklySchedule(dayOfWeek = "TUESDAY")
        model.updateRoutine(true, arrayListOf(ScheduleConfig(7 * 3600_000L, 8 * 3600_000L, true)))
        val saved = model.routineResultView.await().data!!.entity!!
        assertEquals("TUESDAY", saved.dayOfWeek)

        // Saving the same day again by id with no actions turns it off.
        model.routineDetails.value = saved
        // routineResult is reset to null before each further save, so await reads the new result
        // and not the one left by the earlier save.
        model.routineResult.value = null
        model.updateRoutine(true, arrayListOf())
        assertEquals(false, model.routineResultView.await().data!!.entity!!.enabled)

        // Read straight from the api: the day turned off above is still stored, and TUESDAY is the
        // only day.
        val read = api.getScheduleConfigGroups(config.condoId, sessionStore.userData!!.unit!!.id!!, device.id).execute().body()!!
        assertEquals(listOf("TUESDAY"), read.entities!!.map { it.dayOfWeek })
        model.routineDetails.value = read.entities!![0]
        model.routineResult.value = null
        // Saving the read-back day with one action again must turn it back on, with exactly one
        // schedule config whose scheduleOn is 7 h.
        model.updateRoutine(true, arrayListOf(ScheduleConfig(7 * 3600_000L, 8 * 3600_000L, true)))
        model.routineResultView.await()
        val back = api.getScheduleConfigGroups(config.condoId, sessionStore.userData!!.unit!!.id!!, device.id).execute().body()!!
            .entities!!.single()
        assertEquals(true, back.enabled)
        assertEquals(7 * 3600_000L, back.smartDeviceScheduleConfigs.single().scheduleOn)
    }
}
