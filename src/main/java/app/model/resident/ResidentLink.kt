/*
 * Carries a link between an id, a creation time and a resident account through a Parcel. The
 * account is written by calling its own writeToParcel rather than writeParcelable, so no class
 * name goes into the Parcel and createFromParcel reads it back directly through
 * ResidentAccount.CREATOR.
 */
package app.model.resident

import android.os.Parcel
import android.os.Parcelable

class ResidentLink(
        var id: Long = 0,
        var createdDate: Long = 0,
        var residentAccount: ResidentAccount
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.id)
        parcel.writeLong(this.createdDate)
        residentAccount.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ResidentLink> {
        override fun createFromParcel(parcel: Parcel): ResidentLink = ResidentLink(
                id = parcel.readLong(),
                createdDate = parcel.readLong(),
                residentAccount = ResidentAccount.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ResidentLink?> = arrayOfNulls(size)
    }
}
