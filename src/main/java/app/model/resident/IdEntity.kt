/*
 * Wraps one Long id for passing through a Parcel, written and read back as a single long.
 */
package app.model.resident

import android.os.Parcel
import android.os.Parcelable

class IdEntity(
        var id: Long = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IdEntity> {
        override fun createFromParcel(parcel: Parcel): IdEntity = IdEntity(id = parcel.readLong())

        override fun newArray(size: Int): Array<IdEntity?> = arrayOfNulls(size)
    }
}
