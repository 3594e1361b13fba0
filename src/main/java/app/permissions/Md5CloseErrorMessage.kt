/*
 * Supplies the MD5 stream close failure text as a Function0.
 */
package app.permissions

object Md5CloseErrorMessage : Function0<Any?> {
    override fun invoke(): Any? {
        return "Exception on closing MD5 input stream"
    }
}
