/*
 * Parcelable on/off schedule entry with nullable times and an enabled flag; the Parcel constructor
 * must read fields in exactly the order writeToParcel writes them.
 */
package app.device

import android.os.Parcel
import android.os.Parcelable

class ScheduleConfig(
	var scheduleOn: Long? = null,
	var scheduleOff: Long? = null,
	var enabled: Boolean = true
) : Parcelable {
	/**
	 * Each time is read as a presence int, 0 meaning null, followed by a long only when it is set;
	 * for example, a null scheduleOff consumes just one int.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readLong(),
		if (parcel.readInt() == 0) null else parcel.readLong(),
		parcel.readInt() != 0
	)

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		scheduleOn?.let { s ->
			dest.writeInt(1)
			dest.writeLong(s)
		} ?: dest.writeInt(0)
		scheduleOff?.let { s ->
			dest.writeInt(1)
			dest.writeLong(s)
		} ?: dest.writeInt(0)
		dest.writeInt(if (enabled) 1 else 0)
	}

	companion object CREATOR : Parcelable.Creator<ScheduleConfig> {
		override fun createFromParcel(parcel: Parcel): ScheduleConfig {
			return ScheduleConfig(parcel)
		}

		override fun newArray(size: Int): Array<ScheduleConfig?> {
			return arrayOfNulls(size)
		}
	}
}
