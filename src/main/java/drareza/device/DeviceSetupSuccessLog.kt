/*
 * A lambda that returns a fixed device-setup success message when invoked.
 */
package drareza.device

internal object DeviceSetupSuccessLog : () -> Any {
    override fun invoke() = ">>>>>>Success device setup"
}
