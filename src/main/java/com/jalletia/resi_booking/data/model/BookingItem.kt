package com.jalletia.resi_booking.data.model

/**
 * A facility booking of the unit (the booking screens also name it model./models.BookingItem and
 * Booking). From and to are epoch milliseconds, type picks the row background (0 active, 1 past);
 * cancellable and smartControlEnabled come from the server per booking.
 */
class BookingItem(
    val requestNo: String? = null,
    val from: Long = 0,
    val to: Long = 0,
    val status: String? = null,
    val facility: Facility? = null,
    var type: Int = 0,
    val id: Long = 0,
    val cancellable: Boolean? = null,
    val smartControlEnabled: Boolean? = null
)
