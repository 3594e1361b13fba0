/*
 * Drives the program's visitor screens as a signed-in tenant and checks each outcome both on
 * screen and in the backend's stored invites and frequent visitors. Each test signs in, launches
 * MainActivity into main, then reaches a form through the Community tab's Invites entry or a home
 * quick action. The helpers search every open window for views, press the shell's menu button only
 * while it is enabled, fill the invite form through real date and time pickers, and answer the
 * program's own InputDialogFragment dialogs. Backend reads come after the presses whose requests
 * they check.
 */
package jobs

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.ui.InputDialogFragment
import backend.AppStart
import backend.AppStart.idle
import backend.AppTest
import com.jalletia.parkplace.R
import com.jalletia.residential.ui.main.view.MainActivity
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** Invites and frequent visitors as a tenant runs them: Community, the Invites tile, the hub's lists and forms. */
class VisitorJobsTest : AppTest() {
    /**
     * Set by each test's launch; every helper that reads resources or fragments needs it set
     * first.
     */
    private lateinit var main: MainActivity

    /** The shown view with [id], or the shown view that reads [text], in the top window that has one. */
    private fun find(id: Int = View.NO_ID, text: String? = null): View? = AppStart.windows().firstNotNullOfOrNull { w ->
        AppStart.find(w) { if (text == null) it.id == id else it is TextView && it.text.toString() == text }
    }

    /**
     * Fails with the view's resource name rather than a bare null, so a missing field names
     * itself.
     */
    private fun view(id: Int) = checkNotNull(find(id)) { main.resources.getResourceName(id) + " is not shown" }

    private fun tap(text: String) = AppStart.tap(text) { idle() }

    /**
     * Calls setText on any TextView, so the date and time fields, normally filled by pickers, can
     * be blanked or restored directly.
     */
    private fun type(id: Int, text: String) = (view(id) as TextView).setText(text)

    /** The shell's right button by its word (a screen's Save, the hub's New, the details' Edit): a disabled one can't be pressed. */
    private fun menuButton(word: String) {
        // Checked before tapping, because a tap on a disabled button does nothing and the test
        // would fail later, far from the cause.
        check(saveEnabled(word)) { "$word is off" }
        tap(word)
    }

    /**
     * Reads isEnabled on the first view with that word; it throws if none is shown, so an absent
     * button never passes as merely off.
     */
    private fun saveEnabled(word: String = "Save") = checkNotNull(find(text = word)) { "$word is not shown" }.isEnabled

