package adapters

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.model.SessionAuthentication
import app.model.SessionProfile
import app.model.SessionResidentAccount
import app.model.person.PersonDetails
import app.model.resident.PrimaryResidentLink
import app.model.resident.ResidentAccount
import com.jalletia.parkplace.R
import listener.ItemClickListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnitAccountAdapterTest {

    private fun link(name: String, primary: Boolean) =
        PrimaryResidentLink(1, 0, ResidentAccount(2, PersonDetails(fullName = name)), primary)

    @Test
    fun aPrimaryResidentGetsMoreOptionsOnOtherAccountsOnlyAndTheTapIsHandedOn() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val session = SessionProfile(null, SessionAuthentication(7, "ann", "Ann Lee"), SessionResidentAccount(8, "ann"),
            listOf("primary"), null)
        var tapped: Any? = null
        val adapter = UnitAccountAdapter(session, context, ItemClickListener { _, item, _ -> tapped = item })
        val own = link("Ann Lee", true)
        val tenant = link("Bob Tan", false)
        adapter.setItems(arrayListOf(own, tenant))

        val rows = (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(FrameLayout(context), 0).also { adapter.onBindViewHolder(it, position) }.itemView
        }
        fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
        assertEquals("Primary", rows[0].text(R.id.tv_status))
        assertEquals("Secondary", rows[1].text(R.id.tv_status))
        assertEquals("Bob Tan", rows[1].text(R.id.tv_name))
        assertEquals(View.GONE, rows[0].findViewById<View>(R.id.btn_more_options).visibility)
        val more = rows[1].findViewById<View>(R.id.btn_more_options)
        assertEquals(View.VISIBLE, more.visibility)

        more.performClick()
        assertSame(tenant, tapped)

        // A resident who is not primary manages nobody, so a recycled row loses the button.
        adapter.session = SessionProfile(null, SessionAuthentication(9, "bob", "Bob Tan"), SessionResidentAccount(10, "bob"),
            emptyList(), null)
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.btn_more_options).visibility)
    }
}
