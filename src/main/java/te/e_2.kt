/*
 * Holds one current value, storing null as the sentinel q_2.b0 and mapping it back to null on
 * read. Writes that change the value advance the counter R, and emit just assigns value.
 */
package te

import af.q_2

class e_2<T>(
    o: Any?
) : eh.c_2(), a_2<T> {

    // odd while an update is being published
    @JvmField
    var R: Int = 0

    @Volatile
    private var _state: Any? = o

    override var value: T
        get() {
            val b0 = q_2.b0
            val o = _state
            @Suppress("UNCHECKED_CAST")
            return (if (o === b0) null else o) as T
        }
        set(value) {
            val o: Any = value ?: q_2.b0
            var i: Int
            synchronized(this) {
                if (_state == o) return
                _state = o
                i = R
                if ((i and 1) != 0) {
                    i += 2
                    R = i
                    return
                }
                i++
                R = i
            }
            while (true) {
                synchronized(this) {
                    val i1 = R
                    // A concurrent write moves R forward by 2, so the loop rereads it. For
                    // example, R goes from 3 to 5, this pass sets i to 5, and the next pass finds
                    // a match and stores 6.
                    if (i1 == i) {
                        i++
                        R = i
                        return
                    }
                    i = i1
                }
            }
        }

    override suspend fun emit(value: T) {
        this.value = value
    }
}
