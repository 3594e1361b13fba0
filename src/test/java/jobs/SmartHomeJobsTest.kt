package jobs

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.AppStart
import backend.AppTest
import com.google.gson.JsonParser
import com.jalletia.parkplace.R
import com.jalletia.residential.ui.main.view.MainActivity
import java.time.Duration
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The smart-home jobs of a tenant, through the running program: the Controls tab of the bottom
 * bar, its tiles, rows and buttons, the shell's menu button; results read on the screen and on the
 * backend stand-in.
 */
class SmartHomeJobsTest : AppTest() {
    private lateinit var main: MainActivity
    private val nav get() = AppStart.navController(main)
    private val unit get() = AppStart.sessionStore.userData!!.unit!!.id!!

    /** A tenant signs in, the program starts and the Controls tab is tapped. */
    private fun openControls() {
        AppStart.signIn(backend, role = "tenant")
        main = AppStart.launch(backend)
        main.findViewById<View>(R.id.nav_controls).performClick()
        settle()
        assertEquals(R.id.dest_controls, nav.currentDestination?.id)
    }

    /** The tab shows the unit's rooms as it opens; a room's device count opens its devices. */
    private fun openRoom(name: String) {
        until("rooms") { AppStart.visibleTexts(main).contains(name) }
        row(name).findViewById<View>(R.id.tv_device_count).performClick()
        settle()
    }

