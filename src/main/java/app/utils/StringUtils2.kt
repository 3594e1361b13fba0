package app.utils

object StringUtils2 {
    /** The digits of [text] alone, with a country code's plus (a phone number to dial out of a sentence). */
    fun digitsOnly(text: CharSequence?): String = text?.filter { it.isDigit() || it == '+' }?.toString().orEmpty()
}
