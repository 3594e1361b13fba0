/*
 * Carries a fault report across Parcels, including its status, reporter, location, unit and
 * assignment details, an optional Remark and a list of Attachment objects. writeToParcel writes
 * the fields in a fixed order, and createFromParcel reads them in that same order, so both must
 * change together. The nested Remark and the attachment list each carry a small header that the
 * reader consumes first: a presence flag for the remark and a count for the list.
 */
package condo

import android.os.Parcel
import android.os.Parcelable
import model.Attachment

class FaultReport(
        val id: Long = 0,
        val serialNo: String = "",
        val status: String = "",
        val statusDesc: String = "",
        val faultReportRemark: Remark? = null,
        val submittedBy: String = "",
        val contactNumber: String = "",
        val location: String = "",
        val subject: String = "",
        val description: String = "",
        val remarks: String? = "",
        val userId: String = "",
        val condoUnitId: String = "",
        val createdDate: Long = 0,
        val blockNo: String = "",
        val assignedDate: Long = 0,
        val unitNo: String = "",
        val assigneeId: String = "",
        val attachments: ArrayList<Attachment> = arrayListOf()
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(serialNo)
        out.writeString(status)
        out.writeString(statusDesc)
        // A 1 or 0 flag comes before the remark. When the flag is 1, Remark writes its own field
        // inline without a class name, so the reader calls Remark.CREATOR directly rather than
        // readParcelable.
        faultReportRemark?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        out.writeString(submittedBy)
        out.writeString(contactNumber)
        out.writeString(location)
        out.writeString(subject)
        out.writeString(description)
        // remarks is the only nullable string in this class. writeString records the null, and the
        // reader keeps it because it reads remarks without the !! assertion.
        out.writeString(remarks)
        out.writeString(userId)
        out.writeString(condoUnitId)
        out.writeLong(createdDate)
        out.writeString(blockNo)
        out.writeLong(assignedDate)
        out.writeString(unitNo)
        out.writeString(assigneeId)
        // The count is written first so the reader knows how many entries follow. Each entry then
        // goes through writeParcelable, which also writes the class name.
        out.writeInt(attachments.size)
        attachments.forEach {
            out.writeParcelable(it, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<FaultReport> {
        override fun createFromParcel(parcel: Parcel): FaultReport {
            return FaultReport(
                    id = parcel.readLong(),
                    serialNo = parcel.readString()!!,
                    status = parcel.readString()!!,
                    statusDesc = parcel.readString()!!,
                    faultReportRemark = if (parcel.readInt() == 0) null else Remark.CREATOR.createFromParcel(parcel),
                    submittedBy = parcel.readString()!!,
                    contactNumber = parcel.readString()!!,
                    location = parcel.readString()!!,
                    subject = parcel.readString()!!,
                    description = parcel.readString()!!,
                    remarks = parcel.readString(),
                    userId = parcel.readString()!!,
                    condoUnitId = parcel.readString()!!,
                    createdDate = parcel.readLong(),
                    blockNo = parcel.readString()!!,
                    assignedDate = parcel.readLong(),
                    unitNo = parcel.readString()!!,
                    assigneeId = parcel.readString()!!,
                    attachments = run {
                        // With a count of 3, the loop makes three readParcelable calls. Any call
                        // that yields null is skipped, so the list can end up shorter than the
                        // count. FaultReport's class loader is passed so that the Attachment class
                        // can be resolved.
                        val size = parcel.readInt()
                        val list = ArrayList<Attachment>(size)
                        for (i in 0 until size) {
                            parcel.readParcelable<Attachment>(FaultReport::class.java.classLoader)?.let {
                                list.add(it)
                            }
                        }
                        list
                    }
            )
        }

        override fun newArray(size: Int): Array<FaultReport?> {
            return arrayOfNulls(size)
        }
    }

}
