/*
 * Supplies the fixed user-cancelled text as a message lambda for loggers.
 */
package app.permissions

object UserCancelledLog : () -> Any? {
    override fun invoke() = "Service Launcher: User Cancelled."
}
