/*
 * Builds a message showing the account's pending removal date when invoked.
 */
package com.jalletia.resi_profile.ui.main.view

import app.model.AccountInfo

class PendingRemovalDateMessage(private val accountInfo: AccountInfo) : () -> Any {
    override fun invoke(): Any {
        return "Pending Removal Date " + accountInfo.pendingRemovalDate
    }
}
