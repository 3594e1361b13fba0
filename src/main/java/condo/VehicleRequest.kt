/*
 * A Parcelable vehicle registration request holding resident contact details, vehicle and IU data,
 * status text, a cancel flag and a list of attached images. writeToParcel emits the scalar fields,
 * then the image list as a count followed by each image's own fields. VehicleRequestCreator reads
 * the same sequence back and hands each image to AttachedImage.CREATOR.
 */
package condo

import android.os.Parcel
import android.os.Parcelable

class VehicleRequest(
    val id: Long = 0,
    val requestNo: String = "",
    val status: String = "",
    val company: String = "",
    val residentName: String = "",
    val icNo: String = "",
    val mobileNumber: String = "",
    val homeContactNo: String = "",
    val contactEmail: String = "",
    val vehicleType: String = "",
    val vehicleNo: String = "",
    val iuNumber: String = "",
    val vehicleMakeModel: String = "",
    val vehicleColor: String = "",
    val applicationType: String = "",
    val statusDesc: String = "",
    val cancellableByResident: Boolean = false,
    val vehicleIuImages: ArrayList<AttachedImage> = ArrayList<AttachedImage>()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(requestNo)
        out.writeString(status)
        out.writeString(company)
        out.writeString(residentName)
        out.writeString(icNo)
        out.writeString(mobileNumber)
        out.writeString(homeContactNo)
        out.writeString(contactEmail)
        out.writeString(vehicleType)
        out.writeString(vehicleNo)
        out.writeString(iuNumber)
        out.writeString(vehicleMakeModel)
        out.writeString(vehicleColor)
        out.writeString(applicationType)
        out.writeString(statusDesc)
        out.writeInt(if (cancellableByResident) 1 else 0)
        // The list is prefixed by its size so the reader knows how many images follow, and an
        // empty list writes just 0. Images are written inline with no type marker, so the reader
        // must use AttachedImage's creator for each one.
        out.writeInt(vehicleIuImages.size)
        for (vehicleIuImage in vehicleIuImages) {
            vehicleIuImage.writeToParcel(out, flags)
        }
    }

    class VehicleRequestCreator : Parcelable.Creator<VehicleRequest> {
        override fun createFromParcel(p: Parcel): VehicleRequest {
            // Reads go into locals in exactly writeToParcel's order; the parcel holds no field
            // names, so swapping two string reads would silently put, say, icNo into residentName.
            val id = p.readLong()
            val requestNo = p.readString()
            val status = p.readString()
            val company = p.readString()
            val residentName = p.readString()
            val icNo = p.readString()
            val mobileNumber = p.readString()
            val homeContactNo = p.readString()
            val contactEmail = p.readString()
            val vehicleType = p.readString()
            val vehicleNo = p.readString()
            val iuNumber = p.readString()
            val vehicleMakeModel = p.readString()
            val vehicleColor = p.readString()
            val applicationType = p.readString()
            val statusDesc = p.readString()
            val cancellableByResident = p.readInt() != 0
            val count = p.readInt()
            // count sets the list's initial capacity; with 3 images, the loop below runs for i =
            // 0, 1, 2 and reads three id, caption and path triples.
            val vehicleIuImages = ArrayList<AttachedImage>(count)

            for (i in 0 until count) {
                vehicleIuImages.add(AttachedImage.CREATOR.createFromParcel(p))
            }

            return VehicleRequest(
                id,
                requestNo!!,
                status!!,
                company!!,
                residentName!!,
                icNo!!,
                mobileNumber!!,
                homeContactNo!!,
                contactEmail!!,
                vehicleType!!,
                vehicleNo!!,
                iuNumber!!,
                vehicleMakeModel!!,
                vehicleColor!!,
                applicationType!!,
                statusDesc!!,
                cancellableByResident,
                vehicleIuImages
            )
        }

        override fun newArray(size: Int): Array<VehicleRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleRequest> = VehicleRequestCreator()
    }
}
