/*
 * Describes an air purifier device. It adds air-quality readings and supported modes to the common
 * Device fields, and passes mode and fan speed through to Device with a fixed true as the fourth
 * argument.
 */
package app.device

import com.jalletia.parkplace.R.drawable as IconRes

class AirPurifierDeviceData(name: String,
                         status: String,
                         healthStatus: String,
                         supportedActions: List<String>,
                         program: String,
                         mode: String = "",
                         fspeed: String = "",
                         var airQuality: AirQuality,
                         var supportedModes: List<String>) : Device(
        name,
        status,
        healthStatus,
        true,
        supportedActions,
        program,
        mode = mode,
        fspeed = fspeed
) {

  override val iconId: Int get() {
    return IconRes.icon_air_purifier_32x32_4x
  }

}
