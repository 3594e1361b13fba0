/*
 * Three booking states; Booking.status is a String, so valueOf throws IllegalArgumentException on
 * text that matches none of them.
 */
package net.torlevia.parkplace.model;

public enum BookingStatus {
    PENDING,
    APPROVED,
    CANCELLED
}
