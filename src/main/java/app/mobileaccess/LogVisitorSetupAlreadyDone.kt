/*
 * Logger message lambda for a visitor activation whose endpoint setup was already completed.
 */
package app.mobileaccess

internal object LogVisitorSetupAlreadyDone : () -> Any? {
  override fun invoke(): Any? = ">>>>HID TYPE_VISITOR Endpoint setup is completed before. 2nd time activation"
}
