/*
 * Clickable span that logs a fixed message through the fragment's logger. It then opens the dialer
 * with the contact number, after stripping its spaces.
 */
package com.jalletia.residential.ui.main.view

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View

class PhoneClickableSpan(
    private val fragment: KeyCollectionDetailsFragment,
    private val contactNo: String
) : ClickableSpan() {
    object PhoneClickLogMessage : () -> String {
        override fun invoke(): String = "CLICKED HERE: CONTACT"
    }

    override fun onClick(widget: View) {
        fragment.logger.error(PhoneClickLogMessage)
        // ACTION_DIAL only shows the number in the dialer; the user still has to start the call.
        val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contactNo.replace(" ", "")))
        fragment.startActivity(callIntent)
    }

}
