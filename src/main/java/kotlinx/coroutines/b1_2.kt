/*
 * A context element interface generic in a state type S, declaring L and n.
 */
package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

interface b1_2<S> : CoroutineContext.Element {

    fun L(context: CoroutineContext): S

    fun n(oldState: Any?)
}
