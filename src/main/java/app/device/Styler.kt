package app.device

import app.resources.IconRes

/**
 * remainingTime is passed positionally, right after program.
 */
class Styler(name: String,
             status: String,
             healthStatus: String,
             supportedActions: List<String>,
             program: String,
             remainingTime:String) : Device(
        name,
        status,
        healthStatus,
        true,
        supportedActions,
        program,
        remainingTime
) {
  override fun getIconId(): Int {
    return IconRes.icon_styler_32x32_4x
  }
}
