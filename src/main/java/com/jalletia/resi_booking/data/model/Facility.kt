package com.jalletia.resi_booking.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A bookable facility of the condo (the booking screens also name it model./models.Facility and,
 * in the facility rows, FacilityItem): name, imagePath (booking row icon), iconPath (facility
 * tile), the refundable deposit and the usage fee the wallet must cover (0 or null: free), and its
 * group's terms of use. Handed between the booking screens as a Parcelable.
 */
class Facility(
    val name: String = "",
    val imagePath: String? = null,
    val iconPath: String? = null,
    val id: Long = 0,
    val deposit: Double? = null,
    val usageFee: Double? = null,
    val facilityGroup: FacilityGroup? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(imagePath)
        out.writeString(iconPath)
        out.writeLong(id)
        out.writeValue(deposit)
        out.writeValue(usageFee)
        out.writeString(facilityGroup?.termsAndConditions)
    }

    companion object CREATOR : Parcelable.Creator<Facility> {
        override fun createFromParcel(parcel: Parcel): Facility = Facility(
            parcel.readString() ?: "", parcel.readString(), parcel.readString(), parcel.readLong(),
            parcel.readValue(null) as Double?, parcel.readValue(null) as Double?,
            parcel.readString()?.let { FacilityGroup(it) }
        )

        override fun newArray(size: Int): Array<Facility?> = arrayOfNulls(size)
    }
}

/** The group a facility belongs to; termsAndConditions is the address of its terms of use. */
class FacilityGroup(val termsAndConditions: String? = null)
