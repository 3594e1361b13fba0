package app.permissions

/** Input checks of the sign-up screens. */
object ValidationUtils {

    /** Digits only: 8 of them for Singapore (65), 6 to 15 elsewhere. */
    fun isValidContactNo(countryCode: String, contactNo: String): Boolean {
        if (!contactNo.all { it.isDigit() }) return false
        return if (countryCode == "65") contactNo.length == 8 else contactNo.length in 6..15
    }

    /** At least 8 characters, with a letter and a digit. */
    fun isPasswordValid(password: String): Boolean =
        password.length >= 8 && password.any { it.isLetter() } && password.any { it.isDigit() }
}
