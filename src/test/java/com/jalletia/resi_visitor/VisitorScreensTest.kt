package com.jalletia.resi_visitor

import android.app.Application
import api.ApiService
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.event.Event
import app.permissions.SessionStore
import app.ui2.InputDialogFragment
import backend.BackendRule
import backend.CondoBackend
import com.google.android.material.textfield.TextInputLayout
import com.jalletia.resi_visitor.ui.main.view.ManageOneTimeInviteFragment
import com.jalletia.resi_visitor.ui.main.view.OneTimeInviteDetailsFragment
import com.jalletia.resi_visitor.ui.main.view.OneTimeInviteGuestDetailsFragment
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.Base64
import java.io.File
import android.graphics.Bitmap
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class VisitorScreensTest {
    @get:Rule
    val server = BackendRule()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val store = SessionStore(context)
    private lateinit var host: VisitorHost
    private lateinit var api: ApiService

    private fun start() {
        api = server.signedIn(context, store).create(ApiService::class.java)
        val controller = Robolectric.buildActivity(VisitorHost::class.java)
        controller.get().graph = VisitorGraph(context, store, api)
        host = controller.setup().get()
    }

    private fun <F : Fragment> show(fragment: F, vararg args: Pair<String, Any?>): F {
        fragment.arguments = bundleOf(*args)
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        settle { true }
        return fragment
    }

    /** Runs the main looper until the backend's answers have reached the screen. */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        } while (System.currentTimeMillis() < deadline)
        throw AssertionError("the screen did not get its answer")
    }

    private fun dialogs() = host.supportFragmentManager.fragments.filterIsInstance<InputDialogFragment>()

    private fun Fragment.text(id: Int, value: String) = requireView().findViewById<TextView>(id).setText(value)

    private fun fillInvite(form: ManageOneTimeInviteFragment) {
        form.text(R.id.et_invite_title, "Birthday")
        form.text(R.id.et_invite_date, "20 Dec 2030")
        form.text(R.id.et_start_time, "07:30 PM")
        form.text(R.id.et_no_guests, "10")
        form.text(R.id.et_host_name, "Alex")
        form.text(R.id.et_mobile_no, "91234567")
        // What the date and time pickers set
        form.selectedDate = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 3) }
    }

    @Test
    fun theInviteFormRefusesEachEmptyRequiredField() {
        start()
        val form = show(ManageOneTimeInviteFragment())
        val fields = mapOf(
            R.id.et_invite_title to R.id.invite_title_layout, R.id.et_invite_date to R.id.invite_date_layout,
            R.id.et_no_guests to R.id.no_guests_layout, R.id.et_host_name to R.id.host_name_layout
        )
        fields.forEach { (field, layout) ->
            fillInvite(form)
            fields.values.forEach { form.requireView().findViewById<TextInputLayout>(it).error = null }
            form.text(field, "")
            assertFalse(form.isValidated())
            fields.values.forEach {
                val error = form.requireView().findViewById<TextInputLayout>(it).error
                assertEquals(if (it == layout) context.getString(R.string.field_is_empty) else null, error?.toString())
            }
        }
        // The menu button sends nothing while a field is empty
        host.menuCallback!!.onButtonClick()
        settle { true }
        assertTrue(dialogs().isEmpty())
        assertEquals(0, api.getOneTimeInvites(1, CondoBackend.SEED_UNIT_ID, true).execute().body()!!.entities.size)
        fillInvite(form)
        assertTrue(form.isValidated())
    }

    private fun saveInvite(): Event {
        val form = show(ManageOneTimeInviteFragment())
        fillInvite(form)
        host.menuCallback!!.onButtonClick()
        settle { dialogs().isNotEmpty() }
        return api.getOneTimeInvites(1, CondoBackend.SEED_UNIT_ID, true).execute().body()!!.entities.single()
            .also { assertEquals(form.selectedDate!!.timeInMillis, it.from) }
    }

    @Test
    fun anInviteEditedKeepsItsStartAndTakesTheNewDetails() {
        start()
        val invite = saveInvite()
        val edit = show(ManageOneTimeInviteFragment(), "BUNDLE_ARGS_VISITOR_ID" to invite.id)
        settle { edit.requireView().findViewById<TextView>(R.id.et_invite_title).text.toString() == "Birthday" }
        assertEquals("10", edit.requireView().findViewById<TextView>(R.id.et_no_guests).text.toString())
        edit.text(R.id.et_invite_title, "Birthday dinner")
        edit.text(R.id.et_no_guests, "12")
        val before = dialogs().size
        host.menuCallback!!.onButtonClick()
        settle { dialogs().size > before }
        val edited = api.getOneTimeInvites(1, CondoBackend.SEED_UNIT_ID, true).execute().body()!!.entities.single()
        assertEquals(invite.id, edited.id)
        assertEquals("Birthday dinner", edited.name)
        assertEquals(12L, edited.capacity)
        assertEquals(invite.from, edited.from)
    }

    @Test
    fun aGuestWhoRegisteredIsListedOnTheInviteAndShownInFull() {
        start()
        val invite = saveInvite()
        // The guest registers through the invite's shared link
        val link = URL(server.backend.baseUrl() + "api/visiting-events/" + invite.code + "/guests").openConnection() as HttpURLConnection
        link.requestMethod = "POST"
        link.doOutput = true
        link.setRequestProperty("Content-Type", "application/json")
        link.outputStream.use { it.write("""{"firstName":"Ben","mobileNumber":"81234567","noOfAdult":2,"noOfChild":1}""".toByteArray()) }
        assertEquals(200, link.responseCode)

        val details = show(OneTimeInviteDetailsFragment(), "BUNDLE_ARGS_VISITOR_ID" to invite.id, "BUNDLE_ARGS_VISITOR_TYPE" to 0)
        settle { details.requireView().findViewById<View>(R.id.layoutRegisteredGuests).visibility == View.VISIBLE }
        val guest = api.getGuests(1, CondoBackend.SEED_UNIT_ID, invite.id).execute().body()!!.entities.single()

        val page = show(OneTimeInviteGuestDetailsFragment(), "BUNDLE_ARGS_INVITE_ID" to invite.id, "BUNDLE_ARGS_GUEST_ID" to guest.id)
        val view = { id: Int -> page.requireView().findViewById<TextView>(id).text.toString() }
        settle { view(R.id.tv_visitor_name) == "Ben" }
        assertEquals("81234567", view(R.id.tv_mobile_number))
        assertEquals("-", view(R.id.tv_email))
        assertEquals("2 adults, 1 child", view(R.id.tv_number_of_pax))
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.iu_number_layout).visibility)
    }

    @Test
    fun aPhotoPickedForAnInviteIsUploadedWithItsChecksum() {
        start()
        val photo = File(context.filesDir, "party.jpg")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        host.galleryImage = photo
        val form = show(ManageOneTimeInviteFragment())
        form.requireView().findViewById<View>(R.id.btnAddImage).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        settle { form.requireView().findViewById<View>(R.id.btnRemoveImage).visibility == View.VISIBLE }
        fillInvite(form)
        host.menuCallback!!.onButtonClick()
        settle { dialogs().isNotEmpty() }
        val invite = api.getOneTimeInvites(1, CondoBackend.SEED_UNIT_ID, true).execute().body()!!.entities.single()
        assertEquals("data:image/jpeg;base64," + Base64.getEncoder().encodeToString(photo.readBytes()), invite.imagePath)
    }
}
