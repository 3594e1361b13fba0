/*
 * Turns a tapped span of text into an email draft. Each tap first logs a fixed message through the
 * fragment's logger. It then launches a mailto send intent addressed to the stored email.
 */
package com.jalletia.residential.ui.main.view

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View

class EmailClickableSpan(
    private val fragment: KeyCollectionDetailsFragment,
    private val email: String
) : ClickableSpan() {
    /**
     * Function object that returns the same fixed text each time it is invoked; it is passed to
     * the logger on every click.
     */
    object EmailClickLogMessage : () -> String {
        override fun invoke(): String = "CLICKED HERE: EMAIL"
    }

    override fun onClick(widget: View) {
        fragment.logger.error(EmailClickLogMessage)
        try {
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                // Every space is removed from the address wherever it appears. The subject and
                // body extras are empty strings.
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
