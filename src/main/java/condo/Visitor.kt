/*
 * Carries a visitor entry across Parcels: an id, a status, a from and to pair of longs, and
 * optional role, name, nric, contactNo and carPlateNo strings. writeToParcel and CREATOR share one
 * fixed field order.
 */
package condo

import android.os.Parcel
import android.os.Parcelable

/**
 * from and to have no defaults, so every caller must pass them, even though all other fields can
 * be omitted.
 */
class Visitor(
        val id: Long = 0,
        val status: String = "",
        val from: Long,
        val to: Long,
        val role: String? = "",
        val name: String? = "",
        val nric: String? = "",
        val contactNo: String? = "",
        val carPlateNo: String? = ""
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(status)
        out.writeLong(from)
        out.writeLong(to)
        out.writeString(role)
        out.writeString(name)
        out.writeString(nric)
        out.writeString(contactNo)
        out.writeString(carPlateNo)
    }

    companion object CREATOR : Parcelable.Creator<Visitor> {
        override fun createFromParcel(parcel: Parcel): Visitor {
            // status is read with !! because it is non-null. The five nullable strings are read as
            // they are, so a null written for any of them comes back as null.
            return Visitor(
                    id = parcel.readLong(),
                    status = parcel.readString()!!,
                    from = parcel.readLong(),
                    to = parcel.readLong(),
                    role = parcel.readString(),
                    name = parcel.readString(),
                    nric = parcel.readString(),
                    contactNo = parcel.readString(),
                    carPlateNo = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Visitor?> {
            return arrayOfNulls(size)
        }
    }

}
