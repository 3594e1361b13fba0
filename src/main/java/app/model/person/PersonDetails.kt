package app.model.person

import android.os.Parcel
import android.os.Parcelable

/** A person's name, e-mail and mobile number (AccountInfo, ResidentAccount). */
class PersonDetails(
    val firstName: String? = null,
    val fullName: String? = null,
    val emailAddress: String? = null,
    val mobileNumber: MobileNumber? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(fullName)
        parcel.writeString(emailAddress)
        parcel.writeString(mobileNumber?.countryCode)
        parcel.writeString(mobileNumber?.number)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PersonDetails> {
        override fun createFromParcel(parcel: Parcel): PersonDetails {
            val firstName = parcel.readString()
            val fullName = parcel.readString()
            val emailAddress = parcel.readString()
            val countryCode = parcel.readString()
            val number = parcel.readString()
            return PersonDetails(firstName, fullName, emailAddress,
                if (number == null) null else MobileNumber(countryCode, number))
        }

        override fun newArray(size: Int): Array<PersonDetails?> = arrayOfNulls(size)
    }
}

class MobileNumber(val countryCode: String? = null, val number: String? = null)
