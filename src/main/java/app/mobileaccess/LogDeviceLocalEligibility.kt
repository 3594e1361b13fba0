/*
 * Logger message lambda that returns a fixed text naming the device eligibility check.
 */
package app.mobileaccess

internal object LogDeviceLocalEligibility : () -> Any? {
    override fun invoke(): Any? = ".getDeviceLocalEligibility()"
}
