/*
 * A lambda that returns a fixed "device not authenticated" message when invoked.
 */
package drareza.device

internal object DeviceNotAuthenticatedLog : () -> Any {
    override fun invoke() = "Drareza device not authenticated"
}
