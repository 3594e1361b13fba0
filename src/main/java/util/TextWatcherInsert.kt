package util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Hooks a form field up to its screen: textChangedCb runs after every change of the text, and
 * focusChangedCb each time the field gains focus.
 */
object TextWatcherInsert {
    fun attachWatchers(editText: EditText, textChangedCb: () -> Unit, focusChangedCb: () -> Unit) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = textChangedCb()
        })
        editText.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) focusChangedCb() }
    }
}
