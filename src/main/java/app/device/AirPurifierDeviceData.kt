package app.device

import app.resources.IconRes

/**
 * mode and fspeed default to empty strings.
 */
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
        fanSpeed = fspeed
) {

  override fun getIconId(): Int {
    return IconRes.icon_air_purifier_32x32_4x
  }

}
