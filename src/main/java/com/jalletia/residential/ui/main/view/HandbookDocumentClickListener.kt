package com.jalletia.residential.ui.main.view

import android.view.View
import listener.ItemClickListener
import condo.Announcement
import util.DocumentOpener

class HandbookDocumentClickListener(
    private val fragment: HandbookDocumentsFragment
) : ItemClickListener {
    override fun onItemClick(view: View?, obj: Any, position: Int) {
        val an = obj as Announcement
        ae.i_2.D(an.caption, null, null, 6)
        // Paths starting with "http", including "https", are used as they are. Others are joined
        // to the base address.
        val fileUrl = an.filePath.let { filePath ->
            when {
                filePath.startsWith("http") -> filePath
                else -> "https://residence.example/" + filePath
            }
        }
        DocumentOpener.openDocument(fragment.requireContext(), fileUrl)
    }
}
