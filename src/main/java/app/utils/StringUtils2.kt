package app.utils

object StringUtils2 {
    /** The digits of [text] alone (a phone number to dial out of a sentence). */
    fun digitsOnly(text: CharSequence?): String = text?.filter { it.isDigit() }?.toString().orEmpty()
}
