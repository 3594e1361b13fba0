package util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Calls [afterTextChanged] with the new text after each edit. */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = afterTextChanged.invoke(s.toString())
    })
}
