/*
 * Logger message lambda for a walk-in activation whose endpoint setup was already completed.
 */
package app.mobileaccess

internal object LogWalkInSetupAlreadyDone: () -> Any? {
  override fun invoke(): Any? = ">>>>HID TYPE_WALK_IN Endpoint setup is completed before. 2nd time activation"
}
