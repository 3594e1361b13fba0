/*
 * Abstract Throwable handler that is both a Function1 and an x0_2, with subclasses implementing a.
 */
package kotlinx.coroutines

abstract class d_2 : Function1<Throwable, Unit>, x0_2 {
    abstract fun a(cause: Throwable)
}
