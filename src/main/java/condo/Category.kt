/*
 * Carries a category's id, name, sequenceOrder and acceptableContentTypes across Parcels.
 * writeToParcel and CREATOR handle them in the same order: a long, a string, an int, then a
 * string.
 */
package condo

import android.os.Parcel
import android.os.Parcelable

class Category(
        val id: Long = 0,
        val name: String = "",
        val sequenceOrder: Int = 0,
        val acceptableContentTypes: String = ""
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeInt(sequenceOrder)
        out.writeString(acceptableContentTypes)
    }

    /**
     * Naming the companion CREATOR exposes it as the static field the Android Parcelable mechanism
     * looks up to rebuild a Category.
     */
    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(
                    parcel.readLong(), // id
                    parcel.readString()!!, // name
                    parcel.readInt(), // sequenceOrder
                    parcel.readString()!! // acceptableContentTypes
            )
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }

}
