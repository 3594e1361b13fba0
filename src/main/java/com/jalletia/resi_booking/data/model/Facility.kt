package com.jalletia.resi_booking.data.model

/**
 * A bookable facility of the condo (the booking screens also name it model./models.Facility and,
 * in the facility rows, FacilityItem). Holds the fields the booking and facility rows read so far:
 * name, imagePath (booking row icon), iconPath (facility tile).
 */
class Facility(
    val name: String? = null,
    val imagePath: String? = null,
    val iconPath: String? = null
)
