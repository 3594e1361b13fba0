/*
 * Logger message lambda that returns a fixed text marking the endpoint setup call.
 */
package app.mobileaccess

internal object LogEndpointSetupCall: () -> Any? {
  override fun invoke(): Any? = ">>>>HID Calling .mobileAccessManager.mobileKeys.endpointSetup"
}
