/*
 * Logger message lambda that returns a fixed text marking the Mobile Keys API initialization.
 */
package app.mobileaccess

internal object LogInitializeMobileKeysApi: () -> Any? {
  override fun invoke(): Any? = ">>>>HID .initializeMobileKeysApi()"
}
