/*
 * Carries a resident account link through a Parcel, with its creation time and a primary flag.
 * writeToParcel and createFromParcel must touch the fields in the same order: id, createdDate, the
 * account's own fields inline, then the flag.
 */
package app.model.resident

import android.os.Parcel
import android.os.Parcelable

class PrimaryResidentLink(
        var id: Long = 0,
        var createdDate: Long = 0,
        var residentAccount: ResidentAccount,
        var isPrimary: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.id)
        parcel.writeLong(this.createdDate)
        residentAccount.writeToParcel(parcel, flags)
        // The flag goes as an int: true writes 1, and any nonzero int reads back as true.
        parcel.writeInt(if (isPrimary) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PrimaryResidentLink> {
        override fun createFromParcel(parcel: Parcel): PrimaryResidentLink = PrimaryResidentLink(
                id = parcel.readLong(),
                createdDate = parcel.readLong(),
                residentAccount = ResidentAccount.CREATOR.createFromParcel(parcel),
                isPrimary = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<PrimaryResidentLink?> = arrayOfNulls(size)
    }
}
