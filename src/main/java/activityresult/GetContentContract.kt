/*
 * Opens the system content picker for openable items of the MIME type given as input and returns
 * the chosen item's Uri.
 */
package activityresult

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

class GetContentContract : ResultContract<String, Uri?>() {
    override fun createIntent(context: Context, input: String): Intent {
        return Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // A non-OK result, or an OK result without data, yields null.
        return if (resultCode == Activity.RESULT_OK) intent?.data else null
    }

    override fun getSynchronousResult(
        context: Context,
        input: String
    ): SynchronousResult<Uri?>? = null
}
