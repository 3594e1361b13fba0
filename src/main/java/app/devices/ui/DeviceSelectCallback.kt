/*
 * A click handler that moves a scene action to the chosen device. It frees the action's old device
 * id, runs onDone, and copies the device's vendor, name, id and type into the action. It then
 * redraws the adapter, whose bind records the new id when the name is not empty.
 */
package app.devices.ui

import android.view.View
import app.device.SceneAction
import app.device.SmartDevice
import listener.ItemClickListener

class DeviceSelectCallback(
    private val adapter: ActionAdapter,
    private val action: SceneAction,
    private val onDone: () -> Unit
) : ItemClickListener {
    override fun onItemClick(view: View?, objects: Any, position: Int) {
        adapter.selectedDeviceIds.remove(action.deviceId)
        onDone()
        val device = objects as SmartDevice
        action.vendor = device.vendor
        action.deviceName = device.deviceData.name
        action.deviceId = device.id.toString()
        action.deviceType = device.deviceType.ifEmpty { null }
        adapter.notifyDataSetChanged()
    }
}
