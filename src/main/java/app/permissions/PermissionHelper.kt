/*
 * Registers and launches Android permission requests and the system screens that turn location,
 * Bluetooth or NFC on, and holds a shared logger. A fragment first registers a launcher that ties
 * a result callback to a PermissionType; later launchPermissions sends that type's permission
 * strings, and the registered callback receives the grant map. The file-level suppression lets the
 * code construct the mu.internal logger classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.permissions

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import mu.KLogger
import mu.internal.LocationAwareKLogger
import mu.internal.LocationIgnorantKLogger
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.slf4j.spi.LocationAwareLogger

object PermissionHelper {
    @JvmField
    val logger: KLogger = run {
        val func: () -> Unit = {}
        // The logger is named after the enclosing class, taken from the lambda's generated class name
        val className = func.javaClass.name
        // A name such as a.B$c$1 is cut before its first $ to give a.B, and a top-level file class
        // such as a.FileKt$x also loses the Kt suffix, giving a.File.
        val name = when {
            className.contains("Kt$") -> className.substringBefore("Kt$")
            className.contains("$") -> className.substringBefore("$")
            else -> className
        }
        val baseLogger: Logger = LoggerFactory.getLogger(name)
        // A location-aware slf4j backend gets the wrapper that can report the caller's location,
        // and any other backend gets the plain wrapper.
        if (baseLogger is LocationAwareLogger) LocationAwareKLogger(baseLogger) else LocationIgnorantKLogger(baseLogger)
    }

    fun launchPermissions(
        launcher: ActivityResultLauncher<Array<String>>,
        permissionType: PermissionType
    ) {
        // Asks for every permission string of the type in one system request, and the answer goes
        // to whatever callback was registered with this launcher.
        launcher.launch(permissionType.permissions)
    }

    fun openAppSettings(activity: AppCompatActivity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Builds package:<this app's package> so the settings screen opens on this app's detail
        // page, and the result returns to the activity with request code 0.
        val uri: Uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivityForResult(intent, 0)
    }

    fun registerPermission(
        fragment: Fragment,
        type: PermissionType,
        onGrantedCallback: (PermissionType) -> Unit,
        tag: String
    ): ActivityResultLauncher<Array<String>> {
        // Passes no denial callback and turns redirect mode on.
        return registerPermissionLauncher(fragment, type, onGrantedCallback, tag, null, true)

    }

    /**
     * As the Activity Result API requires, this must run before the fragment is started, for
     * example in a field initializer or in onCreate, because registering later throws
     * IllegalStateException.
     */
    fun registerPermissionLauncher(
        fragment: Fragment,
        permissionType: PermissionType,
        onGrantedCallback: (PermissionType) -> Unit,
        tag: String,
        onDeniedCallback: Runnable? = null,
        redirectMode: Boolean = true
    ): ActivityResultLauncher<Array<String>> {val requestPermissionLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        FragmentPermissionResultCallback(
            tag,
            permissionType,
            onGrantedCallback,
            fragment,
            onDeniedCallback,
            redirectMode
        )
    )

        return requestPermissionLauncher
    }

    /** The name some screens use for registerPermission. */
    fun registerPermissionRequest(
        fragment: Fragment,
        type: PermissionType,
        onGrantedCallback: (PermissionType) -> Unit,
        tag: String
    ): ActivityResultLauncher<Array<String>> = registerPermission(fragment, type, onGrantedCallback, tag)

    /** The name some screens use for launchPermissions. */
    fun launchPermissionRequest(launcher: ActivityResultLauncher<Array<String>>, permissionType: PermissionType) =
        launchPermissions(launcher, permissionType)

    /**
     * Launchers for the system screens that turn location, Bluetooth or NFC on. onCancel runs when
     * the user comes back without turning it on; an OK result is only logged.
     */
    fun registerLocationLauncher(fragment: Fragment, onCancel: () -> Unit): ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LoggingResultCallback(null, onCancel, 0))

    /**
     * Uses the alternate callback class, while the NFC launcher below differs from the location
     * one only in its last argument.
     */
    fun registerBluetoothLauncher(fragment: Fragment, onCancel: () -> Unit): ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LoggingResultCallbackAlt(null, onCancel, 0))

    fun registerNfcLauncher(fragment: Fragment, onCancel: () -> Unit): ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LoggingResultCallback(null, onCancel, 1))

    /**
     * Produces the same text as GrantLog and builds a new Gson only when the logger evaluates the
     * message, for example {"android.permission.CAMERA":true}.
     */
    class GrantLogMessage(private val grants: Map<String, Boolean>) : () -> Any? {
        override fun invoke() = "Granting Permission: ${Gson().toJson(grants)}"

    }
}
