/*
 * Shows OptionListDialog with its option list, title and old value passed as arguments, then
 * checks the rendered rows and the pick. The old value marks the matching row through
 * img_selected. A row click hands the item and its position to the ItemClickListener and dismisses
 * the dialog.
 */
package ui.dialog

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jalletia.parkplace.R
import listener.ItemClickListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OptionListDialogTest {

    @Test
    fun marksTheOldValueAndHandsBackThePickedOption() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picked = mutableListOf<Pair<Any, Int>>()
        // Records each pick as an item and position pair, so the test can check both the value and
        // that it arrived once.
        val dialog = OptionListDialog(ItemClickListener { _, item, position -> picked.add(item to position) })
        dialog.arguments = Bundle().apply {
            putStringArrayList("BUNDLE_ARGS_OPTION_LIST", arrayListOf("Low", "Mid", "High"))
            putString("BUNDLE_ARGS_DIALOG_TITLE", "Fan speed")
            putString("BUNDLE_ARGS_DIALOG_OLD_VALUE", "Mid")
        }
        dialog.show(activity.supportFragmentManager, "")
        // Idling commits the show transaction and creates the dialog's views.
        shadowOf(Looper.getMainLooper()).idle()

        val list = dialog.viewBinding.recyclerView
        // Width is fixed and height is unbounded, so all three rows are laid out and their holders
        // can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 400, list.measuredHeight)
        val rows = (0 until 3).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals("Fan speed", dialog.viewBinding.statusText.text.toString())
        assertEquals("High", rows[2].findViewById<TextView>(R.id.tv_option).text.toString())
        // "Mid" is the old value at index 1, so only that row's marker is VISIBLE; the others are
        // INVISIBLE, not GONE.
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE, View.INVISIBLE),
            rows.map { it.findViewById<View>(R.id.img_selected).visibility })

        rows[2].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Clicking the third row yields "High" at position 2, exactly once, and the dialog is no
        // longer added.
        assertEquals(listOf<Pair<Any, Int>>("High" to 2), picked)
        assertFalse(dialog.isAdded)
    }
}
