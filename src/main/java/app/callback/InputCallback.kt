package app.callback

/**
 * Receives the text typed into an input dialog when its OK button is pressed.
 */
fun interface InputCallback {
    fun onInput(text: String)
}
