/*
 * Describes a styler that passes supported actions, program and remaining time to Device by
 * position, after the basic fields and a fixed true.
 */
package app.device

import com.jalletia.parkplace.R.drawable as IconRes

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
  override val iconId: Int get() {
    return IconRes.icon_styler_32x32_4x
  }
}
