package jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import backend.AppStart
import backend.AppStart.tap
import backend.AppStart.until
import backend.AppTest
import backend.CondoBackend
import app.config.AppConfig
import billing.api.BillingApi
import api.BookingApi
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.ZoneId
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.robolectric.Shadows.shadowOf
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalletia.parkplace.R
import com.jalletia.residential.ui.main.view.MainActivity
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import java.util.TimeZone
import org.junit.After

/**
 * Facility bookings and the wallet (bills, top-up) as a tenant runs them, on a phone of common size
 * set to the condo's time zone.
 */
@Config(qualifiers = "w411dp-h891dp")
class BookingWalletJobsTest : AppTest() {
    private val nav get() = AppStart.navController(main)
    private lateinit var main: MainActivity

    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    private fun start() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Singapore"))
        AppStart.signIn(backend, role = "tenant")
        main = AppStart.launch(backend)
    }

    /** The texts shown: the activity's, then its dialogs'. */
    private fun texts() = AppStart.windows().reversed().flatMap { AppStart.visibleTexts(it) }

    /** Whether the app bar shows [text] as the screen's title, with room to draw it. */
    private fun titled(text: String) = AppStart.find(main.findViewById(R.id.toolbar)) { it is TextView && it.text.toString() == text && it.width > 0 } != null

    private fun tap(id: Int) {
        until { AppStart.windows().any { it.findViewById<View>(id)?.isShown == true } }
        AppStart.windows().first { it.findViewById<View>(id)?.isShown == true }.findViewById<View>(id).performClick()
        AppStart.idle(300)
    }

    /** A finger's tap: rows and switches take only a pressed view's change, and a greyed-out one none. */
    private fun press(view: View) {
        assertTrue(view.isEnabled)
        AppStart.press(view)
        AppStart.idle(300)
    }

    @Test
    fun bookings() {
        settledTopUp(250f)
        val api = backend.signedIn(AppStart.app, AppStart.sessionStore).create(BookingApi::class.java)
        start()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.dest_community
        AppStart.idle()
        tap("Bookings")
        tap("Book a facility")
        tap("Tennis Court")
        pickDay()
        val slots = main.findViewById<ViewGroup>(R.id.recycler_view_time_slot)
        until { slots.childCount > 0 }
        press(slots.getChildAt(0).findViewById(R.id.tvTime))
        val slot = (slots.getChildAt(0).findViewById<TextView>(R.id.tvTime)).text.toString()
        tap("Next")
        until { nav.currentDestination?.id == R.id.dest_new_booking_confirm }
        val date = texts().first { it.startsWith("Date: ") }
        assertTrue(texts().contains("Time: $slot"))
        tap(R.id.btn_confirm_booking)
        until { main.findViewById<View>(R.id.tv_ref_no).isShown }
        val ref = texts().first { it.startsWith("Reference no. ") }.removePrefix("Reference no. ")

        // Close leaves the new-booking steps for the list, which holds the booking
        tap(R.id.btn_close)
        assertEquals(R.id.nav_booking, nav.currentDestination?.id)
        until { texts().contains("Booking ref: $ref") }
        assertTrue(texts().containsAll(listOf("Tennis Court", date.removePrefix("Date: "), slot, "Confirmed")))

        // A Function Room booking for tomorrow 09:00 (the room comes with its lights), made through the stand-in's own calls
        val room = api.requestBooking(AppConfig().condoId, "A").execute().body()!!.entities.single { it.name == "Function Room" }
        val from = LocalDate.now(ZoneId.of("Asia/Singapore")).plusDays(1).atTime(9, 0).atZone(ZoneId.of("Asia/Singapore")).toInstant().toEpochMilli()
        val booking = JsonObject().apply {
            addProperty("from", from)
            addProperty("to", from + 2 * 3_600_000L)
            add("facility", JsonObject().apply { addProperty("id", room.id) })
        }
        val roomBooking = api.submitBooking(AppConfig().condoId, CondoBackend.SEED_UNIT_ID, booking).execute().body()!!.entities.single()

        // Community's upcoming events hold both bookings; a row opens its booking, whose details list the facility's devices
        main.onBackPressedDispatcher.onBackPressed()
        AppStart.idle()
        assertEquals(R.id.dest_community, nav.currentDestination?.id)
        tap("Booking: Tennis Court")
        assertEquals(R.id.nav_booking_details, nav.currentDestination?.id)
        until { texts().contains("Booking ref: $ref") }
        main.onBackPressedDispatcher.onBackPressed()
        AppStart.idle()
        tap("Booking: Function Room")
        until { texts().contains("Function Room Lights") }
        main.onBackPressedDispatcher.onBackPressed()
        AppStart.idle()
        // The Function Room booking's time comes
        backend.beginBooking(roomBooking.id)
        tap("Bookings")
        assertTrue(titled("Bookings"))

        // With bookings listed, the hub's New starts another
        tap("New")
        until { nav.currentDestination?.id == R.id.dest_new_booking && texts().contains("BBQ Pit") }
        main.onBackPressedDispatcher.onBackPressed()
        AppStart.idle()

        // The running booking's lights: switched from its details, then opened on their own screen
        tap("Booking ref: ${roomBooking.requestNo}")
        until { texts().contains("Function Room Lights") }
        press(main.findViewById<ViewGroup>(R.id.recycler_view).getChildAt(0).findViewById(R.id.control_switch))
        until { backend.facilityDevices().single()["data"].asString == "{\"status\":\"on\"}" }
        tap("Function Room Lights")
        until { nav.currentDestination?.id == R.id.nav_smart_device_details && texts().contains("Tap to turn off") }
        assertTrue(titled("Function Room Lights"))
        main.onBackPressedDispatcher.onBackPressed()
        AppStart.idle()
        main.onBackPressedDispatcher.onBackPressed()
        AppStart.idle()

        tap("Booking ref: $ref")
        assertEquals(R.id.nav_booking_details, nav.currentDestination?.id)
        tap(R.id.btn_cancel_booking)
        tap("Yes")
        tap("OK")
        assertEquals(R.id.nav_booking, nav.currentDestination?.id)
        until { !texts().contains("Booking ref: $ref") }
        tap("Past")
        until { texts().contains("Booking ref: $ref") }
        assertTrue(texts().contains("Cancelled"))
    }

    /**
     * The tenant's one way into the wallet: a charged facility (Function Room, 200 deposit and 50
     * fee) on a short balance offers the wallet from the wallet check.
     */
    private fun openWallet() {
        main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.dest_community
        AppStart.idle()
        tap("Bookings")
        tap("Book a facility")
        tap("Function Room")
        tap(R.id.tv_check_availability)
        until { nav.currentDestination?.id == R.id.dest_wallet }
    }

    /** A top-up of [amount] the office has settled, made before the program starts through the stand-in's own calls. */
    private fun settledTopUp(amount: Float) {
        AppStart.signIn(backend, role = "tenant")
        val api = backend.signedIn(AppStart.app, AppStart.sessionStore).create(BillingApi::class.java)
        val user = AppStart.sessionStore.getUser()!!
        val proof = File.createTempFile("proof", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("transactionAmount", amount.toString())
            .addFormDataPart("paymentType", "PAY_NOW")
            .addFormDataPart("uploadfiles", proof.name, proof.asRequestBody("image/jpeg".toMediaType()))
            .build()
        api.searchDepositTransactions(AppConfig().condoId, user.unit?.id!!, user.authentication.id, form).execute()
        assertEquals(1, backend.backend.settleTopUps(CondoBackend.SEED_UNIT_ID))
    }

    @Test
    fun walletHomeAndTransactions() {
        settledTopUp(80f)
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Singapore"))
        main = AppStart.launch(backend)
        openWallet()
        // balance, nothing pending, and this month's settled top-up
        until { texts().contains("Wallet Top-Up") }
        assertTrue(texts().containsAll(listOf("$80.00", "+ $0.00")))
        tap("Wallet Top-Up")
        assertEquals(R.id.nav_transaction, nav.currentDestination?.id)
        val details = listOf("Wallet Top-Up", "Payment amount", "$80.00", "Screenshot")
        until { texts().containsAll(details) }
        main.onBackPressedDispatcher.onBackPressed()
        AppStart.idle()
        tap("View all")
        assertEquals(R.id.dest_transaction_list, nav.currentDestination?.id)
        tap("Wallet Top-Up")
        assertEquals(R.id.nav_transaction, nav.currentDestination?.id)
        until { texts().containsAll(details) }
    }

    @Test
    fun billsAndPayingAnInvoice() {
        settledTopUp(80f)
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Singapore"))
        main = AppStart.launch(backend)
        openWallet()
        tap("Bills")
        tap("Maintenance Fee")
        assertEquals(R.id.dest_invoice_details, nav.currentDestination?.id)
        tap(R.id.btn_pay)
        AppStart.windows().first().findViewById<EditText>(R.id.etPaymentAmount).setText("50")
        tap("Confirm")
        // the payment's own transaction, with the bill it paid
        until { nav.currentDestination?.id == R.id.nav_transaction && texts().contains("Bill Payment") }
        assertTrue(texts().containsAll(listOf("- $50.00", "Maintenance Fee", "$120.00", "$70.00")))
        main.onBackPressedDispatcher.onBackPressed()
        AppStart.idle()
        assertEquals(R.id.dest_invoice_details, nav.currentDestination?.id)
        // the bill lists its payment, whose View opens it again
        tap("View")
        until { nav.currentDestination?.id == R.id.nav_transaction && texts().contains("Bill Payment") }
    }

    @Test
    fun topUp() {
        start()
        openWallet()
        until { texts().contains("$0.00") }
        tap("Top up")
        tap("Upload payment screenshot")
        val pick = shadowOf(main).nextStartedActivityForResult.intent
        // the gallery's answer: a picture of the transfer, under a documents provider address
        val photo = Uri.parse("content://com.android.providers.media.documents/document/image%3A7")
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(main.contentResolver).registerInputStream(photo, ByteArrayInputStream(png.toByteArray()))
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(photo))
        AppStart.idle()
        AppStart.windows().first().findViewById<EditText>(R.id.etPaymentAmount).setText("80")
        tap("Submit")
        until { nav.currentDestination?.id == R.id.nav_transaction }
        until { texts().contains("Pending") }
        // the proof opens in the zoom screen with the server's copy
        tap(R.id.img_ss)
        until { nav.currentDestination?.id == R.id.dest_image_zoom }
        until { main.findViewById<ImageView>(R.id.expanded_image).drawable != null }
        assertEquals(1, backend.backend.settleTopUps(CondoBackend.SEED_UNIT_ID))
    }

    /** Taps the last day the booking calendar's shown month offers (a day not yet past). */
    private fun pickDay() {
        val calendar = main.findViewById<MaterialCalendarView>(R.id.calendar_view)
        val pager = (0 until calendar.childCount).map(calendar::getChildAt).first { it is android.support.v4.view.ViewPager } as ViewGroup
        fun days(): List<CheckedTextView> {
            val page = (0 until pager.childCount).map(pager::getChildAt).first { it.left == pager.scrollX } as ViewGroup
            return (0 until page.childCount).map(page::getChildAt).filterIsInstance<CheckedTextView>().filter { it.isShown && it.isEnabled }
        }
        AppStart.idle()
        if (days().isEmpty()) { calendar.goToNext(); AppStart.idle() }
        days().last().performClick()
        AppStart.idle()
    }

    @Test
    fun aSecondScrollToTheBottomLoadsTheNextPageOnce() {
        // 21 top-ups: one page of 20 and a second of 1
        repeat(21) { settledTopUp(1f) }
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Singapore"))
        main = AppStart.launch(backend)
        openWallet()
        tap("View all")
        assertEquals(R.id.dest_transaction_list, nav.currentDestination?.id)
        val rows = main.findViewById<RecyclerView>(R.id.rv_list)
        until { rows.adapter?.itemCount == 20 }
        // At the bottom the resident nudges the list up and down again before the next page has come
        val scroll = main.findViewById<NestedScrollView>(R.id.nested_scroll_view)
        val bottom = scroll.getChildAt(0).measuredHeight - scroll.measuredHeight
        scroll.scrollTo(0, bottom)
        scroll.scrollTo(0, bottom - 1)
        scroll.scrollTo(0, bottom)
        until { rows.adapter?.itemCount != 20 }
        AppStart.idle()
        assertEquals(21, rows.adapter?.itemCount)
    }
}
