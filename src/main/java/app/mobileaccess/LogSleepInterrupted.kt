/*
 * Logger message lambda that returns a fixed text for an interrupted sleep.
 */
package app.mobileaccess

internal object LogSleepInterrupted: () -> Any? {
  override fun invoke(): Any? = ">>>>HID Interrupted during sleep"
}
