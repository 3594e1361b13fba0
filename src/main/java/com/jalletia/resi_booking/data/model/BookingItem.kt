package com.jalletia.resi_booking.data.model

/**
 * A facility booking of the unit (the booking screens also name it model./models.BookingItem and
 * Booking). Holds the fields the booking rows read so far; from and to are epoch milliseconds, type
 * picks the row background (0 active, 1 past).
 */
class BookingItem(
    val requestNo: String? = null,
    val from: Long = 0,
    val to: Long = 0,
    val status: String? = null,
    val facility: Facility? = null,
    var type: Int = 0
)