    /** Fills the invite form as the resident does, date and time through their pickers; gives the day picked. */
    private fun fillInvite(): Calendar {
        type(R.id.et_invite_title, "Birthday")
        type(R.id.et_no_guests, "10")
        type(R.id.et_host_name, "Alex")
        type(R.id.et_mobile_no, "91234567")
        // Three days ahead, with Calendar rolling over months and years: for example, January 30
        // gives February 2.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 3) }
        view(R.id.et_invite_date).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // Calendar.MONTH is zero-based, the same base updateDate takes, so the value passes
            // through unchanged.
            updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Lets the form take the picked date before the time field is opened.
        idle(50)
        view(R.id.et_start_time).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
            // A 24-hour value: 19:30 is 7:30 PM, checked later as hour 19 and minute 30 of the
            // saved start.
            updateTime(19, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle(50)
        return day
    }

    /** Presses [button] (tvOK, tvCancel) on the newest dialog of the program's own kind. */
    private fun answerDialog(button: Int) {
        // last() throws if no such dialog is open, and requireView throws if it has no view yet.
        main.supportFragmentManager.fragments.filterIsInstance<InputDialogFragment>().last()
            .requireView().findViewById<View>(button).performClick()
        idle()
    }

    private fun openInvites() {
        AppStart.signIn(backend, "tenant")
        main = AppStart.launch(backend)
        view(R.id.dest_community).performClick()
        idle()
        tap(main.getString(R.string.community_invites))
        // The action bar title shows the Invites hub was reached.
        assertEquals(main.getString(R.string.community_invites), main.supportActionBar!!.title)
    }

    @Test
    fun anInviteIsCreatedListedOpenedEditedAndCancelled() {
        openInvites()
        // New offers invite types; the one-time type opens the invite form.
        menuButton("New")
        tap(main.getString(R.string.visitor_type_one_time_invite))
        val day = fillInvite()
        menuButton("Save")
        // Saved: the share offer, declined, leads back to the hub
        answerDialog(R.id.tvCancel)
        // single() fails if the save made no invite or more than one.
        val invite = backend.invites().single()
        assertEquals(10, invite.get("capacity").asInt)
        // The start is stored as epoch milliseconds and read back in the local calendar.
        val from = Calendar.getInstance().apply { timeInMillis = invite.get("from").asLong }
        // Only day of year, hour and minute are compared; seconds and milliseconds are left out.
        assertEquals(listOf(day.get(Calendar.DAY_OF_YEAR), 19, 30),
            listOf(from.get(Calendar.DAY_OF_YEAR), from.get(Calendar.HOUR_OF_DAY), from.get(Calendar.MINUTE)))
        // A guest registers through the invite's shared link
        val link = URL(backend.backend.baseUrl() + "api/visiting-events/" + invite.get("code").asString + "/guests").openConnection() as HttpURLConnection
        // Posts straight to the backend's guest endpoint for the invite's code, with no screen of
        // the program involved.
        link.requestMethod = "POST"
        link.doOutput = true
        link.setRequestProperty("Content-Type", "application/json")
        // These two adults and one child are what the guest's screen later reads as "2 adults, 1
        // child".
        link.outputStream.use { it.write("""{"firstName":"Ben","mobileNumber":"81234567","noOfAdult":2,"noOfChild":1}""".toByteArray()) }
        assertEquals(200, link.responseCode)

        // The title in the hub's list opens the invite's details, and the guest's name there opens
        // the guest.
        tap("Birthday")
        assertEquals("Birthday", (view(R.id.tv_event_title) as TextView).text.toString())
        tap("Ben")
        assertEquals("2 adults, 1 child", (view(R.id.tv_number_of_pax) as TextView).text.toString())
        // Back to the invite's details, where Edit is the menu button.
        main.onBackPressedDispatcher.onBackPressed()
        idle()

        // Edit keeps the start and takes the new details
        menuButton("Edit")
        // Edit opens the form filled from the saved invite.
        assertEquals("10", (view(R.id.et_no_guests) as TextView).text.toString())
        type(R.id.et_invite_title, "Birthday dinner")
        type(R.id.et_no_guests, "12")
        menuButton("Save")
        answerDialog(R.id.tvCancel)
        val edited = backend.invites().single()
        // The start must equal the first save's value, so editing the title and count left the
        // date and time alone.
        assertEquals(listOf("Birthday dinner", 12, invite.get("from").asLong),
            listOf(edited.get("name").asString, edited.get("capacity").asInt, edited.get("from").asLong))

        assertEquals("Birthday dinner", (view(R.id.tv_event_title) as TextView).text.toString())
        view(R.id.btn_cancel_invite).performClick()
        idle()
        // This first dialog confirms the cancellation; the invite is still stored afterwards, only
        // flagged as cancelled.
        answerDialog(R.id.tvOK)
        assertTrue(backend.invites().single().get("cancelled").asBoolean)
        // The cancelled notice, dismissed, leads back to the hub, whose upcoming list is empty
        answerDialog(R.id.tvOK)
        // The hub's upcoming list shows its empty-state title, since its only invite is cancelled.
        assertEquals(R.id.nav_visitor, AppStart.navController(main).currentDestination?.id)
        assertTrue(find(text = main.getString(R.string.invite_upcoming_no_record_title)) != null)
    }

    @Test
    fun theInviteFormSavesOnlyWithEveryRequiredField() {
        AppStart.signIn(backend, "tenant")
        main = AppStart.launch(backend)
        // Reaches the form from the home quick action, without passing through Community.
        tap(main.getString(R.string.quick_actions_new_invite))
        assertFalse(saveEnabled())
        fillInvite()
        assertTrue(saveEnabled())
        // Each required field is blanked alone and then restored, so every pass has exactly one
        // missing field; with only the title blank, for example, Save must be off.
        for (field in listOf(R.id.et_invite_title, R.id.et_invite_date, R.id.et_start_time, R.id.et_no_guests, R.id.et_host_name, R.id.et_mobile_no)) {
            val text = (view(field) as TextView).text.toString()
            type(field, "")
            // The field's resource name is the failure message.
            assertFalse(main.resources.getResourceName(field), saveEnabled())
            type(field, text)
        }
        assertTrue(saveEnabled())
    }

    @Test
    fun aFrequentVisitorIsAddedListedAndEdited() {
        openInvites()
        menuButton("New")
        tap(main.getString(R.string.visitor_type_frequent_visitor))
        type(R.id.et_first_name, "Maria")
        type(R.id.et_mobile_no, "98765432")
        // No day picked: Save stays off
        assertFalse(saveEnabled())
        (view(R.id.cb_monday) as CheckBox).isChecked = true
        (view(R.id.cb_friday) as CheckBox).isChecked = true
        menuButton("Save")
        answerDialog(R.id.tvCancel)
        // The stored days must be Monday then Friday, in that order.
        assertEquals(listOf("MONDAY", "FRIDAY"), days())

        // The hub's frequent tab lists Maria; tapping her opens the form filled from the backend.
        tap(main.getString(R.string.invite_frequent_tab))
        tap("Maria")
        assertEquals("98765432", (view(R.id.et_mobile_no) as TextView).text.toString())
        assertTrue((view(R.id.cb_friday) as CheckBox).isChecked)
        (view(R.id.cb_friday) as CheckBox).isChecked = false
        (view(R.id.cb_sunday) as CheckBox).isChecked = true
        // No share dialog is answered after this save, unlike after the first one.
        menuButton("Save")
        assertEquals(listOf("MONDAY", "SUNDAY"), days())
        // Still one visitor, so the save updated Maria rather than adding a second one.
        assertEquals(1, backend.frequentVisitors().size)
    }

    @Test
    fun theCameraForAnInvitePhotoExplainsWhyAfterADenialAndTakesThePhotoOnceGranted() {
        AppStart.signIn(backend, "tenant")
        main = AppStart.launch(backend)
        tap(main.getString(R.string.quick_actions_new_invite))
        val camera = Manifest.permission.CAMERA
        // Chooser item 0 is the path that, as the following checks show, asks for the camera and
        // later starts it.
        val takePhoto = {
            tap(main.getString(R.string.new_one_time_add_image))
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
            idle(50)
        }
        takePhoto()
        // The system asks, the resident denies, the system would explain: the program explains
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(camera), asked.requestedPermissions.toList())
        // Set before the denial is delivered, so the program sees the rationale case while
        // handling the result.
        shadowOf(main.packageManager).setShouldShowRequestPermissionRationale(camera, true)
        // The result is handed straight to the activity, as the system would deliver it.
        main.onRequestPermissionsResult(asked.requestCode, arrayOf(camera), intArrayOf(PackageManager.PERMISSION_DENIED))
        idle(50)
        assertTrue(find(text = main.getString(R.string.dialog_permission_title)) != null)
        answerDialog(R.id.tvOK)
        // The dialog's OK opens the program's page in the system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).nextStartedActivityForResult.intent.action)

        // Granted in the settings: the camera opens and its photo lands on the form
        shadowOf(AppStart.app).grantPermissions(camera)
        // After the grant, the same chooser path starts the camera activity for a result.
        takePhoto()
        val shot = shadowOf(main).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.action)
        // The camera writes the file the program handed it (cache/picked, under the program's file provider)
        val output = shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Written where the camera would write it: cacheDir/picked, named by the output URI's last
        // path segment.
        File(main.cacheDir, "picked/" + output.lastPathSegment).outputStream().use {
            // An 8-by-8 bitmap compressed as JPEG at quality 90 gives a real, small image file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // RESULT_OK with null data: the program must read the photo from the file it named, not
        // from the result.
        shadowOf(main).receiveResult(shot.intent, Activity.RESULT_OK, null)
        idle(50)
        // The remove button and the change-image label show the form now holds a photo.
        assertTrue(find(R.id.btnRemoveImage) != null)
        assertTrue(find(text = main.getString(R.string.new_one_time_change_image)) != null)
        // Saved with the invite, its checksum accepted by the server
        fillInvite()
        menuButton("Save")
        val photo = File(main.cacheDir, "picked/" + output.lastPathSegment).readBytes()
        // The backend keeps the image as a data URI: the prefix, then the file's bytes in base64.
        assertEquals("data:image/jpeg;base64," + Base64.getEncoder().encodeToString(photo), backend.invites().single().get("imagePath").asString)
    }

    /**
     * single() requires exactly one frequent visitor; its dayOfWeekFrequencies are mapped to day
     * names in stored order.
     */
    private fun days() = backend.frequentVisitors().single().getAsJsonArray("dayOfWeekFrequencies")
        .map { it.asJsonObject.get("dayOfWeek").asString }
}
