/*
 * Keeps one e0_2 per thread in a ThreadLocal; a creates a c_2 for the calling thread on first use.
 */
package kotlinx.coroutines

object c1_2 {
    @JvmField
    val b: ThreadLocal<e0_2?> = ThreadLocal()

    @JvmStatic
    fun a(): e0_2 {
        val b = c1_2.b
        return b.get() ?: c_2(Thread.currentThread()).also { b.set(it) }
    }
}
