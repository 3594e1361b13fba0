/*
 * Carries an announcement's id, caption, description, file and thumbnail paths, file type and
 * external URL across Android Parcels. writeToParcel writes the seven fields in declaration order,
 * and CREATOR reads them back in exactly that order, so the two lists must change together.
 */
package condo

import android.os.Parcel
import android.os.Parcelable

class Announcement(
        val id: Long = 0,
        val caption: String = "",
        val description: String = "",
        val filePath: String = "",
        val thumbnailPath: String = "",
        val fileType: String = "",
        val externalUrl: String = ""
): Parcelable {
    
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every string field here is non-null, so createFromParcel asserts each read with !!.
     * Reordering a write on one side only would shift every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(caption)
        out.writeString(description)
        out.writeString(filePath)
        out.writeString(thumbnailPath)
        out.writeString(fileType)
        out.writeString(externalUrl)
    }

    companion object CREATOR : Parcelable.Creator<Announcement> {
        override fun createFromParcel(parcel: Parcel): Announcement {
            return Announcement(
                    id = parcel.readLong(),
                    caption = parcel.readString()!!,
                    description = parcel.readString()!!,
                    filePath = parcel.readString()!!,
                    thumbnailPath = parcel.readString()!!,
                    fileType = parcel.readString()!!,
                    externalUrl = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Announcement?> {
            return arrayOfNulls(size)
        }
    }
}
