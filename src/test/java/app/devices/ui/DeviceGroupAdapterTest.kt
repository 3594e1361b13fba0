/*
 * Drives DeviceGroupAdapter the way a RecyclerView would: it creates and binds the two room rows
 * by hand, then measures and lays out the Kitchen row's inner list so its three device rows exist.
 * The test then checks the room texts, each switch's state and enabled look, and the loading state
 * after a user flip. Every callback and the adapter's item-changed notification go into one
 * `events` list, so the last assertion also fixes their order.
 */
package app.devices.ui

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.device.DeviceGroup
import app.device.SmartDevice
import callback.GroupCallback
import com.jalletia.parkplace.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceGroupAdapterTest {

    /**
     * updateDataObj must run so deviceData carries the status the rows show.
     */
    private fun device(id: Long, type: String, name: String, data: String) =
        SmartDevice(id = id, deviceType = type, name = name, data = data).apply { updateDataObj() }

    @Test
    fun showsEachRoomsDevicesAndHandsAFlippedSwitchOnWhileTheRowLoads() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val events = mutableListOf<String>()
        val lamp = device(1, "SWITCH", "Lamp", """{"status":"off"}""")
        val door = device(2, "LOCK", "Door", """{"status":"locked"}""")
        val heater = device(3, "WATER_HEATER", "Heater", """{"status":"on","enabled":false}""")
        // Each callback records one string, so the final list checks both the arguments and the
        // order of the calls.
        val adapter = DeviceGroupAdapter(context, object : GroupCallback {
            override fun onRoomSelected(v: View?, item: Any, pos: Int) { events += "room ${(item as DeviceGroup).name} $pos" }
            override fun onSwitchChanged(component: CompoundButton, device: SmartDevice, b: Boolean, pos: Int) { events += "switch ${device.name} $b $pos" }
            override fun onDeviceClicked(v: View?, device: SmartDevice) { events += "device ${device.name}" }
            override fun onGroupExpanded(v: View?, item: DeviceGroup, pos: Int) { events += "expand ${item.name} $pos" }
        })
        // Hall gets the default empty device list; Kitchen sits at position 1 and is expanded so
        // its list is shown.
        adapter.setItems(arrayListOf(DeviceGroup(name = "Hall"),
            DeviceGroup(id = 7, name = "Kitchen", smartDevices = arrayListOf(lamp, door, heater), expanded = true)))
        // A flipped switch refreshes its room's row (not the row at the device's own index).
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // notifyItemChanged(1) arrives here as a range starting at 1.
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { events += "refresh $positionStart" }
        })
        // Rows are created and bound directly, without a parent RecyclerView, using view type 0.
        val rooms = (0..1).map { position ->
            adapter.onCreateViewHolder(FrameLayout(context), 0).also { adapter.onBindViewHolder(it, position) }.itemView
        }
        fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

        // An empty room shows its placeholder instead of the count and the list.
        assertEquals(View.VISIBLE, rooms[0].findViewById<View>(R.id.layout_no_devices).visibility)
        assertEquals(View.GONE, rooms[0].findViewById<View>(R.id.rv_devices).visibility)
        assertEquals("Kitchen", rooms[1].text(R.id.tv_room))
        assertEquals("3 devices", rooms[1].text(R.id.tv_device_count))

        val list = rooms[1].findViewById<RecyclerView>(R.id.rv_devices)
        // The inner list only creates row holders during layout; a fixed 400px width with
        // unspecified height gives room for all three rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 400, list.measuredHeight)
        // !! fails the test if any row was not laid out.
        val rows = (0..2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        val toggles = rows.map { it.findViewById<ToggleButton>(R.id.control_switch) }
        assertEquals(listOf("Lamp", "Door", "Heater"), rows.map { it.text(R.id.control_name) })
        assertEquals(listOf("OFF", "LOCKED", "ON"), rows.map { it.text(R.id.control_status) })
        // The switch is checked for "on" and "locked" and unchecked for "off".
        assertEquals(listOf(false, true, true), toggles.map { it.isChecked })
        // A device the backend reports disabled gets a dimmed switch that does nothing.
        assertEquals(listOf(true, true, false), toggles.map { it.isEnabled })
        assertEquals(0.5f, toggles[2].alpha)

        // Pressing before the click marks the change as the user's; the Door toggle below is
        // flipped without a press and must be ignored.
        toggles[0].isPressed = true
        toggles[0].performClick()
        assertTrue(lamp.isLoading)
        // INVISIBLE rather than GONE keeps the switch's space while the loading view shows in its
        // place.
        assertEquals(View.INVISIBLE, toggles[0].visibility)
        assertEquals(View.VISIBLE, rows[0].findViewById<View>(R.id.switch_loading_layout).visibility)
        // A change the user did not make (a rebind) is not handed on.
        toggles[1].isChecked = false
        assertFalse(door.isLoading)

        rows[1].performClick()
        rooms[1].findViewById<View>(R.id.tv_device_count).performClick()
        rooms[1].performClick()
        // The refresh comes before the switch callback, which gets the new value true and the room
        // position 1, not the lamp's index 0; a click on the count text reports expansion, a click
        // on the row reports selection.
        assertEquals(listOf("refresh 1", "switch Lamp true 1", "device Door", "expand Kitchen 1", "room Kitchen 1"), events)
    }
}
