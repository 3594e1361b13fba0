/*
 * Builds a log line on demand, reading the fragment's invitation code, activation type and card
 * version only when the logger invokes it.
 */
package app.mobileaccess

internal class LogActivationRequest(private val fragment: MobileAccessActivationFragment) : () -> Any? {
    override fun invoke(): Any? =
        ">>>>HID .activateMobileAccessIfNeeded() invitationCode = ${fragment.invitationCode}" +
            ", activationType=${fragment.activationType}" +
            ", cardVersion=${fragment.cardVersion}"
}
