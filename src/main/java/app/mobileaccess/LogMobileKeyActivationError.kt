/*
 * Logger message lambda that returns a fixed text for a failed key activation.
 */
package app.mobileaccess

internal object LogMobileKeyActivationError: () -> Any? {
  override fun invoke(): Any? = ">>>>HID Mobile key exception when attempting to activate"
}
