/*
 * A lambda that returns a fixed "Drareza not associated" message when invoked.
 */
package drareza.device

internal object DrarezaNotAssociatedLog : () -> Any {
    override fun invoke() = "Drareza not associated"
}
