package activityresult

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * A [ResultContract] to request app permissions. Starts an Activity with given
 * [String] array of permissions.
 *
 * Input: A [String] array of permissions that needs to be requested.
 *
 * Output: A [Map] of permission `String` to `Boolean` grant result.
 */
class RequestMultiplePermissionsContract :
    ResultContract<Array<String>, Map<String, Boolean>>() {
    override fun createIntent(context: Context, input: Array<String>): Intent {
        // The same permissions extra key is read back in parseResult.
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request is answered at once with an empty map, without launching anything.
        if (input.isEmpty()) {
            return SynchronousResult(emptyMap())
        }
        var allGranted = true
        // Stops at the first permission not reported as PERMISSION_GRANTED. One missing grant
        // sends the whole array to the request.
        for (p: String in input) {
            if (ContextCompat.checkSelfPermission(context, p) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                allGranted = false
                break
            }
        }
        if (allGranted) {
            // if all permissions are granted no need to request to system
            return SynchronousResult(
                input.associateWith { true }
            )
        }
        // Null tells the caller to launch the request Intent.
        return null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        // A cancelled result or absent data gives an empty map, the same as an empty request.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()

        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (grantResults == null || permissions == null) {
            return emptyMap()
        }
        // Null names are dropped, then names and results are paired by position. zip stops at the
        // shorter array.
        val result = permissions.filterNotNull().zip(grantResults.map { it == PackageManager.PERMISSION_GRANTED })
        return result.toMap()
    }
}
