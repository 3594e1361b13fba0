/*
 * Supplies the fixed cookie read failure text as a logger message lambda.
 */
package app.permissions

object CookieReadFailureLog : () -> Any? {
    override fun invoke() = "Failed to read cookie. "
}
