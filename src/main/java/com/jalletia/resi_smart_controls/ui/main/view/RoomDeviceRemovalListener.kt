/*
 * Reacts to drag and removal events in a room's device list. Each event first marks the room form
 * as edited, passing the current room name. A removal then takes the device out of the room and
 * refreshes both the list and the device count label.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import app.devices.ui.ManageDevicesAdapter
import android.view.View
import listener.DeviceCallback
import app.device.DeviceGroup
import app.device.SmartDevice
import com.jalletia.resi_smart_controls.R

class RoomDeviceRemovalListener(private val fragment: ManageRoomsFragment, private val room: DeviceGroup) : DeviceCallback {
    override fun onDragStart(holder: ManageDevicesAdapter.ManageDevicesViewHolder?) {
        fragment.viewModel.updateFormState(true, fragment.viewBinding.etRoomName.text.toString())
        fragment.startDragging(holder)
    }

    override fun onDeviceRemoved(view: View?, objects: Any, position: Int) {
        fragment.viewModel.updateFormState(true, fragment.viewBinding.etRoomName.text.toString())

        // objects must be a SmartDevice, or the cast throws ClassCastException.
        room.smartDevices.remove(objects as SmartDevice)
        fragment.deviceGroupAdapter.notifyDataSetChanged()

        // Exactly one device picks the singular string, while zero or more than one pick the
        // plural; for example, removing one of 2 devices leaves 1, which gives the singular.
        val countStringId = if (room.smartDevices.size == 1) {
            R.string.controls_single_device_count
        } else {
            R.string.controls_multiple_devices_count
        }

        fragment.viewBinding.tvDeviceCount.text = fragment.getString(countStringId, room.smartDevices.size)
    }
}
