/*
 * Shows each of seven bottom sheets on its own fresh activity, recreates that activity, and checks
 * that its fragment manager is then empty. Every sheet is built with listeners that do nothing,
 * because only the sheet's survival across recreation matters here. The sheet's simple class name
 * is the assertion message, so a failure names the sheet that was left behind.
 */
package ui.dialog

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.visitor.VisitorTypeDialog
import listener.ItemClickListener
import listener.SelectTypeListener
import listener.VisitorTypeListener
import listener.WalletCheckListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wallet.dialog.WalletCheckDialog

@RunWith(RobolectricTestRunner::class)
class SheetRecreationTest {

    @Test
    fun aSheetShownWhenTheScreenIsRecreatedClosesInsteadOfCrashing() {
        // One listener that does nothing, shared by the three list sheets.
        val picked = ItemClickListener { _, _, _ -> }
        val sheets = listOf(
            DeviceListDialog(picked), LogoListDialog(picked), OptionListDialog(picked), RoomDeviceDialog { },
            SelectTypeDialogFragment(object : SelectTypeListener {
                override fun openManageScenes(view: View) {}
                override fun openNavigation(view: View) {}
            }),
            VisitorTypeDialog(object : VisitorTypeListener {
                override fun onNewOneTimeInvite(view: View) {}
                override fun onNewFrequentVisitor(view: View) {}
            }),
            WalletCheckDialog.newInstance("Confirm", "Pay with credits", "OK", object : WalletCheckListener {
                override fun onOk() {}
                override fun onCheckAvailability() {}
            }, false)
        )
        for (sheet in sheets) {
            // A new activity per sheet, so one sheet's leftovers can't affect the next.
            val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            sheet.show(screen.get().supportFragmentManager, "sheet")
            shadowOf(Looper.getMainLooper()).idle()
            // Recreation destroys the activity and builds a new one. Idling afterwards runs any
            // work it posted before the fragments are checked.
            screen.recreate()
            shadowOf(Looper.getMainLooper()).idle()
            // The sheet must be neither restored nor kept: the new activity's fragment list has to
            // be empty.
            assertEquals(sheet.javaClass.simpleName, listOf<Any>(), screen.get().supportFragmentManager.fragments)
        }
    }
}
