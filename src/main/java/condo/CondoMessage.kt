/*
 * A Parcelable message record with subject, body, creation and update stamps, sender and target
 * condo ids, and three flags; writeToParcel and CondoMessageCreator must agree field for field on
 * order and type.
 */
package condo

import android.os.Parcel
import android.os.Parcelable

/**
 * hidden defaults to true, while acknowledge and isHtml default to false; acknowledge and isHtml
 * are var and can change after construction, and the parcel carries whatever they hold at the
 * moment they are written.
 */
class CondoMessage(
    val id: Long = 0,
    val subject: String = "",
    val message: String = "",
    val createdDateStr: String = "",
    val createdDate: Long = 0,
    val createdBy: String = "",
    val updatedDate: Long = 0,
    val updatedBy: String = "",
    val userId: String = "",
    val targetCondoId: Long = 0,
    val pushMessageType: String = "",
    val hidden: Boolean = true,
    var acknowledge: Boolean = false,
    var isHtml: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(subject)
        out.writeString(message)
        out.writeString(createdDateStr)
        out.writeLong(createdDate)
        out.writeString(createdBy)
        out.writeLong(updatedDate)
        out.writeString(updatedBy)
        out.writeString(userId)
        out.writeLong(targetCondoId)
        out.writeString(pushMessageType)
        // Each flag is written as an int, 1 for true and 0 for false, in the order hidden,
        // acknowledge, isHtml; the creator maps any nonzero int back to true.
        out.writeInt(if (hidden) 1 else 0)
        out.writeInt(if (acknowledge) 1 else 0)
        out.writeInt(if (isHtml) 1 else 0)
    }

    class CondoMessageCreator : Parcelable.Creator<CondoMessage> {
        override fun createFromParcel(p: Parcel): CondoMessage {
            return CondoMessage(
                p.readLong(),
                p.readString()!!,
                p.readString()!!,
                p.readString()!!,
                p.readLong(),
                p.readString()!!,
                p.readLong(),
                p.readString()!!,
                p.readString()!!,
                p.readLong(),
                p.readString()!!,
                p.readInt() != 0,
                p.readInt() != 0,
                p.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CondoMessage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CondoMessage> = CondoMessageCreator()
    }
}
