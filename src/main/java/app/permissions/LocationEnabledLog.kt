/*
 * Supplies the fixed location-on message as a lambda for loggers.
 */
package app.permissions

object LocationEnabledLog : () -> String {
    override fun invoke() = "Service Launcher: Location is turned on"
}
