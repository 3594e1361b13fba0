package navigation

import android.app.Activity
import app.device.AccountCredentials
import app.device.SmartDevice
import listener.NavigationListener

/**
 * The app's NavigationController. The vendor SDK it would hand off to (Tuya) is not part of this
 * app, so no vendor screen or listener exists: hand-offs do nothing, and devices the vendor would
 * report on stay as the backend reports them.
 */
class SmartControlsNavigator : NavigationController {
    override fun toggleTuyaDevice(device: SmartDevice, listener: NavigationListener) {}
    override fun openTuyaDetails(activity: Activity, device: SmartDevice) {}
    override fun loginTuya(account: AccountCredentials) {}
    override fun navigateTo(listener: NavigationListener) {}
    override fun startDeviceListener(deviceId: String) {}
    override fun stopDeviceListener(deviceId: String) {}
    override fun handleMissingDeviceData(deviceId: String) {}
    override fun openScenes() {}
    override fun openNavigation(activity: Activity) {}
    override fun prepareAddOns() {}
    override fun openTuyaAccount(account: AccountCredentials) {}
    override fun setNavigationListener(listener: NavigationListener) {}
}
