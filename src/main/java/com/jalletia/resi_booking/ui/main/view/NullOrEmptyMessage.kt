/*
 * A singleton function that always returns the same fixed marker text.
 */
package com.jalletia.resi_booking.ui.main.view

object NullOrEmptyMessage: () -> Any {
    override fun invoke(): Any {
        return " IS NULL OR EMPTY "
    }
}
