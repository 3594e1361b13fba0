package app.permissions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * The screens' one text-watcher helper: action gets the text after each change, onTextChanged the
 * text while it changes.
 */
fun EditText.afterTextChanged(action: (String) -> Unit, onTextChanged: (String) -> Unit = {}) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = onTextChanged(s.toString())
        override fun afterTextChanged(s: Editable?) = action(s.toString())
    })
}
