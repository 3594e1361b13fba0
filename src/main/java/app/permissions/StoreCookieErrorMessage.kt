package app.permissions

/**
 * Supplies the cookie store failure text as a lazily evaluated Function0.
 */
object StoreCookieErrorMessage : Function0<Any?> {
    override fun invoke(): Any? {
        return "Failed to store cookie. "
    }
}
