/*
 * Holds one account's vendor, account name, id, country code, username and password as mutable
 * strings, and lets Android pass them between components as a Parcelable. writeToParcel and
 * createFromParcel handle the six strings in the same order, so any field added or moved on one
 * side must be added or moved on the other.
 */
package app.device

import android.os.Parcel
import android.os.Parcelable

class AccountCredentials(
    var vendor: String = "",
    var accountName: String = "",
    var accountId: String = "",
    var countryCode: String = "",
    var username: String = "",
    var password: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(vendor)
        writeString(accountName)
        writeString(accountId)
        writeString(countryCode)
        writeString(username)
        writeString(password)
    }

    companion object CREATOR : Parcelable.Creator<AccountCredentials> {
        /**
         * Each readString() is forced non-null with !!, so a parcel holding a null string here
         * throws instead of building an object.
         */
        override fun createFromParcel(parcel: Parcel): AccountCredentials = parcel.run {
            AccountCredentials(
                vendor = readString()!!,
                accountName = readString()!!,
                accountId = readString()!!,
                countryCode = readString()!!,
                username = readString()!!,
                password = readString()!!
            )
        }

        override fun newArray(size: Int): Array<AccountCredentials?> {
            return arrayOfNulls(size)
        }
    }
}
