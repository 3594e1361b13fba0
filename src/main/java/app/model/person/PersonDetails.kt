/*
 * Parcels the three name and contact strings, then the optional MobileNumber as a nested
 * Parcelable. CREATOR reads them back in the same order.
 */
package app.model.person

import android.os.Parcel
import android.os.Parcelable

/**
 * A person's name and contacts, as held by a resident account and the user profile.
 */
class PersonDetails(
    var firstName: String = "",
    var fullName: String = "",
    var emailAddress: String = "",
    var mobileNumber: MobileNumber? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(firstName)
        writeString(fullName)
        writeString(emailAddress)
        // writeParcelable records a null marker when mobileNumber is null, so a missing number
        // round-trips as null.
        writeParcelable(mobileNumber, flags)
    }

    companion object CREATOR : Parcelable.Creator<PersonDetails> {
        override fun createFromParcel(parcel: Parcel): PersonDetails = with(parcel) {
            // Passing MobileNumber's class loader lets readParcelable resolve the nested class.
            // The three strings are asserted non-null, as they were written from non-null fields.
            PersonDetails(
                firstName = readString()!!,
                fullName = readString()!!,
                emailAddress = readString()!!,
                mobileNumber = readParcelable(MobileNumber::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<PersonDetails?> = arrayOfNulls(size)
    }
}
