/*
 * Describes a steam oven that passes its supported actions and program to Device, along with the
 * basic fields and a fixed true.
 */
package app.device

import com.jalletia.parkplace.R.drawable as IconRes

class SteamOven(name: String,
                status: String,
                healthStatus: String,
                supportedActions: List<String>,
                program: String) : Device(
        name,
        status,
        healthStatus,
        true,
        supportedActions,
        program
) {
  override val iconId: Int get() {
    return IconRes.icon_steam_oven_32x32_4x
  }
}
