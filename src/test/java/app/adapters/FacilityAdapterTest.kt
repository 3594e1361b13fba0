package app.adapters

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.jalletia.parkplace.R
import com.jalletia.resi_booking.data.model.Facility
import listener.ItemClickListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FacilityAdapterTest {

    @Test
    fun aFacilityTileShowsItsNameKeepsTheImageRatioAndHandsTheTapOn() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        var tapped: Pair<Any, Int>? = null
        val adapter = FacilityAdapter(context, ItemClickListener { _, item, position -> tapped = item to position })
        val pool = Facility(name = "Pool")
        adapter.setItems(arrayListOf(Facility(name = "BBQ pit"), pool))

        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 1)
        val row = holder.itemView
        assertEquals("Pool", row.findViewById<TextView>(R.id.tv_facility_name).text.toString())

        // The layout asks for a 4:3 image: its height follows the width it is given.
        val image = row.findViewById<View>(R.id.img_facility)
        row.measure(View.MeasureSpec.makeMeasureSpec(416, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        assertEquals(400, image.measuredWidth)
        assertEquals(300, image.measuredHeight)

        row.performClick()
        assertSame(pool, tapped!!.first)
        assertEquals(1, tapped!!.second)
    }
}
