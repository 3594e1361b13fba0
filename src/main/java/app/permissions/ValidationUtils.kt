package app.permissions

/** Input rules the forms check before they send. */
object ValidationUtils {

    /** The app's password rule (R.string.change_password_rules): 8 or more characters, with an upper-case letter, a lower-case letter and a digit. */
    @JvmStatic
    fun isPasswordValid(password: String): Boolean =
        password.length >= 8 && password.any { it.isUpperCase() } && password.any { it.isLowerCase() } && password.any { it.isDigit() }
}
