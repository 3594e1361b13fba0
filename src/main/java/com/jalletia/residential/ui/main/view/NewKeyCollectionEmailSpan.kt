/*
 * Clickable text span that opens an email draft to the stored address. Unlike EmailClickableSpan
 * it writes no log entry, and it uses NewKeyCollectionDetailsFragment to start the activity.
 */
package com.jalletia.residential.ui.main.view

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View

class NewKeyCollectionEmailSpan(
    private val email: String,
    private val fragment: NewKeyCollectionDetailsFragment
) : ClickableSpan() {
    override fun onClick(widget: View) {
        try {
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                // Every space is removed from the address. Subject and body go as empty strings,
                // and FLAG_ACTIVITY_NEW_TASK starts the mail app in its own task.
                data = Uri.parse("mailto:" + email.replace(" ", ""))
                putExtra(Intent.EXTRA_SUBJECT, "")
                putExtra(Intent.EXTRA_TEXT, "")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            fragment.startActivity(emailIntent)

        } catch (e: Exception) {
            // Failures to start the activity are ignored.
        }
    }

}
