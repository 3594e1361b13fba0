package navigation

import android.app.Activity
import app.device.AccountCredentials
import app.device.SmartDevice
import listener.NavigationListener

/**
 * Hand-offs of the smart-home screens to a vendor's own SDK (Tuya client devices and accounts)
 * and the device listeners it keeps.
 */
interface NavigationController {
    fun toggleTuyaDevice(device: SmartDevice, listener: NavigationListener)
    fun openTuyaDetails(activity: Activity, device: SmartDevice)
    fun loginTuya(account: AccountCredentials)
    fun navigateTo(listener: NavigationListener)
    fun startDeviceListener(deviceId: String)
    fun stopDeviceListener(deviceId: String)
    fun handleMissingDeviceData(deviceId: String)
    fun openScenes()
    fun openNavigation(activity: Activity)
    fun prepareAddOns()
    fun openTuyaAccount(account: AccountCredentials)
    fun setNavigationListener(listener: NavigationListener)
}
