/*
 * Parcelable schedule for one day of the week, holding a list of ScheduleConfig entries and an
 * enabled flag; writeToParcel and the Parcel constructor share one field order.
 */
package app.device

import android.os.Parcel
import android.os.Parcelable

class WeeklySchedule(
	var id: Long = 0,
	var dayOfWeek: String = "",
	var smartDeviceScheduleConfigs: ArrayList<ScheduleConfig> = arrayListOf(),
	var enabled: Boolean = false
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readLong(),
		parcel.readString()!!,
		arrayListOf<ScheduleConfig>().apply {
			// The list is stored as its size followed by each entry, so three configs are written
			// as a count of 3 and then read back by calling createFromParcel three times.
			repeat(parcel.readInt()) {
				add(ScheduleConfig.createFromParcel(parcel))
			}
		},
		parcel.readInt() != 0
	)

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeLong(id)
		dest.writeString(dayOfWeek)
		dest.writeInt(smartDeviceScheduleConfigs.size)
		for (schedule in smartDeviceScheduleConfigs) schedule.writeToParcel(dest, flags)
		dest.writeInt(if (enabled) 1 else 0)
	}

	companion object CREATOR : Parcelable.Creator<WeeklySchedule> {
		override fun createFromParcel(parcel: Parcel): WeeklySchedule {
			return WeeklySchedule(parcel)
		}

		override fun newArray(size: Int): Array<WeeklySchedule?> {
			return arrayOfNulls(size)
		}
	}
}
