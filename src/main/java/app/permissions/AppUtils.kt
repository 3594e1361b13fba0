package app.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri

object AppUtils {

    /** Opens a document link (a PDF) in the browser through Google Docs' viewer. */
    fun viewWithGoogleDocReaderApp(context: Context, url: String) {
        val viewer = "https://docs.google.com/viewer?url=" + Uri.encode(url)
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewer)))
    }
}
