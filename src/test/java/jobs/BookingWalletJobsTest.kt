package jobs

import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import backend.AppStart
import backend.AppTest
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

    private fun until(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            AppStart.idle(20)
        }
    }

    /** The shown windows: the activity's, then its dialogs'. */
    private fun roots(): List<View> = listOf(main.window.decorView) +
        main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }

    private fun shown(): List<TextView> {
        val found = ArrayList<TextView>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView) found.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        roots().forEach(::walk)
        return found
    }

    private fun texts() = shown().map { it.text.toString() }.filter { it.isNotBlank() }

    /** Taps the shown text [text] (the nearest view that takes taps), then lets the screen settle. */
    private fun tap(text: String) {
        until { shown().any { it.text.toString() == text } }
        var v: View = shown().last { it.text.toString() == text }
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        AppStart.idle(300)
    }

    private fun tap(id: Int) {
        until { roots().any { it.findViewById<View>(id)?.isShown == true } }
        roots().first { it.findViewById<View>(id)?.isShown == true }.findViewById<View>(id).performClick()
        AppStart.idle(300)
    }

    @Test
    fun bookings() {
        start()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.dest_community
        AppStart.idle()
        tap("Bookings")
        tap("Book a facility")
        tap("Tennis Court")
        pickDay()
        val slots = main.findViewById<ViewGroup>(R.id.recycler_view_time_slot)
        until { slots.childCount > 0 }
        slots.getChildAt(0).findViewById<View>(R.id.tvTime).run {
            // a finger's tap: the row takes only a pressed box's change
            isPressed = true
            performClick()
            isPressed = false
        }
        val slot = (slots.getChildAt(0).findViewById<TextView>(R.id.tvTime)).text.toString()
        tap(R.id.btn_next)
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
}
