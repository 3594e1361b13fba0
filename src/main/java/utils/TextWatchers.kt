package utils

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

/** Calls onClear on every edit (to drop a shown error), then onChanged. */
fun EditText.doWatchTextChanged(onChanged: () -> Unit, onClear: () -> Unit) {
    doAfterTextChanged {
        onClear()
        onChanged()
    }
}
