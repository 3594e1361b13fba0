/*
 * Carries an image's id, caption and file path through an Android Parcel; VehicleRequest writes
 * and reads these entries back to back inside its own parcel.
 */
package condo

import android.os.Parcel
import android.os.Parcelable

class AttachedImage(
    val id: Long = 0,
    val caption: String = "",
    val filePath: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(caption)
        out.writeString(filePath)
    }

    class AttachedImageCreator : Parcelable.Creator<AttachedImage> {
        /**
         * Reads long, string, string in writeToParcel's order; a null string in the parcel fails
         * the !! check with a NullPointerException.
         */
        override fun createFromParcel(p: Parcel): AttachedImage {
            return AttachedImage(
                p.readLong(),
                p.readString()!!,
                p.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AttachedImage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttachedImage> = AttachedImageCreator()
    }
}
