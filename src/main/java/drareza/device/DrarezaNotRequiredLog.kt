/*
 * A lambda that returns a fixed "Drareza not required" message when invoked.
 */
package drareza.device

internal object DrarezaNotRequiredLog : () -> Any {
    override fun invoke() = "Drareza not required"
}
