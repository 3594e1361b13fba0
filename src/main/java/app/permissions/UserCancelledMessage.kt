package app.permissions

/**
 * Supplies the user-cancelled text as a lazily evaluated Function0.
 */
object UserCancelledMessage : Function0<Any?> {
    override fun invoke(): Any? {
        return "User Cancelled."
    }
}
