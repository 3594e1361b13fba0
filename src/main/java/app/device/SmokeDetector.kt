package app.device

import app.resources.IconRes

/**
 * Passes only the first four Device arguments, and the rest keep their defaults.
 */
class SmokeDetector(name: String,
                    status: String,
                    healthStatus: String) : Device(
        name,
        status,
        healthStatus,
        true) {
  override fun getIconId(): Int {
    return IconRes.icon_smokedetector_32x32_4x
  }
}
