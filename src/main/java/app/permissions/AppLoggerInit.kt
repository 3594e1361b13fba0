/*
 * A no-op Function0 whose class name gives AppLogger its logger name.
 */
package app.permissions

object AppLoggerInit : Function0<Any?> {
    override fun invoke(): Any? {
        return Unit
    }
}
