package model

import android.os.Parcel
import android.os.Parcelable

/**
 * A file attached to a fault report (condo.FaultReport.attachments): attachmentType tells the
 * photos the resident sent ("REPORTED") from the ones sent back when the fault was fixed. Wallet
 * invoices use it too ("INVOICE", "RECEIPT"), with the full path to download.
 */
class Attachment(
    val id: Long = 0,
    val filePath: String? = null,
    val attachmentType: String? = null,
    val fullFilePath: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(filePath)
        out.writeString(attachmentType)
        out.writeString(fullFilePath)
    }

    companion object CREATOR : Parcelable.Creator<Attachment> {
        override fun createFromParcel(parcel: Parcel): Attachment =
            Attachment(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<Attachment?> = arrayOfNulls(size)
    }
}
