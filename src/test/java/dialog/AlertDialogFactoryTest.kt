/*
 * Checks AlertDialogFactory's builders, each of which returns an InputDialogFragment, shown here
 * on a bare AppCompatActivity under the tag dialog. The tests read the title, message, input field
 * and button views. They then tap buttons and check which callbacks ran and whether the fragment
 * is still in the manager.
 */
package dialog

import android.os.Looper
import android.text.Spanned
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ui.InputDialogFragment
import com.jalletia.parkplace.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlertDialogFactoryTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own set-up activity.
     */
    private val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Shows the dialog and drains the main looper so its view exists before requireView is called.
     */
    private fun InputDialogFragment.shown(): View {
        show(screen.supportFragmentManager, "dialog")
        shadowOf(Looper.getMainLooper()).idle()
        return requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)
    /**
     * A dismissed dialog is removed from the manager, so the tag lookup returns null.
     */
    private fun isShowing() = screen.supportFragmentManager.findFragmentByTag("dialog") != null

    @Test
    fun messageDialogShowsTitleAndMessageAndRunsItsOkActionAfterClosing() {
        var okRuns = 0
        // No cancel text is passed, only OK text and an action.
        val view = AlertDialogFactory.create("Alert", "Please select the date.", okText = "OK", okAction = {
            okRuns++
        }).shown()
        assertEquals("Alert", view.text(R.id.tvTitle).text.toString())
        assertEquals("Please select the date.", view.text(R.id.tvMessage).text.toString())
        // A message dialog hides the input field.
        assertEquals(View.GONE, view.findViewById<View>(R.id.et_input_text).visibility)
        // No cancel text: cancel button and divider are hidden.
        assertEquals(View.GONE, view.text(R.id.tvCancel).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.viewDeli).visibility)
        view.text(R.id.tvOK).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The OK action runs once and the dialog closes.
        assertEquals(1, okRuns)
        assertFalse(isShowing())
    }

    @Test
    fun callerNamesMapOntoTheSameDialogAndCancelWithoutActionJustCloses() {
        var yes = 0
        // The left button takes the OK view and the right button the Cancel view.
        val dialog = AlertDialogFactory.createDialog(title = "Unsaved changes", desc = "<b>Leave</b>?",
            leftBtnText = "Yes", leftButtonCb = { yes++ }, rightBtnText = "No", isCancelable = true)
        val view = dialog.shown()
        // Without isHtml the markup stays as literal text.
        assertEquals("<b>Leave</b>?", view.text(R.id.tvMessage).text.toString())
        assertEquals("Yes", view.text(R.id.tvOK).text.toString())
        assertEquals("No", view.text(R.id.tvCancel).text.toString())
        assertTrue(dialog.isCancelable)
        view.text(R.id.tvCancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Cancel has no action, so the left callback does not run.
        assertEquals(0, yes)
        assertFalse(isShowing())

        val html = AlertDialogFactory.create("T", "<b>Leave</b>?", isHtml = true).shown()
        val message = html.text(R.id.tvMessage).text
        // With isHtml the message is parsed into a Spanned with the tags removed.
        assertTrue(message is Spanned)
        assertEquals("Leave?", message.toString())
    }

    @Test
    fun inputDialogHandsBackTheTypedTextAndKeepsOpenUntilTheCallerCloses() {
        var typed: String? = null
        val dialog = AlertDialogFactory.createInputDialog(title = "Edit name", msgBody = "1 to 50 characters",
            inputText = "Lamp", positiveBtnText = "OK", negativeBtnText = "Cancel")
        // The callback is set after creation through the InputCallback SAM constructor.
        dialog.inputCallback = app.callback.InputCallback { typed = it }
        val view = dialog.shown()
        val field = view.findViewById<EditText>(R.id.et_input_text)
        assertEquals(View.VISIBLE, field.visibility)
        assertEquals("Lamp", field.text.toString())
        field.setText("Desk lamp")
        view.text(R.id.tvOK).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Desk lamp", typed)
        // OK hands the text over but does not close the dialog; closing is left to the caller.
        assertTrue(isShowing())
        dialog.showError("Too long")
        // showError puts the error on the input field.
        assertEquals("Too long", field.error.toString())
        // Without okText no OK argument is stored, so getString returns null.
        assertNull(AlertDialogFactory.create("T", "M").arguments!!.getString("BUNDLE_ARGS_DIALOG_OK"))
    }
}
