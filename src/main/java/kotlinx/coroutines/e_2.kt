/*
 * A Continuation subtype, contravariant in T, adding no members.
 */
package kotlinx.coroutines

import kotlin.coroutines.Continuation

interface e_2<in T> : Continuation<T>
