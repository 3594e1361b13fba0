/*
 * Receives the association dialog's event and reports it through the device manager's posted
 * state.
 */
package drareza.device

import com.jalletia.drareza.DrarezaAssociateEvent
import com.jalletia.drareza.model.TrustedDevice
import com.jalletia.drareza.view.DrarezaAssociateDeviceDialog

/** The manual association's outcome: the device is trusted (isAssociated), or the wait ends without it. */
internal class AssociateListener(private val manager: DrarezaDeviceManager) :
    DrarezaAssociateDeviceDialog.DrarezaAssociateDeviceCallback {

    override fun onDrarezaAssociateDeviceEvt(event: DrarezaAssociateEvent, trustedDevice: TrustedDevice?) {
        // Each event is logged before it is handled.
        DrarezaLog.logger.debug(DeviceEventLog(event))
        if (event == DrarezaAssociateEvent.SUCCESS) {
            DrarezaLog.logger.debug(DeviceSetupSuccessLog)
            manager.isAssociated.postValue(true)
        } else {
            // Any event other than SUCCESS lands here. The device counts as unauthenticated and
            // refreshFlag is raised, while isAssociated is left unchanged.
            manager.isAuthenticated.postValue(false)
            manager.refreshFlag.postValue(true)
        }
    }
}
