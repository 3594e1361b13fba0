/*
 * Exercises ActionAdapter, the list of scene actions, together with the DeviceListDialog sheet it
 * opens for picking a device. Rows are created and bound by hand against three devices. Every
 * callback the adapter fires is logged as text in events, so the tests check order and count
 * together. The first test picks a device for an action that has none and follows the choice back
 * into the action, the row and selectedDeviceIds. The second test toggles an action's command and
 * then removes the action.
 */
package ui.dialog

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.device.SceneAction
import app.device.SmartDevice
import app.devices.ui.ActionAdapter
import adapter.ActionCallback
import com.jalletia.parkplace.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceListDialogTest {

    /**
     * The theme is set on the activity before setup(), so the activity is created with it.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
    private val events = mutableListOf<String>()
    /**
     * Device 2 has no vendor, while devices 1 and 3 share one.
     */
    private val devices = arrayListOf(
        SmartDevice(id = 1, vendor = "LG_THINQ", deviceType = "SWITCH", name = "Lamp"),
        SmartDevice(id = 2, deviceType = "LOCK", name = "Door"),
        SmartDevice(id = 3, vendor = "LG_THINQ", deviceType = "AIR_PURIFIER", name = "Fan")
    ).onEach { it.updateDataObj() }
    private val adapter = ActionAdapter(activity, devices, object : ActionCallback {
        override fun onActionChanged(v: View, objects: Any, position: Int) { events += "changed $position" }
        override fun onConfirmDelete(v: View, action: Any, position: Int) { events += "delete $position" }
    })

    /**
     * Builds a new holder (view type 0, throwaway parent) and binds it to position, so each call
     * shows the adapter's current state for that row.
     */
    private fun row(position: Int) =
        adapter.onCreateViewHolder(FrameLayout(activity), 0).also { adapter.onBindViewHolder(it, position) }.itemView

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theSheetOffersTheDevicesNoOtherActionUsesAndHandsBackThePickedOne() {
        val picked = SceneAction(command = "On")
        // Action 0 already uses device 2 (Door), so the sheet for the second action should not
        // offer it.
        adapter.setItems(arrayListOf(SceneAction(deviceId = "2", deviceName = "Door", command = "On"), picked))
        row(0)
        val pickedRow = row(1)
        assertEquals("Select device", pickedRow.text(R.id.btn_device))
        // Position 1 is labelled "Action 2", one-based.
        assertEquals("Action 2", pickedRow.text(R.id.tv_action_no))

        pickedRow.findViewById<View>(R.id.btn_device).performClick()
        // Idling commits the fragment transaction that shows the sheet.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<DeviceListDialog>().single()
        val list = sheet.viewBinding.recyclerView
        // Width is fixed and height is unbounded, so the list lays out every row. Without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 400, list.measuredHeight)
        // Three devices, minus Door, leaves Lamp and Fan.
        assertEquals(2, list.adapter!!.itemCount)
        val rows = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("Lamp", "Fan"), rows.map { it.text(R.id.tv_option) })

        // Picking Fan dismisses the sheet and copies device 3's id, name, vendor and type into the
        // action. A re-bound row then shows "Fan", and selectedDeviceIds lists the ids in action
        // order, with a single change event at position 1.
        rows[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
        assertEquals(listOf("3", "Fan", "LG_THINQ", "AIR_PURIFIER"), listOf(picked.deviceId, picked.deviceName, picked.vendor, picked.deviceType))
        assertEquals("Fan", row(1).text(R.id.btn_device))
        assertEquals(listOf("2", "3"), adapter.selectedDeviceIds)
        assertEquals(listOf("changed 1"), events)
    }

    @Test
    fun anActionSwitchesBetweenOnAndOffAndRemovingFreesItsDevice() {
        val action = SceneAction(deviceId = "2", deviceName = "Door", command = "On")
        adapter.setItems(arrayListOf(action))
        val card = row(0)
        val onOff = card.findViewById<TextView>(R.id.btn_on_off)
        assertEquals("On", onOff.text.toString())

        // Each click flips both the command and the label: three clicks go On to Off to On to Off.
        onOff.performClick()
        assertEquals("Off" to "Off", action.command to onOff.text.toString())
        onOff.performClick()
        onOff.performClick()
        assertEquals("Off" to "Off", action.command to onOff.text.toString())

        // Removing the only action frees Door, leaving no selected ids. The three toggles and the
        // removal log four changes at position 0, followed by the delete.
        card.findViewById<View>(R.id.btn_remove).performClick()
        assertEquals(listOf<String>(), adapter.selectedDeviceIds)
        assertEquals(listOf("changed 0", "changed 0", "changed 0", "changed 0", "delete 0"), events)
    }
}
