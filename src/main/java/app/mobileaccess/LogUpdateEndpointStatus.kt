/*
 * Logger message lambda that returns a fixed text naming the endpoint status update step.
 */
package app.mobileaccess

internal object LogUpdateEndpointStatus: () -> Any? {
  override fun invoke(): Any? = ">>>>HID .updateEndPointAndSendStatusUpdate()"
}
