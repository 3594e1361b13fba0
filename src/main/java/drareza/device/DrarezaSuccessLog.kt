/*
 * A lambda that returns a fixed "Drareza success" message when invoked.
 */
package drareza.device

internal object DrarezaSuccessLog : () -> Any {
    override fun invoke() = "Drareza success"
}
