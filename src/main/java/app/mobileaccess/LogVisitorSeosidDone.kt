/*
 * Logger message lambda for a visitor activation that informs the backend that setup is done.
 */
package app.mobileaccess

internal object LogVisitorSeosidDone: () -> Any? {
  override fun invoke(): Any? = ">>>>HID TYPE_VISITOR calling backend to inform of seosid setup is done"
}
