package common

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.permissions.LoggingResultCallbackAlt

object ActivityResultHelper {
    /** A launcher for the system screen that turns Bluetooth on; onEnabled runs when it comes back with OK. */
    fun registerLauncher(fragment: Fragment, onEnabled: () -> Unit): ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LoggingResultCallbackAlt(onEnabled, null, 0))
}
