/*
 * Gives the same Bluetooth-on text, typed as Any?, for lambda-message loggers.
 */
package app.permissions

object BluetoothEnabledNotice : () -> Any? {
    override fun invoke() = "Service Launcher: Bluetooth is turned on"
}
