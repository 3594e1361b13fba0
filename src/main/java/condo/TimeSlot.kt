/*
 * A Parcelable time slot with from and to times, a slot config id, a name and a duration, plus a
 * three-state availability flag that may be true, false or null.
 */
package condo

import android.os.Parcel
import android.os.Parcelable

class TimeSlot(
    val from: Long,
    val to: Long,
    val available: Boolean? = false,
    val timeSlotConfigId: Long,
    val name: String,
    val slotDuration: Long
) : Parcelable {


    class TimeSlotCreator : Parcelable.Creator<TimeSlot> {
        override fun createFromParcel(p: Parcel): TimeSlot {
            return TimeSlot(
                p.readLong(),
                p.readLong(),
                if (p.readInt() == 0) null else p.readInt() != 0,
                p.readLong(),
                p.readString()!!,
                p.readLong()
            )
        }

        override fun newArray(size: Int): Array<TimeSlot?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(from)
        out.writeLong(to)
        // available is nullable, so it takes one or two ints: 0 alone for null, or 1 followed by 1
        // or 0 for true or false; for example, false is written as 1, 0.
        if (available == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (available) 1 else 0)
        }
        out.writeLong(timeSlotConfigId)
        out.writeString(name)
        out.writeLong(slotDuration)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeSlot> = TimeSlotCreator()
    }
}
