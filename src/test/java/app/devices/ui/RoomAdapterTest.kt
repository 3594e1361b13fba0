/*
 * Checks the two adapters behind the reorder screens: RoomAdapter for rooms and
 * ManageDevicesAdapter for a room's devices. A row is bound by hand, a touch on its `btn_shuffle`
 * handle should hand the holder to onDragStart, and a click should hand on the item and its
 * position. Each test collects the callbacks in one list, so drag and click order is checked too.
 * The second test also shows that manage mode hides the remove button.
 */
package app.devices.ui

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.device.DeviceGroup
import app.device.SmartDevice
import com.jalletia.parkplace.R
import listener.DeviceCallback
import listener.RoomCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoomAdapterTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Sends a single event at (1, 1) with identical down and event times and no meta state.
     */
    private fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1f, 1f, 0))
    }

    @Test
    fun roomRowsStartADragFromTheHandleAndHandTheRoomOn() {
        val events = mutableListOf<Any>()
        val adapter = RoomAdapter(context, object : RoomCallback {
            override fun onItemClick(view: View, objects: Any, position: Int) { events += "${(objects as DeviceGroup).name} $position" }
            override fun onDragStart(holder: RoomAdapter.RoomViewHolder) { events += holder }
        })
        val kitchen = DeviceGroup(name = "Kitchen", smartDevices = arrayListOf(SmartDevice(id = 1)))
        adapter.setItems(arrayListOf(DeviceGroup(name = "Hall"), kitchen))
        // Binds position 1, so the click below must report Kitchen with position 1.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0).also { adapter.onBindViewHolder(it, 1) }
        assertEquals("Kitchen", holder.itemView.findViewById<TextView>(R.id.tv_room).text.toString())
        // One device gives the singular "1 device".
        assertEquals("1 device", holder.itemView.findViewById<TextView>(R.id.tv_device_count).text.toString())

        val handle = holder.itemView.findViewById<View>(R.id.btn_shuffle)
        // A MOVE does not start a drag; only the DOWN after it does, so the holder appears once in
        // the list.
        touch(handle, MotionEvent.ACTION_MOVE)
        touch(handle, MotionEvent.ACTION_DOWN)
        holder.itemView.performClick()
        // The drag start is recorded before the click.
        assertEquals(listOf(holder, "Kitchen 1"), events)
    }

    @Test
    fun deviceRowsOfARoomStartADragAndHandTheRemovedDeviceOn() {
        val events = mutableListOf<Any>()
        val callback = object : DeviceCallback {
            override fun onDragStart(holder: ManageDevicesAdapter.ManageDevicesViewHolder) { events += holder }
            override fun onDeviceRemoved(view: View, objects: Any, position: Int) { events += "${(objects as SmartDevice).name} $position" }
        }
        // Setting smartDeviceGroup makes the status line show the room name "Kitchen" instead of
        // the device's status.
        val lamp = SmartDevice(id = 1, deviceType = "SWITCH", name = "Lamp", smartDeviceGroup = DeviceGroup(name = "Kitchen")).apply { updateDataObj() }
        // With false the rows show a remove button, which the click below uses.
        val adapter = ManageDevicesAdapter(context, false, callback).apply { setItems(arrayListOf(lamp)) }
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0).also { adapter.onBindViewHolder(it, 0) }
        assertEquals("Lamp", holder.itemView.findViewById<TextView>(R.id.control_name).text.toString())
        assertEquals("Kitchen", holder.itemView.findViewById<TextView>(R.id.control_status).text.toString())

        touch(holder.itemView.findViewById(R.id.btn_shuffle), MotionEvent.ACTION_DOWN)
        holder.itemView.findViewById<View>(R.id.btn_remove).performClick()
        // The removed device is handed on with its position 0.
        assertEquals(listOf(holder, "Lamp 0"), events)

        // In manage mode the rows offer no remove button.
        val managed = ManageDevicesAdapter(context, true, callback).apply { setItems(arrayListOf(lamp)) }
        // The same device in an adapter built with true, whose remove button must be GONE.
        val row = managed.onCreateViewHolder(FrameLayout(context), 0).also { managed.onBindViewHolder(it, 0) }.itemView
        assertEquals(View.GONE, row.findViewById<View>(R.id.btn_remove).visibility)
    }
}
