/*
 * Parcels both number strings, and CREATOR reads them back in the same order into a new
 * MobileNumber.
 */
package app.model.person

import android.os.Parcel
import android.os.Parcelable

/**
 * A mobile number, alone and with its country code in front.
 */
class MobileNumber(
    var number: String = "",
    var numberWithCountryCode: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(number)
        writeString(numberWithCountryCode)
    }

    companion object CREATOR : Parcelable.Creator<MobileNumber> {
        /**
         * The first read becomes number and the second numberWithCountryCode, matching the write
         * order. Swapping either side would swap the two fields.
         */
        override fun createFromParcel(parcel: Parcel): MobileNumber =
            MobileNumber(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<MobileNumber?> = arrayOfNulls(size)
    }
}
