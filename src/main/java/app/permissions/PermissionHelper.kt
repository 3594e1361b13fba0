package app.permissions

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.logging.AppLogger
import com.google.gson.Gson
import activityresult.c_2

object PermissionHelper {
    val logger: AppLogger = run {
        val func: () -> Unit = {}
        // The logger is named after the enclosing class, taken from the lambda's generated class name
        val className = func.javaClass.name
        // For example, 'a.b.FooKt$x' gives 'a.b.Foo' and 'a.b.Bar$x' gives 'a.b.Bar'. The Kt check
        // must come first, or file classes would keep their Kt suffix.
        val name = when {
            className.contains("Kt$") -> className.substringBefore("Kt$")
            className.contains("$") -> className.substringBefore("$")
            else -> className
        }
        val baseLogger: ei.b_2 = ei.d_2.c(name)
        if (baseLogger is ii.a_2) ze.a_2(baseLogger) else ze.b_2(baseLogger)
    }

    fun launchPermissions(
        launcher: ActivityResultLauncher<Array<String>>,
        permissionType: PermissionType
    ) {
        // All permissions of the type are passed to the launcher at once.
        launcher.launch(permissionType.permissions)
    }

    fun openAppSettings(activity: AppCompatActivity) {
        // Opens this app's details page in system settings, where permissions can be changed by
        // hand.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri: Uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivityForResult(intent, 0)
    }

    /**
     * Shorthand that sets no denial callback and turns redirect mode on.
     */
    fun Fragment.registerPermission(
        type: PermissionType,
        onGrantedCallback: (PermissionType) -> Unit,
        tag: String
    ): ActivityResultLauncher<Array<String>> {
        return registerPermissionLauncher(type, onGrantedCallback, tag, null, true)

    }

    /**
     * Calls registerForActivityResult, which AndroidX only allows before the fragment is started.
     * The returned launcher is what launchPermissions expects.
     */
    fun Fragment.registerPermissionLauncher(
        permissionType: PermissionType,
        onGrantedCallback: (PermissionType) -> Unit,
        tag: String,
        onDeniedCallback: Runnable? = null,
        redirectMode: Boolean = true
    ): ActivityResultLauncher<Array<String>> {val requestPermissionLauncher = registerForActivityResult(
        c_2(),
        FragmentPermissionResultCallback(
            tag = tag,
            permissionType = permissionType,
            onGrantedCallback = onGrantedCallback,
            fragment = this,
            onDeniedCallback = onDeniedCallback,
            redirectMode = redirectMode
        )
    )

        return requestPermissionLauncher
    }

    /**
     * The grant map is serialised to JSON only when the message is invoked.
     */
    class GrantLogMessage(private val grants: Map<String, Boolean>) : () -> Any? {
        override fun invoke() = "Granting Permission: ${Gson().toJson(grants)}"

    }
}
