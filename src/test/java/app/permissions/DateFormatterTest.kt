/*
 * Pins the default time zone and locale around each test so DateFormatter's output is stable. It
 * then checks the date and time formats, the email check, and formatContactText's spans in one
 * test. The @Before and @After pair changes JVM-wide defaults and restores them.
 */
package app.permissions

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class DateFormatterTest {
    /**
     * Captured when the test object is built, before fixZone changes them, so restoreZone can put
     * them back.
     */
    private val zone = TimeZone.getDefault()
    private val locale = Locale.getDefault()

    @Before
    fun fixZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Singapore"))
        // US locale fixes the month names and the AM/PM markers.
        Locale.setDefault(Locale.US)
    }

    @After
    fun restoreZone() {
        TimeZone.setDefault(zone)
        Locale.setDefault(locale)
    }

    @Test
    fun formatsAndChecksAsTheScreensUseThem() {
        // 2024-03-05 13:07 in Singapore (UTC+8)
        val at = 1709615220000L
        // 90 minutes later, so the range runs from 01:07 PM to 02:37 PM.
        val end = at + 90 * 60_000L
        assertEquals("05 Mar 2024", DateFormatter.formatDate(at))
        // true adds the time after the date.
        assertEquals("05 Mar 2024, 01:07 PM", DateFormatter.formatDate(at, true))
        assertEquals("01:07 PM", DateFormatter.formatTime(at))
        assertEquals("05 Mar 2024, 01:07 PM", DateFormatter.formatDateTime(at, true))
        assertEquals("01:07 PM - 02:37 PM", DateFormatter.formatTimeRange(at, end))
        // A slot is formatted exactly like a range.
        assertEquals(DateFormatter.formatTimeRange(at, end), DateFormatter.formatTimeSlot(at, end))

        assertTrue(DateFormatter.isValidEmail("ann.lee@residence.example"))
        assertFalse(DateFormatter.isValidEmail("ann.lee@"))
        assertFalse(DateFormatter.isValidEmail("ann lee@residence.example"))
        assertFalse(DateFormatter.isValidEmail(""))

        val tap = object : ClickableSpan() { override fun onClick(widget: View) {} }
        val call = object : ClickableSpan() { override fun onClick(widget: View) {} }
        // %1$s and %2$s are positional, so each value goes to its own slot, with its own span.
        val text = DateFormatter.formatContactText("Write to %1\$s or call %2\$s.", "desk@residence.example", "6123 4567", tap, call)
        assertEquals("Write to desk@residence.example or call 6123 4567.", text.toString())
        // "Write to " is 9 characters and the 22-character email ends at 9 + 22 = 31.
        assertEquals(9, text.getSpanStart(tap))
        assertEquals(31, text.getSpanEnd(tap))
        assertEquals("6123 4567", text.subSequence(text.getSpanStart(call), text.getSpanEnd(call)).toString())
        // Exclusive flags keep the span from growing when text is typed at its edges.
        assertEquals(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, text.getSpanFlags(call))
    }
}
