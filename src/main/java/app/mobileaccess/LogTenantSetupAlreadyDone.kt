/*
 * Logger message lambda for a tenant activation whose endpoint setup was already completed.
 */
package app.mobileaccess

internal object LogTenantSetupAlreadyDone: () -> Any? {
  override fun invoke(): Any? = ">>>>HID TYPE_TENANT Endpoint setup is completed before. 2nd time activation"
}
