/*
 * Clickable text span that opens the dialer prefilled with the stored contact number, without
 * placing the call.
 */
package com.jalletia.residential.ui.main.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View

class NewKeyCollectionPhoneSpan(
    private val contactNo: String,
    private val fragment: NewKeyCollectionDetailsFragment
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // ACTION_DIAL only fills in the number. Spaces are removed first, so "12 34" becomes
        // "1234".
        val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contactNo.replace(" ", "")))
        // With no dialer installed, the tap does nothing.
        try {
            fragment.startActivity(callIntent)
        } catch (e: ActivityNotFoundException) {
        }
    }

}
