package app.permissions

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object DisplayUtils {
    /** After an input dialog closes: hides the soft keyboard it left open over the screen. */
    fun refreshDisplay(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
