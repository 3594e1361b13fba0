/*
 * Gives the same user-cancelled text as UserCancelledLog as a separate lambda object.
 */
package app.permissions

object UserCancelledNotice : () -> Any? {
    override fun invoke() = "Service Launcher: User Cancelled."
}
