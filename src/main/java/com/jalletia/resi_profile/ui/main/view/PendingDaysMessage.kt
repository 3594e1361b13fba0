/*
 * Wraps a pending-days value in a lazily built log message.
 */
package com.jalletia.resi_profile.ui.main.view

class PendingDaysMessage(private val pendingDays: String) : () -> Any {
    override fun invoke(): Any {
        return "Getting Pending Days: $pendingDays"
    }
}
