/*
 * Logger message lambda for a tenant endpoint update that waits on the network thread.
 */
package app.mobileaccess

internal object LogTenantUpdateEndpointWait: () -> Any? {
  override fun invoke(): Any? = ">>>>HID TYPE_TENANT calling update endpoint and waiting on network thread." +
    " Until key is received. Wait for maximum 5 minutes"
}
