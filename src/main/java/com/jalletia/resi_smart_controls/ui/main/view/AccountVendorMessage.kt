/*
 * Builds a log line naming the account's vendor each time it is invoked.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import app.device.AccountCredentials

class AccountVendorMessage(val account: AccountCredentials) : () -> Any {
    override fun invoke() = "Account Vendor: ${account.vendor}"
}
