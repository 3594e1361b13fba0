/*
 * Shows VisitorTypeDialog in a fresh activity for each of its three buttons, taps that button and
 * checks the dialog is removed each time. The listener records only the two type choices, so the
 * close button must add nothing.
 */
package app.visitor

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import listener.VisitorTypeListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VisitorTypeDialogTest {

    /**
     * The list is shared across the loop, so its final content records the calls from all three
     * dialogs in order.
     */
    private val picked = mutableListOf<String>()

    private fun showDialog(): VisitorTypeDialog {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = VisitorTypeDialog(visitorTypeListener = object : VisitorTypeListener {
            override fun onNewOneTimeInvite(view: View) { picked.add("one-time") }
            override fun onNewFrequentVisitor(view: View) { picked.add("frequent") }
        })
        // show commits through the fragment manager, so the looper is idled before the binding is
        // used.
        dialog.show(activity.supportFragmentManager, "")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun eachButtonClosesTheSheetAndHandsOnItsTypeWhileCloseHandsOnNothing() {
        listOf<(VisitorTypeDialog) -> View>({ it.viewBinding.btnOneTimeInvite },
            { it.viewBinding.btnFrequentVisitor }, { it.viewBinding.btnClose }).forEach { button ->
            val dialog = showDialog()
            button(dialog).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(dialog.isAdded)
        }
        // The list holds exactly two entries in button order, and the close button added none.
        assertEquals(listOf("one-time", "frequent"), picked)
    }
}
