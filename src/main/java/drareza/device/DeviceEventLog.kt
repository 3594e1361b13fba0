/*
 * A lambda returning a log message that embeds the given association event.
 */
package drareza.device

import com.jalletia.drareza.DrarezaAssociateEvent

internal class DeviceEventLog(private val event: DrarezaAssociateEvent) : () -> Any {
    override fun invoke() = ">>>>>> Device event : $event"
}
