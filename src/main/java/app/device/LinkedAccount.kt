/*
 * Describes an external vendor account, with its display name, logo URL, link state and account
 * id, and passes it between Android components as a Parcelable. isLinked is written as the int 1
 * or 0 and read back as true for any nonzero value. The order in writeToParcel and
 * createFromParcel must match field for field.
 */
package app.device

import android.os.Parcel
import android.os.Parcelable

class LinkedAccount(var vendor: String = "",
                    var name: String = "",
                    var logoUrl: String = "",
                    var isLinked: Boolean = false,
                    var accountId: String = ""
    ) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(vendor)
        writeString(name)
        writeString(logoUrl)
        writeInt(if (isLinked) 1 else 0)
        writeString(accountId)
    }

    companion object CREATOR : Parcelable.Creator<LinkedAccount> {
        override fun createFromParcel(parcel: Parcel): LinkedAccount = with(parcel) {
            LinkedAccount(
                vendor = readString()!!,
                name = readString()!!,
                logoUrl = readString()!!,
                isLinked = readInt() != 0,
                accountId = readString()!!
            )
        }

        override fun newArray(size: Int): Array<LinkedAccount?> {
            return arrayOfNulls(size)
        }
    }
}
