/*
 * Carries a parking location and its count of available lots across Parcels. Fields are written
 * and read in the same order: id as a long, location as a string, and availableLots as an int.
 */
package condo

import android.os.Parcel
import android.os.Parcelable

class ParkingLot(
        val id: Long = 0,
        val location: String = "",
        val availableLots: Int = 0
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(location)
        out.writeInt(availableLots)
    }

    companion object CREATOR : Parcelable.Creator<ParkingLot> {
        override fun createFromParcel(parcel: Parcel): ParkingLot {
            // The first readLong is the id. Any difference in order from writeToParcel would
            // misread every value after it.
            return ParkingLot(
                    parcel.readLong(),
                    parcel.readString()!!, // location
                    parcel.readInt() // availableLots
            )
        }

        override fun newArray(size: Int): Array<ParkingLot?> {
            return arrayOfNulls(size)
        }
    }

}
