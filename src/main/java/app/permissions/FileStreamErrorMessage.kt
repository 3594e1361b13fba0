/*
 * Supplies the FileInputStream failure text as a lazily evaluated Function0.
 */
package app.permissions

object FileStreamErrorMessage : Function0<Any?> {
    override fun invoke(): Any? {
        return "Exception while getting FileInputStream"
    }
}
