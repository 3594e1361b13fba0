/*
 * Supplies the digest failure text as a lazily evaluated Function0.
 */
package app.permissions

object DigestErrorMessage : Function0<Any?> {
    override fun invoke(): Any? {
        return "Exception while getting digest"
    }
}
