package app.device

import app.resources.IconRes

/**
 * Passes supportedActions and program positionally after the fourth argument.
 */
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
  override fun getIconId(): Int {
    return IconRes.icon_steam_oven_32x32_4x
  }
}
