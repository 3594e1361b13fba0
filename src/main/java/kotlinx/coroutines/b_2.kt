/*
 * Singleton x0_2 whose string form is the text "Active".
 */
package kotlinx.coroutines

object b_2 : x0_2 {
    override fun toString(): String = "Active"
}
