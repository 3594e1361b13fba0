package com.jalletia.resi_booking.data.model

/** One day of a facility's calendar: date (start of the day, epoch milliseconds), whether it can be booked, whether it is full. */
class FacilityDate(
    val date: Long? = null,
    val available: Boolean = false,
    val fullyBooked: Boolean = false
)
