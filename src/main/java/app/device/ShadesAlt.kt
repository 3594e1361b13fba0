package app.device

import app.resources.IconRes

class ShadesAlt(name: String,
                status: String,
                healthStatus: String) : Device(
        name,
        status,
        healthStatus,
        true
) {
  /**
   * Uses the same icon as Shades.
   */
  override fun getIconId(): Int {
    return IconRes.icon_shades_32x32_4x
  }
}
