package app.permissions

import android.widget.EditText

/** The forms' text-change hooks, on the one text-watcher helper (EditText.afterTextChanged). */
object TextWatcherUtils {

    /** [onTextChanged] after every edit; [onTextCleared] too when the field is left empty. */
    fun bindTextChanges(editText: EditText, onTextChanged: () -> Unit, onTextCleared: () -> Unit) =
        editText.afterTextChanged({ if (it.isEmpty()) onTextCleared() }, { onTextChanged() })

    /** [onTextChanged] while the text changes, [afterTextChanged] once the edit is done. */
    fun watchText(editText: EditText, onTextChanged: () -> Unit, afterTextChanged: () -> Unit) =
        editText.afterTextChanged({ afterTextChanged() }, { onTextChanged() })
}
