package app.permissions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Text-change hooks of the form fields. */
object TextWatcherUtils {

    /** [onTextChanged] after every edit; [onTextCleared] too when the field is left empty. */
    fun bindTextChanges(editText: EditText, onTextChanged: () -> Unit, onTextCleared: () -> Unit) =
        watchText(editText, onTextChanged) { if (editText.text.isNullOrEmpty()) onTextCleared() }

    /** [onTextChanged] while the text changes, [afterTextChanged] once the edit is done. */
    fun watchText(editText: EditText, onTextChanged: () -> Unit, afterTextChanged: () -> Unit) =
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = onTextChanged()
            override fun afterTextChanged(s: Editable?) = afterTextChanged()
        })
}
