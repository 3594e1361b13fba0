/*
 * Opens a handbook document when its row is tapped. The tapped object is cast to an Announcement,
 * and a select_content analytics event records its caption. Its file path is then resolved to a
 * full URL and handed to DocumentOpener.
 */
package com.jalletia.residential.ui.main.view

import android.view.View
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import listener.ItemClickListener
import condo.Announcement
import util.DocumentOpener

class HandbookDocumentClickListener(
    private val fragment: HandbookDocumentsFragment
) : ItemClickListener {
    override fun onItemClick(view: View?, obj: Any, position: Int) {
        // The adapter must pass an Announcement here; any other type makes this cast throw.
        val an = obj as Announcement
        FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("select_content", bundleOf("item_name" to an.caption))
        val fileUrl = an.filePath.let { filePath ->
            when {
                // Paths starting with http, including https, are used as they are. Anything else
                // is treated as relative and gets the base URL put in front.
                filePath.startsWith("http") -> filePath
                else -> "https://residence.example/" + filePath
            }
        }
        DocumentOpener.openDocument(fragment.requireContext(), fileUrl)
    }
}
