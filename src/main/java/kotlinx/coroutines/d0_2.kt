/*
 * A k0_2 with no v0_2, whose b reports R and whose text shows Empty{Active} or Empty{New}.
 */
package kotlinx.coroutines

class d0_2(@JvmField val R: Boolean) : k0_2 {
    override fun b(): Boolean = R

    override fun c(): v0_2? = null

    override fun toString(): String =
        "Empty{${if (R) "Active" else "New"}}"
}
