/*
 * Supplies a fixed Bluetooth-on message as a lambda for lazy loggers.
 */
package app.permissions

object BluetoothEnabledLog : () -> String {
    override fun invoke() = "Service Launcher: Bluetooth is turned on"
}
