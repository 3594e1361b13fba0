/*
 * Wraps one remark string for Parcels. FaultReport writes it inline after a presence flag and
 * reads it back through this CREATOR. The !! on the read expects the string to be non-null.
 */
package condo

import android.os.Parcel
import android.os.Parcelable

class Remark(
        val remark: String = ""
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(remark)
    }

    companion object CREATOR : Parcelable.Creator<Remark> {
        override fun createFromParcel(parcel: Parcel): Remark {
            return Remark(
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Remark?> {
            return arrayOfNulls(size)
        }
    }

}