    /** Lets [millis] pass on the main looper's clock and the backend answer. */
    private fun settle(millis: Long = 500) {
        val until = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        } while (System.currentTimeMillis() < until)
    }

    private fun until(what: String, done: () -> Boolean) = AppStart.until(what, step = { settle(50) }, done = done)

    private fun tap(text: String) = AppStart.tap(text) { settle() }

    private fun <T : View> shown(id: Int): T =
        AppStart.windows().firstNotNullOfOrNull { w -> AppStart.find(w) { it.id == id } } as T? ?: error("no view ${main.resources.getResourceName(id)}")

    /** The row of [list] that shows [text]. */
    private fun row(text: String): View {
        fun shows(v: View) = AppStart.find(v) { it is TextView && it.text.toString() == text } != null
        // The innermost list that shows it (a room's devices sit in a list inside the rooms list).
        var list = AppStart.windows().firstNotNullOf { w -> AppStart.find(w) { it is RecyclerView && shows(it) } }
        while (true) list = AppStart.find(list) { it !== list && it is RecyclerView && shows(it) } ?: break
        return (list as RecyclerView).let { l -> (0 until l.childCount).map { l.getChildAt(it) }.first { r -> AppStart.find(r) { it is TextView && it.text.toString() == text } != null } }
    }

    /** A finger's tap on [view] (the row switches answer only a pressed button). */
    private fun touch(view: View) {
        val now = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        settle()
    }

    /** A finger holds [row]'s handle and drags the row past [onto] in [list]. */
    private fun drag(list: RecyclerView, row: View, onto: View) {
        val handle = row.findViewById<View>(R.id.btn_shuffle)
        val at = IntArray(2).also { handle.getLocationInWindow(it) }
        val origin = IntArray(2).also { list.getLocationInWindow(it) }
        val x = at[0] - origin[0] + handle.width / 2f
        val y = at[1] - origin[1] + handle.height / 2f
        val dy = onto.top - row.top + Integer.signum(onto.top - row.top) * row.height / 4f
        val now = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..4) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 50L, MotionEvent.ACTION_MOVE, x, y + dy * step / 4, 0))
            settle(100)
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 250, MotionEvent.ACTION_UP, x, y + dy, 0))
        settle()
    }

    private fun type(id: Int, text: String) {
        shown<EditText>(id).setText(text)
        settle(100)
    }

    private fun device(name: String) = backend.smartDevices(unit).first { it["name"].asString == name }

    private fun status(name: String, key: String = "status") = JsonParser.parseString(device(name)["data"].asString).asJsonObject[key].asString

    @Test
    fun theTabTrustsThisPhoneAndARoomsSwitchReachesTheDevice() {
        openControls()
        // The phone is made a trusted device with the installation id the sign-in gave it.
        until("trusted") { AppStart.sessionStore.getPlainString("SessionStore.IS_DRAREZA_RENEWED") == "true" }
        openRoom("Living Room")
        touch(row("Ceiling Light").findViewById<CompoundButton>(R.id.control_switch))
        until("switched on") { status("Ceiling Light") == "on" }
    }

    @Test
    fun aDevicesScreenSendsItsControlsToTheDevice() {
        openControls()
        openRoom("Living Room")
        row("Ceiling Light").performClick()
        settle()
        assertEquals(R.id.nav_smart_device_details, nav.currentDestination?.id)
        until("details") { AppStart.visibleTexts(main).contains("Tap to turn on") }
        shown<View>(R.id.btn_switch).performClick()
        until("switched on") { status("Ceiling Light") == "on" }
        assertTrue(AppStart.visibleTexts(main).contains("Rename"))
        // The aircon, switched on, takes a fan speed by its word; the room's list has no rename.
        main.onBackPressedDispatcher.onBackPressed()
        settle()
        assertFalse(AppStart.visibleTexts(main).contains("Rename"))
        row("Aircon").performClick()
        until("aircon") { AppStart.visibleTexts(main).contains("Tap to turn on") }
        shown<View>(R.id.btn_switch).performClick()
        until("aircon on") { AppStart.visibleTexts(main).contains("Tap to turn off") }
        tap("High")
        until("fan speed") { status("Aircon", "fspeed") == "3" }
    }

    @Test
    fun aLocksHistoryListsItsEvents() {
        openControls()
        openRoom("Kitchen")
        row("Front Door").performClick()
        settle()
        shown<View>(R.id.btn_switch).performClick()
        until("unlocked") { status("Front Door") == "unlocked" }
        settle()
        shown<View>(R.id.btn_history).performClick()
        settle()
        assertEquals(R.id.dest_device_history, nav.currentDestination?.id)
        val list = shown<RecyclerView>(R.id.rv_list)
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(AppStart.visibleTexts(main).contains("status: unlocked"))
        // Back on the lock's screen, its rename saves the new name.
        main.onBackPressedDispatcher.onBackPressed()
        until("lock") { AppStart.visibleTexts(main).contains("Rename") }
        tap("Rename")
        type(R.id.et_input_text, "Main Door")
        tap(main.getString(com.jalletia.resi_common.R.string.ok))
        until("renamed") { backend.smartDevices(unit).any { it["name"].asString == "Main Door" } }
    }

    @Test
    fun roomsAreReorderedAndARoomIsRenamed() {
        openControls()
        tap("Rooms")
        assertEquals(R.id.dest_rooms, nav.currentDestination?.id)
        until("rooms") { AppStart.visibleTexts(main).contains("Kitchen") }
        // The resident holds the Living Room's handle and drags it below the Kitchen.
        drag(shown(R.id.rv_list), row("Living Room"), row("Kitchen"))
        // Opening a room saves the order first.
        tap("Kitchen")
        assertEquals(R.id.dest_manage_rooms, nav.currentDestination?.id)
        type(R.id.et_room_name, "Pantry")
        // The fridge is taken out of the room with its remove button.
        AppStart.find(row("Fridge")) { it.id == R.id.btn_remove }!!.performClick()
        settle()
        // The Living Room's ceiling light is chosen for it on the devices sheet.
        tap("Choose devices")
        assertEquals(backend.smartDevices(unit).size, shown<RecyclerView>(R.id.rv_list).adapter!!.itemCount)
        tap("Ceiling Light")
        tap(main.getString(com.jalletia.resi_common.R.string.ok))
        tap("Save")
        until("saved") { nav.currentDestination?.id == R.id.dest_rooms }
        assertEquals(listOf("Pantry", "Living Room"), backend.smartRooms(unit).map { it["name"].asString })
        val fridge = device("Fridge")["id"]
        assertFalse(backend.smartRooms(unit)[0]["deviceIds"].asJsonArray.contains(fridge))
        assertTrue(backend.smartRooms(unit)[0]["deviceIds"].asJsonArray.contains(device("Ceiling Light")["id"]))
        // Back on the tab, the rooms are the unit's as they are now.
        main.onBackPressedDispatcher.onBackPressed()
        until("tab") { nav.currentDestination?.id == R.id.dest_controls && AppStart.visibleTexts(main).contains("Pantry") }
        assertFalse(AppStart.visibleTexts(main).contains("Kitchen"))
    }

    @Test
    fun aSceneIsCreatedRunEditedAndDeleted() {
        openControls()
        tap("Scenes")
        assertEquals(R.id.dest_scenes, nav.currentDestination?.id)
        tap("Add")
        assertEquals(R.id.dest_manage_scenes, nav.currentDestination?.id)
        until("first action") { AppStart.visibleTexts(main).contains("Select device") }
        type(R.id.et_name, "Evening")
        tap("Select device")
        tap("Ceiling Light")
        tap("Save")
        tap(main.getString(com.jalletia.resi_common.R.string.ok))
        until("listed") { nav.currentDestination?.id == R.id.dest_scenes && AppStart.visibleTexts(main).contains("Evening") }

        tap("Run")
        until("run") { status("Ceiling Light") == "on" }

        row("Evening").findViewById<View>(R.id.btn_edit).performClick()
        settle()
        type(R.id.et_name, "Night")
        tap("Save")
        tap(main.getString(com.jalletia.resi_common.R.string.ok))
        until("renamed") { AppStart.visibleTexts(main).contains("Night") }
        assertEquals(listOf("Night"), backend.smartScenes(unit).map { it["name"].asString })

        row("Night").findViewById<View>(R.id.btn_edit).performClick()
        settle()
        shown<View>(R.id.btn_delete).performClick()
        settle()
        tap("Yes, delete")
        until("deleted") { nav.currentDestination?.id == R.id.dest_scenes }
        assertTrue(backend.smartScenes(unit).isEmpty())
    }

    @Test
    fun aDevicesWeekGetsADaysRoutineForEveryDay() {
        openControls()
        tap("Routines")
        until("devices") { AppStart.visibleTexts(main).contains("Ceiling Light") }
        tap("Ceiling Light")
        assertEquals(R.id.dest_routine_device, nav.currentDestination?.id)
        until("week") { AppStart.visibleTexts(main).contains("Monday") }
        tap("Monday")
        assertEquals(R.id.dest_routine_details, nav.currentDestination?.id)
        shown<View>(R.id.btn_add_on).performClick()
        settle()
        // The action's time is set on the picker, and the action turns the device off.
        shown<View>(R.id.btn_time).performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(7, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals("7:30 AM", shown<TextView>(R.id.btn_time).text.toString())
        shown<View>(R.id.btn_on_off).performClick()
        settle()
        assertEquals(main.getString(R.string.routine_off), shown<TextView>(R.id.btn_on_off).text.toString())
        // The day's routine is on.
        tap("Run on this day")
        assertTrue(shown<CompoundButton>(R.id.switch_enabled).isChecked)
        tap("Save")
        tap(main.getString(R.string.yes))
        until("week again") { nav.currentDestination?.id == R.id.dest_routine_device }
        val days = backend.smartSchedules(unit).map { it["dayOfWeek"].asString }
        assertEquals(7, days.size)
        val at = Calendar.getInstance().apply { set(2001, Calendar.FEBRUARY, 1, 7, 30, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        for (day in backend.smartSchedules(unit)) {
            val action = day["smartDeviceScheduleConfigs"].asJsonArray.single().asJsonObject
            assertEquals(at, action["scheduleOff"].asLong)
            assertFalse(action.has("scheduleOn"))
        }
        // The routines list counts the device's days that are on.
        main.onBackPressedDispatcher.onBackPressed()
        until("counted") { AppStart.visibleTexts(main).contains("7 active routines") }
    }
}
