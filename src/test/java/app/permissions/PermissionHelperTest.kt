/*
 * Checks PermissionHelper with real Activity Result launchers, answered by faking the system
 * permission screen through Robolectric. HostFragment registers a camera permission launcher and a
 * Bluetooth-enable launcher in onCreate, and askAndAnswer fires the camera request and feeds back
 * a result. A grant must reach the callback with its type; a denial must show the "Permission
 * Dialog", whose title depends on whether the system would show a rationale and whose OK opens the
 * app's settings screen. The tests also cover PermissionResultCallback used from an activity, and
 * the Bluetooth launcher's cancel handling.
 */
package app.permissions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ui.InputDialogFragment
import com.jalletia.parkplace.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionHelperTest {

    /**
     * Launchers are registered in onCreate because the Activity Result API allows registration
     * only before the fragment is started.
     */
    class HostFragment : Fragment() {
        /**
         * Holds the type the grant callback receives; cancelled counts the times onCancel runs.
         */
        var granted: PermissionType? = null
        var cancelled = 0
        lateinit var camera: ActivityResultLauncher<Array<String>>
        lateinit var bluetooth: ActivityResultLauncher<Intent>

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            camera = PermissionHelper.registerPermission(this, PermissionType.Camera2, { granted = it }, "take pictures")
            bluetooth = PermissionHelper.registerBluetoothLauncher(this) { cancelled++ }
        }
    }

    /**
     * JUnit builds a new test object per test, so each test gets a fresh activity and fragment.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val host = HostFragment().also {
        // commitNow runs onCreate at once, so both launchers exist before any test uses them.
        activity.supportFragmentManager.beginTransaction().add(it, "host").commitNow()
    }

    /** Asks for the type's permissions; the system's permission screen answers with [result]. */
    private fun askAndAnswer(result: Int) {
        PermissionHelper.launchPermissions(host.camera, PermissionType.Camera2)
        // Robolectric records the intent the permission request would start instead of showing a
        // screen.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        // Cleared so later checks of nextStartedActivity see only the settings intent.
        shadowOf(activity).clearNextStartedActivities()
        val names = request.getStringArrayExtra(PERMISSION_NAMES)!!
        assertEquals(listOf(Manifest.permission.CAMERA), names.toList())
        // Answers the request with the same names and one result per name.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
            Intent().putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, intArrayOf(result)))
        // Runs the pending callbacks and the fragment transaction that shows the dialog.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns null when no dialog is shown under this tag.
     */
    private fun shownDialog() =
        activity.supportFragmentManager.findFragmentByTag("Permission Dialog") as InputDialogFragment?

    private fun InputDialogFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun grantedPermissionRunsTheCallbackWithItsType() {
        askAndAnswer(PackageManager.PERMISSION_GRANTED)
        assertEquals(PermissionType.Camera2, host.granted)
        assertNull(shownDialog())
    }

    @Test
    fun denialExplainsWhenTheSystemAsksAndTheDialogOpensAppSettings() {
        // With a rationale allowed the dialog uses dialog_permission_title; without one, as in the
        // next test, it uses alert.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        askAndAnswer(PackageManager.PERMISSION_DENIED)
        assertNull(host.granted)
        val dialog = shownDialog()!!
        assertEquals(activity.getString(R.string.dialog_permission_title), dialog.text(R.id.tvTitle))
        assertEquals(
            "The following lists of permissions are required to take pictures.\n- Camera Permission\n" +
                "\nPlease go to settings to enable permissions.", dialog.text(R.id.tvMessage))
        assertEquals(activity.getString(R.string.settings), dialog.text(R.id.tvOK))
        dialog.requireView().findViewById<TextView>(R.id.tvOK).performClick()
        assertSettingsOpened()
    }

    @Test
    fun permanentDenialOffersSettingsAndCancelJustCloses() {
        askAndAnswer(PackageManager.PERMISSION_DENIED)
        var dialog = shownDialog()!!
        assertEquals(activity.getString(R.string.alert), dialog.text(R.id.tvTitle))
        dialog.requireView().findViewById<TextView>(R.id.tvCancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shownDialog())
        // Cancel only closes the dialog and starts nothing.
        assertNull(shadowOf(activity).nextStartedActivity)

        // Asking again after a cancel shows the dialog again.
        askAndAnswer(PackageManager.PERMISSION_DENIED)
        dialog = shownDialog()!!
        dialog.requireView().findViewById<TextView>(R.id.tvOK).performClick()
        assertSettingsOpened()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shownDialog())
    }

    @Test
    fun activityCallbackSendsADeniedNotificationPermissionToSettings() {
        // The callback is used directly with the activity's own registry, outside
        // PermissionHelper's registration.
        val launcher = activity.activityResultRegistry.register(
            "notifications",
            androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(),
            PermissionResultCallback(null, activity, null, true)
        )
        launcher.launch(PermissionType.Notification2.permissions)
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra(PERMISSION_NAMES, request.getStringArrayExtra(PERMISSION_NAMES))
            .putExtra(PERMISSION_RESULTS, intArrayOf(PackageManager.PERMISSION_DENIED)))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = shownDialog()!!
        // The reason text and the permission label come from the Notification2 type.
        assertTrue(dialog.text(R.id.tvMessage).contains("receive In App Notifications.\n- Notification Permission"))
        dialog.requireView().findViewById<TextView>(R.id.tvOK).performClick()
        assertSettingsOpened()
    }

    @Test
    fun serviceLauncherRunsOnCancelOnlyWhenTheUserComesBackWithoutTurningItOn() {
        host.bluetooth.launch(Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"))
        var started = shadowOf(activity).nextStartedActivityForResult
        // RESULT_OK means Bluetooth was turned on, so onCancel must not run.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertEquals(0, host.cancelled)
        host.bluetooth.launch(Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"))
        started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        // Only the RESULT_CANCELED return counts one cancel.
        assertEquals(1, host.cancelled)
    }

    private companion object {
        /**
         * These are the extra keys of the platform's permission request intent, which the
         * RequestMultiplePermissions contract reads back.
         */
        const val PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        const val PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
    }

    private fun assertSettingsOpened() {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        // The settings intent targets this app through a package: URI.
        assertEquals("package:" + activity.packageName, intent.data.toString())
    }
}
