package app.device

import app.resources.IconRes

/**
 * Passes only four Device arguments, and the rest keep their defaults.
 */
class Shades(name: String,
             status: String,
             healthStatus: String) : Device(
        name,
        status,
        healthStatus,
        true
) {
  override fun getIconId(): Int {
    return IconRes.icon_shades_32x32_4x
  }
}
