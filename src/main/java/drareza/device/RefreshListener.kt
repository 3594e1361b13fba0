package drareza.device

import com.jalletia.drareza.DrarezaRefreshEvent
import com.jalletia.drareza.api.APIError
import com.jalletia.drareza.model.DrarezaInfo
import com.jalletia.drareza.view.DrarezaSessionRefreshDialog

/**
 * Turns a session refresh's outcome into the manager's states the smart-controls screen watches:
 * trusted (isAssociated true), to be associated (isAssociated false), the phone-state permission to
 * ask for (isReady), not needed, or failed; the refresh is over in every case. Results may come on a
 * network thread, so the states are posted.
 */
internal class RefreshListener(private val manager: DrarezaDeviceManager) :
    DrarezaSessionRefreshDialog.DrarezaSessionRefreshCallback {

    override fun onDrarezaSessionRefreshEvt(event: DrarezaRefreshEvent, info: DrarezaInfo?, error: APIError?) {
        manager.isRefreshing.postValue(false)
        when (event) {
            DrarezaRefreshEvent.SUCCESS -> {
                DrarezaLog.logger.debug(DrarezaSuccessLog)
                manager.isAuthenticated.postValue(true)
                manager.isAssociated.postValue(true)
                manager.refreshParallel.postValue(false)
                manager.refreshFlag.postValue(true)
            }
            DrarezaRefreshEvent.NOT_ASSOCIATED -> {
                DrarezaLog.logger.debug(DrarezaNotAssociatedLog)
                manager.isAuthenticated.postValue(true)
                manager.refreshParallel.postValue(false)
                manager.isAssociated.postValue(false)
            }
            DrarezaRefreshEvent.NOT_REQUIRED -> {
                DrarezaLog.logger.debug(DrarezaNotRequiredLog)
                manager.refreshParallel.postValue(false)
                manager.refreshFlag.postValue(true)
            }
            DrarezaRefreshEvent.PERMISSION_ERROR -> manager.isReady.postValue(true)
            DrarezaRefreshEvent.NOT_AUTHENTICATE -> {
                DrarezaLog.logger.debug(DeviceNotAuthenticatedLog)
                manager.isAuthenticated.postValue(false)
                manager.refreshFlag.postValue(true)
            }
            DrarezaRefreshEvent.ERROR -> {
                DrarezaLog.logger.debug { "${DrarezaErrorLog()}: ${error?.statusCode} ${error?.message}" }
                manager.isAuthenticated.postValue(false)
                manager.refreshFlag.postValue(true)
            }
        }
    }
}
