/*
 * A Parcelable availability entry for a single date, recording whether the date is available or
 * fully booked, with optional remarks.
 */
package condo

import android.os.Parcel
import android.os.Parcelable

class DateAvailability(
    val date: Long?,
    val available: Boolean,
    val fullyBooked: Boolean,
    val remarks: String? = ""
) : Parcelable {


    class DateAvailabilityCreator : Parcelable.Creator<DateAvailability> {
        override fun createFromParcel(p: Parcel): DateAvailability {
            return DateAvailability(
                if (p.readInt() != 0) p.readLong() else null,
                p.readInt() != 0, p.readInt() != 0, p.readString()
            )
        }

        override fun newArray(size: Int): Array<DateAvailability?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The nullable date is preceded by a presence int: 1 followed by the long when it is set,
        // or just 0 when it is null; createFromParcel checks that int before deciding whether to
        // read a long.
        date?.let {
            out.writeInt(1)
            out.writeLong(date)
        } ?: out.writeInt(0)
        out.writeInt(if (available) 1 else 0)
        out.writeInt(if (fullyBooked) 1 else 0)
        // remarks may be null, and writeString and readString carry a null through unchanged.
        out.writeString(remarks)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateAvailability> = DateAvailabilityCreator()
    }
}
