/*
 * Describes an air conditioner device that passes mode, fan speed and temperature zones to Device.
 */
package app.device

import com.jalletia.parkplace.R.drawable as IconRes

class AirconDeviceData (name: String,
                        status: String,
                        healthStatus: String,
                        var temperature: Long = 0,
                        mode: String = "",
                        fspeed: String = "",
                        temperatures: MutableList<TemperatureZone>) : Device(
        name,
        status,
        healthStatus,
        true,
        mode = mode,
        fspeed = fspeed,
        temperatures = temperatures
) {
  override val iconId: Int get() {
    return IconRes.icon_aircon_32x32_4x
  }
}
