/*
 * Extends d_2 with a writable value and also serves as a FlowCollector.
 */
package te

import kotlinx.coroutines.flow.FlowCollector

interface a_2<T> : d_2<T>, FlowCollector<T> {

    override var value: T
}
