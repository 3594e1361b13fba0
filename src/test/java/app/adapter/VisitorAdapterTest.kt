package app.adapter

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.event.DayOfWeekFrequency
import app.event.FrequentVisitor
import com.jalletia.parkplace.R
import listener.ItemClickListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VisitorAdapterTest {

    @Test
    fun frequentVisitorRowListsItsDaysInWeekOrderAndShowsSuspension() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        var clickedVia: View? = null
        val adapter = VisitorAdapter(context, ItemClickListener { view, _, _ -> clickedVia = view }, false)
        val days = listOf("FRIDAY", "MONDAY", "HOLIDAY", "FRIDAY").map { DayOfWeekFrequency(it) }
        adapter.setItems(arrayListOf(FrequentVisitor("Ann", days, suspended = true), FrequentVisitor("Bob")))

        val rows = (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(FrameLayout(context), 0).also { adapter.onBindViewHolder(it, position) }.itemView
        }
        fun View.text(id: Int) = findViewById<TextView>(id)
        assertEquals("Ann", rows[0].text(R.id.tv_invite_title).text.toString())
        assertEquals("Every Monday, Friday", rows[0].text(R.id.tv_invite_date_time).text.toString())
        assertEquals(View.VISIBLE, rows[0].text(R.id.tv_frequent_visitor_status).visibility)
        assertEquals("", rows[1].text(R.id.tv_invite_date_time).text.toString())
        assertEquals(View.GONE, rows[1].text(R.id.tv_frequent_visitor_status).visibility)

        rows[1].performClick()
        assertEquals(rows[1], clickedVia)
    }
}
