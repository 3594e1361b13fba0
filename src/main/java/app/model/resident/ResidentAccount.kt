/*
 * Pairs an account id with its PersonDetails for passing through a Parcel. The details go in as a
 * nested Parcelable, so reading them needs a class loader that can find PersonDetails.
 */
package app.model.resident

import android.os.Parcel
import android.os.Parcelable
import app.model.person.PersonDetails

class ResidentAccount(
        var id: Long = 0,
        var personDetails: PersonDetails
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.id)
        parcel.writeParcelable(personDetails, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ResidentAccount> {
        override fun createFromParcel(parcel: Parcel): ResidentAccount = ResidentAccount(
                id = parcel.readLong(),
                personDetails = parcel.readParcelable(ResidentAccount::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<ResidentAccount?> = arrayOfNulls(size)
    }

}
