/*
 * An f0_2 bound to a given Thread, which c0 returns.
 */
package kotlinx.coroutines

class c_2(@JvmField val Y: Thread) : f0_2() {
    override fun c0(): Thread = Y
}
