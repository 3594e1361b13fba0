/*
 * Supplies the launcher cancel text as a lazily evaluated Function0.
 */
package app.permissions

object LauncherCancelRetryMessage : Function0<Any?> {
    override fun invoke(): Any? {
        return "Service Launcher: User Cancelled."
    }
}
