/*
 * A lambda that returns a fixed generic Drareza error message when invoked.
 */
package drareza.device

internal object DrarezaErrorLog : () -> Any {
    override fun invoke() = "Drareza error"
}
