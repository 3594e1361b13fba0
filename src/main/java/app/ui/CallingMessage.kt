/*
 * Function object that returns its message prefixed with "Calling: ".
 */
package app.ui

class CallingMessage(
    private val message: String
) : () -> Any {
    override fun invoke(): String {
        return "Calling: $message"
    }
}
