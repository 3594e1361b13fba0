/*
 * A read-only view of another d_2 that forwards each value read to R.
 */
package te

class b_2<T>(
    @JvmField val R: d_2<T>
) : d_2<T> {

    override val value: T
        get() = R.value
}
