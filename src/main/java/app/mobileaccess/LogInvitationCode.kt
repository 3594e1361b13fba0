/*
 * Logger message lambda that reads the fragment's invitation code only when it is invoked.
 */
package app.mobileaccess

internal class LogInvitationCode(private val fragment: MobileAccessActivationFragment): () -> Any? {
  override fun invoke(): Any? = ">>>>HID invitationCode = ${fragment.invitationCode}"
}
