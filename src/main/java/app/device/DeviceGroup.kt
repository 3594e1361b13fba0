/*
 * Groups SmartDevice entries under an id and a name, with flags for the default group and for
 * expanded and visible state, and parcels the whole group. The device list is written as a count
 * followed by each device's own parcel data. createFromParcel reads everything in the same order,
 * so the two methods must change together.
 */
package app.device

import android.os.Parcel
import android.os.Parcelable

class DeviceGroup(
    var id: Long = 0,
    var name: String = "",
    var isDefaultGroup: Boolean = false,
    var smartDevices: ArrayList<SmartDevice> = ArrayList(),
    var expanded: Boolean = false,
    var visible: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(name)
        writeInt(if (isDefaultGroup) 1 else 0)
        writeInt(smartDevices.size)
        for (device in smartDevices) {
            device.writeToParcel(dest, flags)
        }
        writeInt(if (expanded) 1 else 0)
        writeInt(if (visible) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DeviceGroup> {
        override fun createFromParcel(parcel: Parcel): DeviceGroup = parcel.run {
            val id = readLong()
            val name = readString()!!
            val isDefaultGroup = readInt() != 0

            // Reads the count written by writeToParcel, then that many SmartDevice entries; a
            // count of 0 gives an empty list, not null.
            val listSize = readInt()
            val smartDevices = ArrayList<SmartDevice>(listSize).apply {
                for (i in 0 until listSize) {
                    add(SmartDevice.CREATOR.createFromParcel(parcel))
                }
            };
            val expanded = readInt() != 0
            val visible = readInt() != 0

            DeviceGroup(
                id = id,
                name = name,
                isDefaultGroup = isDefaultGroup,
                smartDevices = smartDevices,
                expanded = expanded,
                visible = visible
            )
        }

        override fun newArray(size: Int): Array<DeviceGroup?> {
            return arrayOfNulls(size)
        }
    }
}
