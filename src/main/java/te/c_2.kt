/*
 * Keeps the most recent emitted values, up to R of them, in a growable circular array. emit calls
 * G, which under the lock appends through D. When the count V exceeds R, it drops the oldest entry
 * through C and then advances U. Outside the lock, G calls h on each non-null entry of n_2.b0. E
 * returns the oldest slot's index as min(U, T), and F reallocates the array while keeping each
 * live entry at its logical index.
 */
package te

import ae.j_2
import af.n_2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector

class c_2<T>(
    @JvmField val R: Int,
    i1: Int,
    overflow: BufferOverflow
) : eh.c_2(), FlowCollector<T> {

    // circular buffer, its size is always a power of two
    @JvmField
    var S: Array<Any?>? = null

    @JvmField
    var T: Long = 0L

    @JvmField
    var U: Long = 0L

    @JvmField
    var V: Int = 0

    fun C() {
        val os = S!!
        os[E().toInt() and os.size - 1] = null
        V--
        val l = E() + 1L
        if (T < l) {
            T = l
        }
        if (U < l) {
            U = l
        }
    }

    fun D(o: Any?) {
        val i = V + 0
        var os = S
        if (os == null) {
            os = F(null, 0, 2)
        } else if (i >= os.size) {
            os = F(os, i, os.size * 2)
        }
        // For example, with size 4, oldest index 6 and count 2, the new value lands in slot (6+2)
        // and 3 = 0.
        os[(E() + i).toInt() and os.size - 1] = o
    }

    fun F(os: Array<Any?>?, i: Int, i1: Int): Array<Any?> {
        // Doubling a size of 2^30 overflows Int to a negative number, and this check rejects it.
        check(i1 > 0) { "Buffer size overflow" }
        val os1 = arrayOfNulls<Any>(i1)
        S = os1
        if (os == null) {
            return os1
        }
        val l = E()
        for (i2 in 0 until i) {
            val i3 = (i2 + l).toInt()
            os1[i3 and i1 - 1] = os[os.size - 1 and i3]
        }
        return os1
    }

    fun G(o: Any?) {
        val b0 = n_2.b0
        val resumes = synchronized(this) {
            // When R is 0, nothing is buffered and only the calls on b0 take place.
            if (R != 0) {
                D(o)
                if (++V > R) {
                    C()
                }
                U = E() + V
            }
            b0
        }
        for (resume in resumes) {
            resume?.h(j_2.a)
        }
    }

    fun E(): Long {
        return Math.min(U, T)
    }

    override suspend fun emit(value: T) {
        G(value)
    }
}
