package app.devices.ui

import android.view.View
import android.widget.CompoundButton
import app.device.SmartDevice
import callback.DeviceCallback as DeviceCallback2

/**
 * Device switch listener wrapper for [DeviceGroupAdapter].
 * This class passes the group's adapter position on with the device events of the inner list.
 */
class GroupSwitchListener(
    val adapter: DeviceGroupAdapter,
    val holder: DeviceGroupAdapter.DeviceGroupViewHolder,
    val position: Int
) : DeviceCallback2 {
    /**
     * The position parameter is the device's row in the inner list, while this.position is the
     * group's row, which is what the group callback receives.
     */
    override fun onToggle(compoundButton: CompoundButton, device: SmartDevice, status: Boolean, position: Int) {
        adapter.notifyItemChanged(this.position)
        holder.callback.onSwitchChanged(compoundButton, device, status, this.position)
    }

    /**
     * objects must be a SmartDevice; any other type fails the cast with ClassCastException.
     */
    override fun onItemClick(view: View?, objects: Any, position: Int) {
        holder.callback.onDeviceClicked(view, objects as SmartDevice)
    }

}
