/*
 * Logger message lambda for a walk-in activation that informs the backend that setup is done.
 */
package app.mobileaccess

internal object LogWalkInSeosidDone: () -> Any? {
  override fun invoke(): Any? = ">>>>HID TYPE_WALK_IN calling backend to inform of seosid setup is done"
}
